/*
 * Sends tab-complete replies on a 1.13 R2 server, where the packet carries Brigadier Suggestions
 * instead of a String array. Each method feeds its strings into a SuggestionsBuilder over an empty
 * input at position 0. It then builds the packet from an int and the built suggestions and writes
 * it to the player's connection. The strings come from the inherited getCommands and getArguments.
 */
package me.Entity303.AntiPluginLookUp.TabCompleteSender;

import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import net.minecraft.server.v1_13_R2.PacketPlayOutTabComplete;

import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TabCompleteSender_v1_13_R2 extends TabCompleteSender {
    @Override public void sendTabComplete(Player player) {
        SuggestionsBuilder builder = new SuggestionsBuilder("", 0);
        for(String answer : getCommands(player)) builder.suggest(answer);

        // getCommands runs a second time here just to supply the int, which repeats the world and
        // permission filtering.
        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(getCommands(player).length, builder.build());
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(complete);
    }

    @Override public void sendCustomTabComplete(Player player, String[] tabList) {
        SuggestionsBuilder builder = new SuggestionsBuilder("", 0);
        for(String answer : tabList) builder.suggest(answer);

        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(tabList.length, builder.build());
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(complete);
    }

    @Override public void sendTabComplete(Player player, String command) {
        SuggestionsBuilder builder = new SuggestionsBuilder("", 0);
        for(String answer : getCommands(player, command)) builder.suggest(answer);

        // The int comes from the full getCommands(player) list rather than from the filtered list
        // that was iterated above.
        PacketPlayOutTabComplete complete = new PacketPlayOutTabComplete(getCommands(player).length, builder.build());
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(complete);
    }

    @Override public void sendTabCompleteArguments(Player player, String command, String argument, int count) {
        sendCustomTabComplete(player, getArguments(player, command, argument, count));
    }
}
