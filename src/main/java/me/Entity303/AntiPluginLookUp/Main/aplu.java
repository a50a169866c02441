/*
 * Starts the plugin and sets up everything it needs to run. On enable it writes the default config
 * if none exists. It reads the tab-whitelist switch and the whitelisted commands into static
 * fields, which other classes read through the static getters, and builds the blocked-command
 * list. It then picks version-specific tab classes by reflection and registers the listeners.
 * Whether a TabBlocker class exists for the server version decides which extra listeners are
 * registered.
 */
package me.Entity303.AntiPluginLookUp.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import me.Entity303.AntiPluginLookUp.BlockedCommands.BlockedCommand;
import me.Entity303.AntiPluginLookUp.BlockedCommands.BlockedCommandListener;
import me.Entity303.AntiPluginLookUp.NewerVersions.HighJoinListener;
import me.Entity303.AntiPluginLookUp.NewerVersions.PlayerCommandSendListener;
import me.Entity303.AntiPluginLookUp.NewerVersions.TabCompleteListener;
import me.Entity303.AntiPluginLookUp.NewerVersions.WorldChangeListener;
import me.Entity303.AntiPluginLookUp.OlderVersions.JoinListener;
import me.Entity303.AntiPluginLookUp.OlderVersions.TabBlocker;
import me.Entity303.AntiPluginLookUp.TabCompleteSender.TabCompleteSender;
import me.Entity303.AntiPluginLookUp.WhitelistedCommands.WhitelistedCommandManager;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class the server starts. It loads the config, picks the classes for the server's version and
 * registers the listeners.
 */
public class aplu extends JavaPlugin {

    /**
     * Static and set only in onEnable, so isTabWhitelistActive reads false until the plugin has
     * been enabled.
     */
    private static boolean tabWhitelistActive;
    /**
     * Null until onEnable runs, so getWhitelistedCommandManager returns null if it is called
     * earlier.
     */
    private static WhitelistedCommandManager whitelistedCommandManager;
    /**
     * Never null after onEnable, since a failed reflective lookup falls back to the plain
     * TabCompleteSender.
     */
    private TabCompleteSender tabCompleteSender;
    /**
     * Stays null on versions with no TabBlocker_<version> class, and onEnable uses that null to
     * pick the newer-version listeners.
     */
    private TabBlocker tabBlocker;

    public static boolean isTabWhitelistActive() {
        return tabWhitelistActive;
    }

    public static WhitelistedCommandManager getWhitelistedCommandManager() {
        return whitelistedCommandManager;
    }

    public TabCompleteSender getTabCompleteSender() {
        return this.tabCompleteSender;
    }

    public TabBlocker getTabBlocker() {
        return this.tabBlocker;
    }

    @Override
    public void onEnable() {
        this.saveDefaultConfig();

        // Bukkit's getBoolean gives false when the key is absent, which turns the whitelist off.
        tabWhitelistActive = this.getConfig().getBoolean("TabWhitelist");
        // The config must hold a WhitelistedCommands section, since the manager reads its keys
        // straight away.
        whitelistedCommandManager = new WhitelistedCommandManager(this.getConfig().getConfigurationSection("WhitelistedCommands"));

        // World entries are lower-cased, since they are compared with the lower-cased world name.
        final List<BlockedCommand> blockedCommands = new ArrayList<>();
        final ConfigurationSection section = this.getConfig().getConfigurationSection("BlockedCommands");
        // getKeys(false) gives only the direct children, one per blocked entry, and needs the
        // BlockedCommands section to exist.
        for (String key : section.getKeys(false)) {
            final ConfigurationSection entry = section.getConfigurationSection(key);
            // Each entry becomes one BlockedCommand in key order, which is the order the listener
            // tries them in. Missing boolean keys read as false.
            blockedCommands.add(new BlockedCommand(entry.getString("command"), entry.getString("permission"), entry.getString("message"), entry.getBoolean("sendMessage"), entry.getBoolean("bukkit"), entry.getBoolean("minecraft"), entry.getBoolean("advertisement"), entry.getStringList("worlds").stream().map(String::toLowerCase).collect(Collectors.toList())));
        }

        // The version is the last part of the server class's package, e.g. v1_12_R1. Versions
        // without a TabCompleteSender_version get the plain one, those without a
        // TabBlocker_version (1.13 and later) get none.
        final String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
        // For a server class in org.bukkit.craftbukkit.v1_12_R1, the split gives org, bukkit,
        // craftbukkit, v1_12_R1, so index 3 is v1_12_R1 and the class looked up is
        // TabCompleteSender_v1_12_R1.
        try {
            // Any reflective failure, such as a missing class or no public no-argument
            // constructor, falls to the catch.
            this.tabCompleteSender = (TabCompleteSender) Class.forName(TabCompleteSender.class.getName() + "_" + version).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            this.tabCompleteSender = new TabCompleteSender();
        }
        try {
            // Blocker classes need a public constructor taking the plugin instance.
            this.tabBlocker = (TabBlocker) Class.forName(TabBlocker.class.getName() + "_" + version).getConstructor(aplu.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            // Leaving the blocker null makes the check below register the command-send and
            // tab-complete listeners.
            this.tabBlocker = null;
        }

        // These listeners handle a version where they don't apply themselves.
        Bukkit.getPluginManager().registerEvents(new BlockedCommandListener(blockedCommands), this);
        Bukkit.getPluginManager().registerEvents(new JoinListener(this), this);
        Bukkit.getPluginManager().registerEvents(new HighJoinListener(), this);
        Bukkit.getPluginManager().registerEvents(new WorldChangeListener(), this);

        // Only on versions without a TabBlocker_<version> class.
        if (this.tabBlocker == null) {
            Bukkit.getPluginManager().registerEvents(new PlayerCommandSendListener(), this);
            Bukkit.getPluginManager().registerEvents(new TabCompleteListener(this), this);
        }
    }
}
