/*
 * Sends tab completion lists to a player on a v1_9_R1 server. Each method wraps a String array in
 * that version's PacketPlayOutTabComplete and writes the packet to the player's connection. The
 * array comes from the inherited getCommands or getArguments, or is passed in by the caller.
 */
package me.Entity303.AntiPluginLookUp.TabCompleteSender;

import net.minecraft.server.v1_9_R1.PacketPlayOutTabComplete;

import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TabCompleteSender_v1_9_R1 extends TabCompleteSender {
    /**
     * The player must be a v1_9_R1 CraftPlayer for the cast to succeed; otherwise a
     * ClassCastException is thrown.
     */
    @Override public void sendTabComplete(Player player) {
        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(getCommands(player));
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(complete);
    }

    @Override public void sendCustomTabComplete(Player player, String[] tabList) {
        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(tabList);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(complete);
    }

    @Override public void sendTabComplete(Player player, String command) {
        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(getCommands(player, command));
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(complete);
    }

    @Override public void sendTabCompleteArguments(Player player, String command, String argument, int count) {
        // Delegates to sendCustomTabComplete, which does the packet building and sending.
        sendCustomTabComplete(player, getArguments(player, command, argument, count));
    }
}
