package me.Entity303.AntiPluginLookUp.WhitelistedCommands;

import java.util.List;

/**
 * Holds one configured whitelisted command with its permission, the worlds it shows in and its
 * whitelisted arguments. Fields are set only by the constructor.
 */
public class WhitelistedCommand {

    private String command;
    private String permission;
    private List<String> worlds;
    private List<WhitelistedArgument> whitelistedArguments;

    public WhitelistedCommand(String command, String permission, List<String> worlds, List<WhitelistedArgument> whitelistedArguments) {
        this.command = command;
        this.permission = permission;
        this.worlds = worlds;
        this.whitelistedArguments = whitelistedArguments;
    }

    /**
     * True only when the world list holds the exact entry "global".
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

    /**
     * True when a permission is set; an empty one needs none.
     */
    public boolean isPermissionNeeded() {
        return permission != null && !permission.isEmpty();
    }

    public String getCommand() {
        return command;
    }

    public boolean hasArguments() {
        return !whitelistedArguments.isEmpty();
    }

    public List<WhitelistedArgument> getWhitelistedArguments() {
        return whitelistedArguments;
    }
}
