// Stand-in for the Minecraft server: the server is about to send the completions of a typed text
// that holds a space (1.13 and later).
package org.bukkit.event.server;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;

public class TabCompleteEvent extends Event {

    private final CommandSender sender;
    private final String buffer;
    private List<String> completions;

    public TabCompleteEvent(CommandSender sender, String buffer, List<String> completions) {
        this.sender = sender;
        this.buffer = buffer;
        this.completions = completions;
    }

    public CommandSender getSender() {
        return this.sender;
    }

    public String getBuffer() {
        return this.buffer;
    }

    public List<String> getCompletions() {
        return this.completions;
    }

    public void setCompletions(List<String> completions) {
        this.completions = completions;
    }
}
