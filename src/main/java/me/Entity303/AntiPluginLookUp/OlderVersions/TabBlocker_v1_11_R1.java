/*
 * Intercepts tab-complete requests on v1_11_R1 servers with a Netty handler added to a player's
 * connection. Command completions from players lacking the bypass permission never reach the
 * server; the plugin's TabCompleteSender answers them instead, while every other packet continues
 * down the pipeline.
 */
package me.Entity303.AntiPluginLookUp.OlderVersions;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;

import me.Entity303.AntiPluginLookUp.Main.aplu;

import net.minecraft.server.v1_11_R1.Packet;
import net.minecraft.server.v1_11_R1.PacketPlayInTabComplete;

import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TabBlocker_v1_11_R1 extends TabBlocker {

    public TabBlocker_v1_11_R1(aplu plugin) {
        super(plugin);
    }

    @Override
    public void inject(Player player) {
        final CraftPlayer craftPlayer = (CraftPlayer) player;
        // Adding after "decoder" gives the handler decoded packet objects; a second inject on the
        // same pipeline would clash with the existing "tabBlocker" name.
        craftPlayer.getHandle().playerConnection.a().channel.pipeline().addAfter("decoder", "tabBlocker", new ChannelDuplexHandler() {
            @Override
            public void channelRead(ChannelHandlerContext channelHandlerContext, Object msg) throws Exception {
                if (msg instanceof Packet) {
                    if (!(msg instanceof PacketPlayInTabComplete)) {
                        super.channelRead(channelHandlerContext, msg);
                        return;
                    }

                    final String buffer = ((PacketPlayInTabComplete) msg).a();
                    // Chat completions, which have no leading slash, and players with the
                    // permission keep the server's own completion.
                    if (!buffer.startsWith("/") || player.hasPermission("antipluginlookup.allow.tabcomplete")) {
                        super.channelRead(channelHandlerContext, msg);
                        return;
                    }

                    // A buffer without a space is still the command name; the packet is dropped
                    // either way, and no reply is sent while the whitelist is off.
                    if (!buffer.contains(" ")) {
                        if (aplu.isTabWhitelistActive()) {
                            if (TabBlocker_v1_11_R1.this.getPlugin().getTabCompleteSender().isCommand(buffer)) {
                                TabBlocker_v1_11_R1.this.getPlugin().getTabCompleteSender().sendTabComplete(player, buffer);
                            } else {
                                TabBlocker_v1_11_R1.this.getPlugin().getTabCompleteSender().sendTabComplete(player);
                            }
                        }

                        return;
                    }

                    // If it is an argument, get the command, the argument index and the current argument.
                    final String command = buffer.split(" ")[0];
                    // Example: "/kit a" splits into 2 parts, drops to index 1 since it lacks a
                    // trailing space, and takes "a"; "/kit a " keeps index 2 and takes "".
                    int count = buffer.split(" ").length;

                    if (!buffer.endsWith(" ")) {
                        --count;
                    }

                    String argument;

                    if (buffer.split(" ").length > count) {
                        argument = buffer.split(" ")[count];
                    } else {
                        argument = "";
                    }

                    TabBlocker_v1_11_R1.this.getPlugin().getTabCompleteSender().sendTabCompleteArguments(player, command, argument, count);
                    return;
                }

                // Messages that are not packets are forwarded unchanged.
                super.channelRead(channelHandlerContext, msg);
            }
        });
    }
}
