package me.Entity303.AntiPluginLookUp.NewerVersions;

import java.util.ArrayList;
import java.util.Collection;

import me.Entity303.AntiPluginLookUp.Main.aplu;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandSendEvent;

/**
 * This listener catches the PlayerCommandSendEvent and blocks commands from getting sent to the client.
 */
public class PlayerCommandSendListener implements Listener {

    /**
     * Gets called when a player command send event is called.
     *
     * @param e The event.
     */
    @EventHandler
    public void onPlayerCommandSend(PlayerCommandSendEvent e) {
        // If the player has the needed permission.
        if (e.getPlayer().hasPermission("antipluginlookup.allow.tabcomplete")) {
            return;
        }

        // We clear the command list.
        e.getCommands().clear();

        // If the tab whitelist is not active
        if (!aplu.isTabWhitelistActive()) {
            // The list was already cleared above, so with the whitelist off the player is sent no
            // commands at all.
            return;
        }

        // Re-add the whitelisted commands
        e.getCommands().addAll(this.getCommands(e.getPlayer()));
    }

    /**
     * Gets the available commands for the given player.
     *
     * @param player The player which is viewing his whitelisted commands.
     * @return A Collection of command strings which is whitelisted.
     */
    private Collection<String> getCommands(final Player player) {
        // Create a list which we can return at the end with all available commands.
        final Collection<String> commands = new ArrayList<>();

        // Iterate over all whitelisted commands.
        aplu.getWhitelistedCommandManager().getWhitelistedCommands().forEach(command -> {
            // Check if the command is global.
            if (command.isGlobal()) {
                // If the command needs a permission, check the permission and add it to the list.
                if (command.isPermissionNeeded()) {
                    if (player.hasPermission(command.getPermission())) {
                        // replaceFirst strips the first slash, so "/spawn" becomes "spawn",
                        // matching the slashless names in the client's command list.
                        commands.add(command.getCommand().replaceFirst("/", ""));
                    }
                } else {
                    commands.add(command.getCommand().replaceFirst("/", ""));
                }

                // Returning from the lambda only moves on to the next command, so global entries
                // never reach the world check below.
                return;
            }

            // Check if the command is set for the given world, the player is in.
            if (command.getWorlds().contains(player.getWorld().getName().toLowerCase())) {
                // If the command needs a permission, check the permission and add it to the list.
                if (command.isPermissionNeeded()) {
                    // The world check above lowercases the world name, so configured world entries
                    // only match when written in lowercase.
                    if (player.hasPermission(command.getPermission())) {
                        commands.add(command.getCommand().replaceFirst("/", ""));
                    }
                } else {
                    // We don't need a permission, so we add it.
                    commands.add(command.getCommand().replaceFirst("/", ""));
                }
            }
        });

        // Return all commands
        return commands;
    }
}
