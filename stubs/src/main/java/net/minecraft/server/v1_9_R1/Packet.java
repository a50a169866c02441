// Stand-in for the Minecraft server: its v1_9_R1 packet type.
package net.minecraft.server.v1_9_R1;

public interface Packet<T> {
}
