/*
 * Resends the player's command list after a world change, so world-limited whitelist entries match
 * the new world; any exception is ignored.
 */
package me.Entity303.AntiPluginLookUp.NewerVersions;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class WorldChangeListener implements Listener {

    @EventHandler
    public void onWorldChange(PlayerChangedWorldEvent e) {
        try {
            e.getPlayer().updateCommands();
        } catch (Exception ex) {

        }
    }
}
