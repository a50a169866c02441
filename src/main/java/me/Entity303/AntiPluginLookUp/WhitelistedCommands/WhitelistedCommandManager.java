package me.Entity303.AntiPluginLookUp.WhitelistedCommands;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.configuration.ConfigurationSection;

/**
 * Holds the whitelisted commands of the config. World entries are lower-cased, since they are
 * compared with the lower-cased name of the player's world.
 */
public class WhitelistedCommandManager {

    private final List<WhitelistedCommand> whitelistedCommands = new ArrayList<>();

    /**
     * Loads every entry of the WhitelistedCommands section, with its arguments.
     */
    public WhitelistedCommandManager(ConfigurationSection section) {
        for (String key : section.getKeys(false)) {
            ConfigurationSection command = section.getConfigurationSection(key);
            List<WhitelistedArgument> arguments = new ArrayList<>();
            ConfigurationSection argumentSection = command.getConfigurationSection("arguments");

            if (argumentSection != null) {
                for (String argumentKey : argumentSection.getKeys(false)) {
                    ConfigurationSection argument = argumentSection.getConfigurationSection(argumentKey);
                    arguments.add(new WhitelistedArgument(argument.getString("argument"), argument.getInt("count"), argument.getString("permission"), argument.getStringList("worlds").stream().map(String::toLowerCase).collect(Collectors.toList())));
                }
            }

            this.whitelistedCommands.add(new WhitelistedCommand(command.getString("command"), command.getString("permission"), command.getStringList("worlds").stream().map(String::toLowerCase).collect(Collectors.toList()), arguments));
        }
    }

    public List<WhitelistedCommand> getWhitelistedCommands() {
        return this.whitelistedCommands;
    }

    /**
     * Gets the whitelisted commands whose lower-cased command starts with the given prefix.
     */
    public List<WhitelistedCommand> getWhitelistedCommands(String prefix) {
        return this.whitelistedCommands.stream().filter(whitelistedCommand -> whitelistedCommand.getCommand().toLowerCase().startsWith(prefix)).collect(Collectors.toList());
    }
}
