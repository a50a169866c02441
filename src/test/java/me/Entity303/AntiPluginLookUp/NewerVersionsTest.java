/*
 * Checks the 1.13-and-later path, where the command-send and tab-complete listeners do the
 * filtering. Each test reads the lines the player's client received. These are the command list
 * sent on join, after scheduler ticks and on world change, and the answer to a tab press.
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

class NewerVersionsTest {

    @ParameterizedTest
    @ValueSource(strings = {"v1_13_R1", "v1_15_R1"})
    void sendsOnlyWhitelistedCommands(String version) throws Exception {
        Server server = TestServer.start(version, TestServer.SHIPPED, true);
        CraftHumanEntity player = server.join("Steve", "world");
        // Command names reach the client without their slash. /tp is missing here, since it only
        // shows in creative.
        assertEquals(asList("commands: [help, list, msg, spawn]"), player.received);

        player.received.clear();
        // After 20 scheduler ticks the client receives the same list again.
        server.getScheduler().tick(20);
        assertEquals(asList("commands: [help, list, msg, spawn]"), player.received);

        // The whitelisted arguments of /help come back in an order that is not alphabetical.
        assertEquals(asList("tab: [spawn, list, msg]"), tab(server, player, "/help "));
        // /kill is off the whitelist, so the argument answer is the online players.
        assertEquals(asList("tab: [Steve]"), tab(server, player, "/kill "));
    }

    @Test
    void sendsNothingWithTheWhitelistOff() throws Exception {
        // With TabWhitelist false, the join list is empty and a tab press gets an empty answer.
        Server server = TestServer.start("v1_15_R1", TestServer.SHIPPED, false);
        CraftHumanEntity player = server.join("Steve", "world");

        assertEquals(asList("commands: []"), player.received);
        assertEquals(asList("tab: []"), tab(server, player, "/help "));
    }

    @Test
    void keepsEverythingForTheBypassPermission() throws Exception {
        Server server = TestServer.start("v1_15_R1", TestServer.SHIPPED, true);
        CraftHumanEntity player = server.join("Steve", "world");
        // The bypass permission is added after join, so the full list only shows up on the later
        // tick.
        player.permissions.add("antipluginlookup.allow.tabcomplete");

        player.received.clear();
        server.getScheduler().tick(20);
        // The full list includes the aliases, such as pl and ver, that the whitelist hides.
        assertEquals(asList("commands: [help, list, msg, spawn, tp, give, kill, gamemode, plugins, pl, version, ver, about]"), player.received);
        // With the bypass, /help gets the online players instead of its whitelisted arguments.
        assertEquals(asList("tab: [Steve]"), tab(server, player, "/help "));
    }

    @Test
    void resendsTheListOnWorldChange() throws Exception {
        Server server = TestServer.start("v1_15_R1", TestServer.SHIPPED, true);
        CraftHumanEntity player = server.join("Steve", "world");

        player.received.clear();
        // Each world change sends the list for the new world: creative adds tp, and going back to
        // world drops it again.
        server.changeWorld(player, "creative");
        server.changeWorld(player, "world");
        assertEquals(asList("commands: [help, list, msg, spawn, tp]", "commands: [help, list, msg, spawn]"), player.received);
    }
}
