// Stand-in for the Minecraft server: its v1_11_R1 tab completion packet from the client.
package net.minecraft.server.v1_11_R1;

import net.minecraft.server.TabCompleteRequest;

public class PacketPlayInTabComplete extends TabCompleteRequest implements Packet<Object> {

    public PacketPlayInTabComplete(String text) {
        super(text);
    }
}
