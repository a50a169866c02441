// Stand-in for the Minecraft server: a player's connection, shared by all versions. Its channel is
// a real Netty channel whose pipeline holds "decoder" and, last, the server's own packet handling.
package net.minecraft.server;

import io.netty.channel.embedded.EmbeddedChannel;

import org.bukkit.craftbukkit.entity.CraftHumanEntity;

public class PlayerConnection {

    public final EmbeddedChannel channel = new EmbeddedChannel();
    private final CraftHumanEntity player;

    public PlayerConnection(CraftHumanEntity player) {
        this.player = player;
    }

    /**
     * The network manager, which holds the channel; here the connection is its own.
     */
    public PlayerConnection a() {
        return this;
    }

    public void sendPacket(Object packet) {
        this.player.receive("tab", ((TabCompleteAnswer) packet).completions);
    }
}
