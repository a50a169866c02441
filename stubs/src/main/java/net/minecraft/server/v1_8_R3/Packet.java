// Stand-in for the Minecraft server: its v1_8_R3 packet type.
package net.minecraft.server.v1_8_R3;

public interface Packet<T> {
}
