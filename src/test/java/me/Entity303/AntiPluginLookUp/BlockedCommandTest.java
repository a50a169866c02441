/*
 * Checks that typed commands are cancelled with the configured messages, on a 1.12 and a 1.15
 * server, using the shipped config and rules.yml. It also checks that they pass through for the
 * right permission, prefix form or world. Each case reads what the player's client received for
 * one typed line through TestServer.command.
 */
package me.Entity303.AntiPluginLookUp;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static me.Entity303.AntiPluginLookUp.TestServer.command;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Server;
import org.bukkit.craftbukkit.entity.CraftHumanEntity;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class BlockedCommandTest {

    @ParameterizedTest
    @ValueSource(strings = {"v1_12_R1", "v1_15_R1"})
    void blocksPluginListUnlessPermitted(String version) throws Exception {
        Server server = TestServer.start(version, TestServer.SHIPPED, true);
        CraftHumanEntity player = server.join("Steve", "world");

        assertEquals(asList("message: \u00a7cYou may not see the plugins of this server."), command(server, player, "/pl"));
        // /bukkit:pl is blocked as well, so the shipped /pl entry has bukkit set.
        assertEquals(asList("message: \u00a7cYou may not see the plugins of this server."), command(server, player, "/bukkit:pl"));
        // Holding the entry's permission makes the listener skip the entry, so the command runs
        // and the plugin list comes back with one plugin.
        player.permissions.add("antipluginlookup.bypass.plugins");
        assertEquals(asList("message: Plugins (1): AntiPluginLookUp"), command(server, player, "/pl"));
    }

    @Test
    void blocksOnlyTheConfiguredFormsWorldsAndPlayers() throws Exception {
        Server server = TestServer.start("v1_12_R1", TestServer.RULES, true);
        CraftHumanEntity player = server.join("Steve", "world");

        // bukkit: true, minecraft: false; case and words after the command don't matter.
        assertEquals(asList("message: \u00a7cBlocked.", "message: This command was blocked by AntiPluginLookUp."), command(server, player, "/BUKKIT:Plugins foo"));
        // With minecraft false, /minecraft:plugins matches no form of the entry and runs.
        assertEquals(asList("message: Plugins (1): AntiPluginLookUp"), command(server, player, "/minecraft:plugins"));

        // /version is blocked silently, only in the world Lobby, and as /minecraft:version, not /bukkit:version.
        assertEquals(asList("message: Ran /version."), command(server, player, "/version"));
        // The player's world name is lower-cased before the lookup, so LOBBY matches the
        // lower-cased entry.
        server.changeWorld(player, "LOBBY");
        // An empty result means the command was cancelled with sendMessage and advertisement both
        // off for this entry.
        assertEquals(emptyList(), command(server, player, "/version"));
        assertEquals(emptyList(), command(server, player, "/minecraft:version"));
        assertEquals(asList("message: Ran /version."), command(server, player, "/bukkit:version"));

        // The entry's permission lets the command run even in its blocked world.
        player.permissions.add("test.version");
        assertEquals(asList("message: Ran /version."), command(server, player, "/version"));
    }
}
