/*
 * Checks the packet-level tab handling of versions 1.8 to 1.12. Answers go out through the
 * version's TabCompleteSender, either as slash-prefixed command names or as arguments.
 */
package me.Entity303.AntiPluginLookUp;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static me.Entity303.AntiPluginLookUp.TestServer.tab;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Server;
import org.bukkit.craftbukkit.entity.CraftHumanEntity;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class OlderVersionsTest {

    @ParameterizedTest
    @ValueSource(strings = {"v1_8_R3", "v1_9_R1", "v1_10_R1", "v1_11_R1", "v1_12_R1"})
    void answersTabCompletionFromTheWhitelist(String version) throws Exception {
        Server server = TestServer.start(version, TestServer.SHIPPED, true);
        CraftHumanEntity player = server.join("Steve", "world");

        // Command names keep their slash and are matched by prefix.
        assertEquals(asList("tab: [/spawn]"), tab(server, player, "/sp"));
        // /p matches no whitelisted command, so every visible one comes back.
        assertEquals(asList("tab: [/spawn, /help, /list, /msg]"), tab(server, player, "/p"));
        assertEquals(asList("tab: [spawn, list, msg]"), tab(server, player, "/help "));
        // An off-whitelist command gets the player names that match the typed S.
        assertEquals(asList("tab: [Steve]"), tab(server, player, "/kill S"));

        // Chat text and holders of the bypass permission get the server's own answer.
        assertEquals(asList("tab: [Steve]"), tab(server, player, "St"));
        player.permissions.add("antipluginlookup.allow.tabcomplete");
        // With the bypass, the server's own answer shows the real /plugins and /pl.
        assertEquals(asList("tab: [/plugins, /pl]"), tab(server, player, "/p"));
    }

    @Test
    void answersNoCommandNamesWithTheWhitelistOff() throws Exception {
        Server server = TestServer.start("v1_12_R1", TestServer.SHIPPED, false);
        CraftHumanEntity player = server.join("Steve", "world");

        // With the whitelist off, the client receives nothing at all, not even an empty list.
        assertEquals(emptyList(), tab(server, player, "/sp"));
    }
}
