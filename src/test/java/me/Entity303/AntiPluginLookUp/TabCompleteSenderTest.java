/*
 * Checks how completions are picked from rules.yml. Command names are filtered by prefix, world
 * and permission. Arguments are filtered by word position, prefix, world and permission, with
 * online players as the fallback. Most cases run on 1.12, and the permission-argument case also
 * runs on 1.15.
 */
package me.Entity303.AntiPluginLookUp;

import static java.util.Arrays.asList;
import static me.Entity303.AntiPluginLookUp.TestServer.tab;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Server;
import org.bukkit.craftbukkit.entity.CraftHumanEntity;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class TabCompleteSenderTest {

    @Test
    void commandsFollowPrefixWorldAndPermission() throws Exception {
        Server server = TestServer.start("v1_12_R1", TestServer.RULES, true);
        CraftHumanEntity player = server.join("Steve", "world");

        // The prefix is compared lower-cased, so /SP finds /spawn.
        assertEquals(asList("tab: [/spawn]"), tab(server, player, "/SP"));
        // A prefix of only hidden commands, or of none, gets every visible command.
        assertEquals(asList("tab: [/spawn, /help]"), tab(server, player, "/g"));
        // In world, only /spawn and /help are visible, so every prefix that matches nothing falls
        // back to those two.
        assertEquals(asList("tab: [/spawn, /help]"), tab(server, player, "/x"));

        player.permissions.add("test.give");
        // CREATIVE matches its entry because the world name is lower-cased before the lookup.
        server.changeWorld(player, "CREATIVE");
        // With test.give held in CREATIVE, /give is now visible and is the one match for /g.
        assertEquals(asList("tab: [/give]"), tab(server, player, "/g"));
        // /give and /tp join the fallback list once both the permission and the world allow them.
        assertEquals(asList("tab: [/spawn, /give, /tp, /help]"), tab(server, player, "/x"));
    }

    @Test
    void argumentsFollowPositionPrefixAndWorld() throws Exception {
        Server server = TestServer.start("v1_12_R1", TestServer.RULES, true);
        CraftHumanEntity player = server.join("Steve", "world");
        server.join("Alex", "world");

        // The text after /help is the argument at word index 1, and only arguments starting with s
        // are kept.
        assertEquals(asList("tab: [spawn]"), tab(server, player, "/help s"));
        // page is whitelisted at word index 2, the word after spawn.
        assertEquals(asList("tab: [page]"), tab(server, player, "/help spawn "));
        // No argument matches what is typed: the valid ones at that position.
        assertEquals(asList("tab: [spawn]"), tab(server, player, "/help x"));
        server.changeWorld(player, "Creative");
        // stats is only offered in this world.
        assertEquals(asList("tab: [spawn, stats]"), tab(server, player, "/help s"));

        // No whitelisted argument there, or a command off the whitelist: the online players
        // matching what is typed, or all of them.
        assertEquals(asList("tab: [Alex]"), tab(server, player, "/help spawn page a"));
        // x matches no player, so all online players are sent, in the order they joined.
        assertEquals(asList("tab: [Steve, Alex]"), tab(server, player, "/kill x"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"v1_12_R1", "v1_15_R1"})
    void suggestsPermissionArgumentsToHolders(String version) throws Exception {
        Server server = TestServer.start(version, TestServer.RULES, true);
        CraftHumanEntity player = server.join("Steve", "world");

        // Without test.reload, the reload argument is hidden.
        assertEquals(asList("tab: [spawn]"), tab(server, player, "/help "));
        player.permissions.add("test.reload");
        // Granting the permission adds reload on both 1.12 and 1.15.
        assertEquals(asList("tab: [spawn, reload]"), tab(server, player, "/help "));
    }
}
