/*
 * Base for the per-version blockers: it keeps the plugin reference, and each subclass injects a
 * tab-complete filter into a player's connection.
 */
package me.Entity303.AntiPluginLookUp.OlderVersions;

import me.Entity303.AntiPluginLookUp.Main.aplu;

import org.bukkit.entity.Player;

public abstract class TabBlocker {

    private final aplu plugin;

    public TabBlocker(aplu plugin) {
        this.plugin = plugin;
    }

    public aplu getPlugin() {
        return this.plugin;
    }

    public abstract void inject(Player player);
}
