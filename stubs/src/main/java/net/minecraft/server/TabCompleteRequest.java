// Stand-in for the Minecraft server: what the tab completion packets that a client sends up to
// 1.12 share: the typed text.
package net.minecraft.server;

public class TabCompleteRequest {

    private final String text;

    public TabCompleteRequest(String text) {
        this.text = text;
    }

    public String a() {
        return this.text;
    }
}
