/*
 * Hooks into a player's network pipeline on a 1.9 server to intercept incoming tab-complete
 * packets. If the packet's text starts with "/" and the player lacks
 * antipluginlookup.allow.tabcomplete, the packet is not passed on. The plugin's TabCompleteSender
 * answers it instead, with command names when the text has no space and with arguments when it has
 * one. Every other message continues through super.channelRead.
 */
package me.Entity303.AntiPluginLookUp.OlderVersions;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;

import me.Entity303.AntiPluginLookUp.Main.aplu;

import net.minecraft.server.v1_9_R1.Packet;
import net.minecraft.server.v1_9_R1.PacketPlayInTabComplete;

import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

@SuppressWarnings("Duplicates")
public class TabBlocker_v1_9_R1 extends TabBlocker {

    public TabBlocker_v1_9_R1(aplu instance) {
        super(instance);
    }

    @Override
    public void inject(Player player) {
        CraftPlayer craftPlayer = (CraftPlayer) player;
        // The handler is placed after "decoder" so that channelRead receives decoded packet
        // objects. Netty refuses a second handler named "tabBlocker" in the same pipeline, so
        // inject must run only once per connection.
        craftPlayer.getHandle().playerConnection.a().channel.pipeline().addAfter("decoder", "tabBlocker", new ChannelDuplexHandler() {
            @Override public void channelRead(ChannelHandlerContext channelHandlerContext, Object msg) throws Exception {
                if(msg instanceof Packet<?>) {
                    if(msg instanceof PacketPlayInTabComplete) {
                        String message = ((PacketPlayInTabComplete)msg).a();
                        if(message.startsWith("/") && !player.hasPermission("antipluginlookup.allow.tabcomplete")) {
                            if(!message.contains(" ")) {
                                if(aplu.isTabWhitelistActive()) {
                                    if(getPlugin().getTabCompleteSender().isCommand(message)) {
                                        getPlugin().getTabCompleteSender().sendTabComplete(player, message);
                                    } else {
                                        getPlugin().getTabCompleteSender().sendTabComplete(player);
                                    }
                                }
                                // This returns whether or not a reply was sent, so the request is
                                // swallowed even when the tab whitelist is off.
                                return;
                            }

                            String command = message.split(" ")[0];
                            int count = message.split(" ").length;
                            // count becomes the index of the word being completed. For example,
                            // "/give Steve di" splits into three words and does not end in a
                            // space, so count is 2 and argument is "di". "/give Steve " splits
                            // into two words, because split drops the trailing empty string, so
                            // count stays 2 and argument is empty.
                            if(!message.endsWith(" ")) count--;
                            String argument;
                            if(message.split(" ").length > count) {
                                argument = message.split(" ")[count];
                            } else {
                                argument = "";
                            }

                            getPlugin().getTabCompleteSender().sendTabCompleteArguments(player, command, argument, count);
                            return;
                        }
                    }
                }
                super.channelRead(channelHandlerContext, msg);
            }
        });
    }
}
