package me.Entity303.AntiPluginLookUp.NewerVersions;

import java.util.ArrayList;
import java.util.Arrays;

import me.Entity303.AntiPluginLookUp.Main.aplu;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.TabCompleteEvent;

/**
 * This listener catches the TabCompleteEvent and blocks it if needed.
 */
public class TabCompleteListener implements Listener {

    private final aplu plugin;

    public TabCompleteListener(aplu plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onTabComplete(TabCompleteEvent e) {
        // If the sender got the needed permission.
        if (e.getSender().hasPermission("antipluginlookup.allow.tabcomplete")) {
            return;
        }

        // If it isn't a Player, we return
        if (!(e.getSender() instanceof Player)) {
            return;
        }

        // If the tab whitelist is not active, clear all completions
        if (!aplu.isTabWhitelistActive()) {
            // Non-players have already returned above, so only players lose all suggestions here.
            e.setCompletions(new ArrayList<>());
            return;
        }

        // Get the command which was typed, the index of the current argument and the current argument.
        final String buffer = e.getBuffer();
        final String command = buffer.split(" ")[0];

        // count ends as the index of the word being typed, with the command at 0. "/give Ste"
        // splits to 2 words with no trailing space, so count is 1 and argument is "Ste". "/give
        // Ste " gives count 2 and an empty argument.
        int count = buffer.split(" ").length;

        if (!buffer.endsWith(" "))
            --count;

        String argument;

        if (buffer.split(" ").length > count) {
            argument = buffer.split(" ")[count];
        } else {
            argument = "";
        }

        // Set the completions for the client.
        e.setCompletions(Arrays.asList(this.plugin.getTabCompleteSender().getArguments((Player) e.getSender(), command, argument, count)));
    }
}
