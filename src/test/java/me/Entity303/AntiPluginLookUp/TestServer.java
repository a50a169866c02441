package me.Entity303.AntiPluginLookUp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.craftbukkit.entity.CraftHumanEntity;

/**
 * Starts the stand-in server of a version and enables the plugin from plugin.yml as a server does,
 * with a config written into its data folder first. Tests run in target/.
 */
final class TestServer {

    static final String SHIPPED = "classes/config.yml";
    static final String RULES = "test-classes/rules.yml";

    static Server start(String version, String config, boolean tabWhitelist) throws Exception {
        Path file = Paths.get("plugins", "AntiPluginLookUp", "config.yml");
        Files.createDirectories(file.getParent());
        String text = new String(Files.readAllBytes(Paths.get(config)), StandardCharsets.UTF_8);
        Files.write(file, text.replace("TabWhitelist: true", "TabWhitelist: " + tabWhitelist).getBytes(StandardCharsets.UTF_8));
        Server server = Server.start(version);
        server.loadPlugin(new File("classes"));
        return server;
    }

    /**
     * What the player's client receives for a typed command.
     */
    static List<String> command(Server server, CraftHumanEntity player, String text) {
        player.received.clear();
        server.command(player, text);
        return new ArrayList<>(player.received);
    }

    /**
     * What the player's client receives for a tab press.
     */
    static List<String> tab(Server server, CraftHumanEntity player, String text) throws Exception {
        player.received.clear();
        server.tabComplete(player, text);
        return new ArrayList<>(player.received);
    }
}
