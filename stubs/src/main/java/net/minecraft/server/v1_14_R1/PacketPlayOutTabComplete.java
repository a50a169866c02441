// Stand-in for the Minecraft server: its v1_14_R1 tab completion packet to the client.
package net.minecraft.server.v1_14_R1;

import com.mojang.brigadier.suggestion.Suggestions;

import net.minecraft.server.TabCompleteAnswer;

public class PacketPlayOutTabComplete extends TabCompleteAnswer {

    public PacketPlayOutTabComplete(int id, Suggestions suggestions) {
        super(suggestions.getList());
    }
}
