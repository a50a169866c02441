package me.Entity303.AntiPluginLookUp.BlockedCommands;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * This listener catches typed commands and cancels those that are blocked for the player.
 */
public class BlockedCommandListener implements Listener {

    private final List<BlockedCommand> blockedCommands;

    public BlockedCommandListener(List<BlockedCommand> blockedCommands) {
        this.blockedCommands = blockedCommands;
    }

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent e) {
        final Player player = e.getPlayer();
        // Only the first word counts, so "/pl foo" is blocked like "/pl".
        final String typed = e.getMessage().split(" ")[0];

        for (BlockedCommand blockedCommand : this.blockedCommands) {
            final String name = blockedCommand.getCommand().replaceFirst("/", "");

            // The command itself, or its /bukkit: and /minecraft: forms where the entry says so.
            if (!typed.equalsIgnoreCase(blockedCommand.getCommand()) && !(blockedCommand.isBukkit() && typed.equalsIgnoreCase("/bukkit:" + name)) && !(blockedCommand.isMinecraft() && typed.equalsIgnoreCase("/minecraft:" + name))) {
                continue;
            }

            // The entry's worlds are lower-cased when loaded.
            if (!blockedCommand.isGlobal() && !blockedCommand.getWorlds().contains(player.getWorld().getName().toLowerCase())) {
                continue;
            }

            if (player.hasPermission(blockedCommand.getPermission())) {
                continue;
            }

            e.setCancelled(true);

            if (blockedCommand.isSendMessage()) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', blockedCommand.getMessage()));
            }

            if (blockedCommand.isAdvertisement()) {
                player.sendMessage("This command was blocked by AntiPluginLookUp.");
            }
            return;
        }
    }
}
