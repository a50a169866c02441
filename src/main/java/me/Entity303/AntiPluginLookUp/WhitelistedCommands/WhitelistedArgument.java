package me.Entity303.AntiPluginLookUp.WhitelistedCommands;

import java.util.List;

/**
 * Holds one whitelisted argument of a whitelisted command: the argument, its zero-based word index
 * (1 is the first argument), its permission and its worlds. Fields are set only by the constructor.
 */
public class WhitelistedArgument {

    private String argument;
    private int count;
    private String permission;
    private List<String> worlds;

    public WhitelistedArgument(String argument, int count, String permission, List<String> worlds) {
        this.argument = argument;
        this.count = count;
        this.permission = permission;
        this.worlds = worlds;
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

    public String getArgument() {
        return argument;
    }

    public int getCount() {
        return count;
    }
}
