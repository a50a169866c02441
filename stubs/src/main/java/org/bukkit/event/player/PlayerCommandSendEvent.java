// Stand-in for the Minecraft server: the command list is about to be sent to a client (1.13 and
// later); names removed from getCommands() are not sent.
package org.bukkit.event.player;

import java.util.Collection;

import org.bukkit.entity.Player;

public class PlayerCommandSendEvent extends PlayerEvent {

    private final Collection<String> commands;

    public PlayerCommandSendEvent(Player player, Collection<String> commands) {
        super(player);
        this.commands = commands;
    }

    public Collection<String> getCommands() {
        return this.commands;
    }
}
