/*
 * Holds the settings of one blocked command: its text, a permission, a message and whether to send
 * it, three flags, and the worlds where it applies. All fields are set once in the constructor and
 * are only read afterwards.
 */
package me.Entity303.AntiPluginLookUp.BlockedCommands;

import java.util.List;

public class BlockedCommand {

    private String command;
    private String permission;
    private String message;
    private boolean sendMessage;
    private boolean bukkit;
    private boolean minecraft;
    private boolean advertisement;
    private List<String> worlds;

    public BlockedCommand(String command, String permission, String message, boolean sendMessage, boolean bukkit, boolean minecraft, boolean advertisement, List<String> worlds) {
        this.command = command;
        this.message = message;
        this.sendMessage = sendMessage;
        this.bukkit = bukkit;
        this.minecraft = minecraft;
        this.advertisement = advertisement;
        this.permission = permission;

        // The list is stored as given, so later changes made by the caller show through getWorlds
        // and isGlobal.
        this.worlds = worlds;
    }

    /**
     * The check is case-sensitive, so only the exact entry "global" counts; a null worlds list
     * throws here.
     */
    public boolean isGlobal() {
        return worlds.contains("global");
    }

    public List<String> getWorlds() {
        return worlds;
    }

    public String getPermission() {
        return permission;
    }

    public String getCommand() {
        return command;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSendMessage() {
        return sendMessage;
    }

    public boolean isBukkit() {
        return bukkit;
    }

    public boolean isMinecraft() {
        return minecraft;
    }

    public boolean isAdvertisement() {
        return advertisement;
    }
}
