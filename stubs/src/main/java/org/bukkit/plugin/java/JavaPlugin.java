// Stand-in for the Minecraft server: the base of a plugin, with its data folder and config.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private String name;
    private File dataFolder;
    private FileConfiguration config;

    /**
     * Called by the stand-in server when it loads the plugin, before onEnable.
     */
    public void init(String name, File dataFolder) {
        this.name = name;
        this.dataFolder = dataFolder;
    }

    public String getName() {
        return this.name;
    }

    public void onEnable() {
    }

    /**
     * Copies the config.yml of the plugin's jar into its data folder, unless one is there.
     */
    public void saveDefaultConfig() {
        File file = new File(this.dataFolder, "config.yml");
        if (file.exists()) return;
        this.dataFolder.mkdirs();
        try (InputStream in = this.getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (this.config == null) {
            try (Reader reader = Files.newBufferedReader(new File(this.dataFolder, "config.yml").toPath())) {
                this.config = new FileConfiguration(new Yaml().load(reader));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return this.config;
    }
}
