package me.Entity303.AntiPluginLookUp.OlderVersions;

import me.Entity303.AntiPluginLookUp.Main.aplu;

import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Hooks each joining player into the tab blocker. If no tab blocker exists for this server
 * version, it unregisters itself on the first join.
 */
public class JoinListener implements Listener {

    private final aplu plugin;

    public JoinListener(aplu plugin) {
        this.plugin = plugin;
    }

    public aplu getPlugin() {
        return this.plugin;
    }

    @EventHandler
    public void onLogin(PlayerJoinEvent e) {
        // If the plugin couldn't create a TabBlocker for the current version, we shouldn't proceed.
        if (this.getPlugin().getTabBlocker() == null) {
            // We aren't able to recover from it, so unregister the listener.
            HandlerList.unregisterAll(this);
            return;
        }

        // Inject the player, so we can catch packets
        this.getPlugin().getTabBlocker().inject(e.getPlayer());
    }
}
