// Stand-in for the Minecraft server: what the tab completion packets sent to a client share: the
// completions.
package net.minecraft.server;

import java.util.List;

public class TabCompleteAnswer {

    public final List<String> completions;

    public TabCompleteAnswer(List<String> completions) {
        this.completions = completions;
    }
}
