/*
 * Builds the suggestion lists that replace the server's own tab completion. Each list is drawn
 * from the whitelisted commands held by aplu.getWhitelistedCommandManager() and filtered by the
 * player's world, permissions and argument position. In this class the four send methods do
 * nothing; the version subclasses override them to write the packet. getArguments falls back to
 * online player names whenever no whitelisted argument fits, so a reply is never built from an
 * empty whitelist match.
 */
package me.Entity303.AntiPluginLookUp.TabCompleteSender;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import me.Entity303.AntiPluginLookUp.Main.aplu;
import me.Entity303.AntiPluginLookUp.WhitelistedCommands.WhitelistedArgument;
import me.Entity303.AntiPluginLookUp.WhitelistedCommands.WhitelistedCommand;

import org.bukkit.Bukkit;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

public class TabCompleteSender {

    public void sendTabComplete(Player player) {

    }

    public void sendCustomTabComplete(Player player, String[] tabList) {

    }

    public void sendTabComplete(Player player, String command) {

    }

    public void sendTabCompleteArguments(Player player, String command, String argument, int count) {

    }

    /**
     * An unknown command goes straight to player names. For a known command, the arguments at
     * position count are filtered by prefix and passed through check, and a looser second pass
     * follows. Player names are the last fallback. For example, if "/give" has no whitelisted
     * arguments and the online players are Steve and Alex, argument "st" yields ["Steve"] and
     * argument "x" yields ["Steve", "Alex"].
     */
    public String[] getArguments(Player player, String command, String argument, int count) {
        WhitelistedCommand whitelistedCommand = getWhitelistedCommand(command);
        if(whitelistedCommand == null) {
            List<String> playerlist = Bukkit.getOnlinePlayers().stream().filter(target -> target.getName().toLowerCase().startsWith(argument.toLowerCase())).map(HumanEntity::getName).collect(Collectors.toList());
            if(playerlist.isEmpty()) {
                Bukkit.getOnlinePlayers().stream().map(HumanEntity::getName).forEach(playerlist::add);
            }
            return playerlist.toArray(new String[0]);
        }

        List<WhitelistedArgument> whitelistedArgumentList = new ArrayList<>();
        List<String> arguments = new ArrayList<>();
        if(whitelistedCommand.hasArguments()) {
            //First find Arguments matching.
            for(WhitelistedArgument whitelistedArgument : whitelistedCommand.getWhitelistedArguments()) {
                // An empty or single-space argument means nothing has been typed yet, so every
                // argument at this position is a candidate without prefix filtering.
                if(!"".equalsIgnoreCase(argument) && !" ".equalsIgnoreCase(argument)) {
                    if(whitelistedArgument.getArgument().toLowerCase().startsWith(argument.toLowerCase())) check(count, player, whitelistedArgumentList, whitelistedArgument);
                } else {
                    check(count, player, whitelistedArgumentList, whitelistedArgument);
                }
            }
            arguments = whitelistedArgumentList.stream().map(WhitelistedArgument::getArgument).collect(Collectors.toList());
            // The second pass drops the prefix filter and also skips entries that need a
            // permission. If "zz" matches nothing, the player is offered every permission-free
            // argument valid at this position in their world instead.
            if(arguments.isEmpty()) { //If there were no matching Arguments for the player, just take one thats valid.
                for(WhitelistedArgument whitelistedArgument : whitelistedCommand.getWhitelistedArguments()) {
                    if(whitelistedArgument.getCount() != count) continue;
                    if(whitelistedArgument.isPermissionNeeded()) continue;
                    check(count, player, whitelistedArgumentList, whitelistedArgument);
                }
                arguments = whitelistedArgumentList.stream().map(WhitelistedArgument::getArgument).collect(Collectors.toList());
            }
        }

        // This is reached when the command has no arguments or when neither pass found any, and it
        // uses the same player-name logic as the unknown-command case.
        if(arguments.isEmpty()) { //If there were no Arguments for the player, just take the online players
            List<String> playerlist = Bukkit.getOnlinePlayers().stream().filter(target -> target.getName().toLowerCase().startsWith(argument.toLowerCase())).map(HumanEntity::getName).collect(Collectors.toList());
            if(playerlist.isEmpty()) {
                Bukkit.getOnlinePlayers().stream().map(HumanEntity::getName).forEach(playerlist::add);
            }
            return playerlist.toArray(new String[0]);
        }
        return arguments.toArray(new String[0]);
    }

