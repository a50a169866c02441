/*
 * Checks a first start with no config file. The plugin should write the shipped config.yml byte
 * for byte and load its settings into the static state that aplu exposes.
 */
package me.Entity303.AntiPluginLookUp;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.stream.Collectors;

import me.Entity303.AntiPluginLookUp.Main.aplu;
import me.Entity303.AntiPluginLookUp.WhitelistedCommands.WhitelistedCommand;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void writesDefaultConfigAndLoadsWhitelist() throws Exception {
        Path config = Paths.get("plugins", "AntiPluginLookUp", "config.yml");
        // Deleting the file makes saveDefaultConfig write it anew, rather than keep one left by an
        // earlier test.
        Files.deleteIfExists(config);

        // The server is started directly, not through TestServer.start, so nothing writes a config
        // before enable.
        Server.start("v1_15_R1").loadPlugin(new File("classes"));

        assertArrayEquals(Files.readAllBytes(Paths.get(TestServer.SHIPPED)), Files.readAllBytes(config));
        assertTrue(aplu.isTabWhitelistActive());
        // The whitelisted commands keep the order of the config's keys.
        assertEquals(Arrays.asList("/spawn", "/help", "/list", "/msg", "/tp"), aplu.getWhitelistedCommandManager().getWhitelistedCommands().stream().map(WhitelistedCommand::getCommand).collect(Collectors.toList()));
    }
}
