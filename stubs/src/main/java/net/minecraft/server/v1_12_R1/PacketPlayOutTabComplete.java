// Stand-in for the Minecraft server: its v1_12_R1 tab completion packet to the client.
package net.minecraft.server.v1_12_R1;

import java.util.Arrays;

import net.minecraft.server.TabCompleteAnswer;

public class PacketPlayOutTabComplete extends TabCompleteAnswer {

    public PacketPlayOutTabComplete(String[] completions) {
        super(Arrays.asList(completions));
    }
}
