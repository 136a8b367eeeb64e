// Stand-in for the Bukkit API: a plug-in's main class, given its description, server and data folder by the stand-in server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

    private static JavaPlugin enabled;
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private Server server;
    private PluginDescriptionFile description;
    private File configFile;
    private FileConfiguration config;

    /**
     * Gives the last plug-in passed to init; Bukkit finds the plug-in by the class's own loader.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        return type.cast(enabled);
    }

    public void init(Server server, Map<String, Object> yml, File dataFolder) {
        enabled = this;
        this.server = server;
        description = new PluginDescriptionFile(yml);
        configFile = new File(dataFolder, "config.yml");
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
            commands.put((String) name, new PluginCommand());
        }
    }

    public void onEnable() {
    }

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    /**
     * A missing config.yml throws here; Bukkit's getConfig gives an empty configuration instead.
     */
    public FileConfiguration getConfig() {
        try {
            if (config == null) {
                config = new FileConfiguration(new FileInputStream(configFile));
            }
            return config;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void saveDefaultConfig() {
        try {
            if (!configFile.exists()) {
                configFile.getParentFile().mkdirs();
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