    /**
     * Adds the argument only when it sits at position count, the player holds its permission if it
     * needs one, and it is either global or listed for the player's world. World names are compared
     * in lower case, so the worlds list must hold lower-case names.
     */
    private void check(int count, Player player, List<WhitelistedArgument> whitelistedArgumentList, WhitelistedArgument whitelistedArgument) {
        if(whitelistedArgument.getCount() != count) return;
        if(whitelistedArgument.isPermissionNeeded() && !player.hasPermission(whitelistedArgument.getPermission())) return;
        if(whitelistedArgument.isGlobal()) {
            whitelistedArgumentList.add(whitelistedArgument);
            return;
        }
        if(whitelistedArgument.getWorlds().contains(player.getWorld().getName().toLowerCase())) {
            whitelistedArgumentList.add(whitelistedArgument);
            return;
        }
        if(player.hasPermission(whitelistedArgument.getPermission())) {
            if(whitelistedArgument.isGlobal()) {
                whitelistedArgumentList.add(whitelistedArgument);
                return;
            }
            if(whitelistedArgument.getWorlds().contains(player.getWorld().getName().toLowerCase())) {
                whitelistedArgumentList.add(whitelistedArgument);
            }
        }
    }

    /**
     * Gets all commands the player should see.
     */
    public String[] getCommands(Player player) {
        List<WhitelistedCommand> whitelistedCommands = new ArrayList<>();

        for(WhitelistedCommand command : aplu.getWhitelistedCommandManager().getWhitelistedCommands()) {
            // Global commands skip the world test. Other commands must list the player's world
            // name in lower case. In both cases a needed permission must be held.
            if(command.isGlobal()) {
                if(command.isPermissionNeeded()) {
                    if(player.hasPermission(command.getPermission())) whitelistedCommands.add(command);
                } else {
                    whitelistedCommands.add(command);
                }
            } else {
                if(command.getWorlds().contains(player.getWorld().getName().toLowerCase())) {
                    if(command.isPermissionNeeded()) {
                        if(player.hasPermission(command.getPermission())) whitelistedCommands.add(command);
                    } else {
                        whitelistedCommands.add(command);
                    }
                }
            }
        }
        return whitelistedCommands.stream().map(WhitelistedCommand::getCommand).toArray(String[]::new);
    }

    /**
     * The match is exact and ignores case, and the first hit wins. getArguments treats the null
     * returned for no match as the cue to suggest player names.
     */
    public WhitelistedCommand getWhitelistedCommand(String command) {
        return aplu.getWhitelistedCommandManager().getWhitelistedCommands().stream().filter(whitelistedCommand -> whitelistedCommand.getCommand().equalsIgnoreCase(command)).findFirst().orElse(null);
    }

    /**
     * The command is lower-cased before being handed to the manager's
     * getWhitelistedCommands(command) overload. The results then go through the same world and
     * permission filtering as getCommands(player).
     */
    public String[] getCommands(Player player, String command) {
        command = command.toLowerCase();
        List<WhitelistedCommand> whitelistedCommands = new ArrayList<>();

        for(WhitelistedCommand cmd : aplu.getWhitelistedCommandManager().getWhitelistedCommands(command)) {
            if(cmd.isGlobal()) {
                if(cmd.isPermissionNeeded()) {
                    if(player.hasPermission(cmd.getPermission())) whitelistedCommands.add(cmd);
                } else {
                    whitelistedCommands.add(cmd);
                }
            } else {
                if(cmd.getWorlds().contains(player.getWorld().getName().toLowerCase())) {
                    if(cmd.isPermissionNeeded()) {
                        if(player.hasPermission(cmd.getPermission())) whitelistedCommands.add(cmd);
                    } else {
                        whitelistedCommands.add(cmd);
                    }
                }
            }
        }
        List<String> commands = whitelistedCommands.stream().map(WhitelistedCommand::getCommand).collect(Collectors.toList());
        // An empty filtered result falls back to every command the player may see, so the reply is
        // not blank.
        return commands.size() > 0 ? commands.toArray(new String[0]) : getCommands(player);
    }

    /**
     * This is a case-insensitive prefix test against every whitelisted command, so partial text
     * such as "gi" counts when "give" is whitelisted. Empty text matches whenever the whitelist is
     * non-empty.
     */
    public boolean isCommand(String command) {
        return aplu.getWhitelistedCommandManager().getWhitelistedCommands().stream().anyMatch(whitelistedCommand -> whitelistedCommand.getCommand().toLowerCase().startsWith(command.toLowerCase()));
    }
}
