/*
 * Resends each joining player's command list 20 ticks after the join, so the client gets the list
 * as filtered by the command send event.
 */
package me.Entity303.AntiPluginLookUp.NewerVersions;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class HighJoinListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // Update the player's commands 20 ticks after joining; unregister if that isn't supported
        Bukkit.getScheduler().runTaskLater(Bukkit.getPluginManager().getPlugin("AntiPluginLookUp"), () -> {
            try {
                e.getPlayer().updateCommands();
            } catch (Exception ex) {
                // If updateCommands throws, the listener unregisters itself so later joins stop
                // scheduling this task.
                HandlerList.unregisterAll(this);
            }
        }, 20L);
    }
}
