// Stand-in, written for this project, for the Bukkit API: the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private URLClassLoader loader;
    private Logger logger;
    private FileConfiguration config;

    /** Called by the server's loader before onEnable. */
    public final void init(Server server, PluginDescriptionFile description, File dataFolder, URLClassLoader loader) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.loader = loader;
        this.logger = new Logger(description.getName(), null) {
            @Override
            public void log(LogRecord record) {
                // Every level goes to the console sender and the raw message is sent without
                // parameter formatting, unlike Bukkit's plug-in logger, which hands records to the
                // server's logger.
                server.getConsoleSender().sendMessage("[" + getName() + "] " + record.getMessage());
            }
        };
    }

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return logger;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Reads config.yml from the data folder again, with the jar's config.yml as its defaults. */
    public void reloadConfig() {
        try {
            config = FileConfiguration.load(configFile());
            URL bundled = loader.findResource("config.yml");
            if (bundled != null) {
                try (InputStream in = bundled.openStream()) {
                    config.setDefaults(FileConfiguration.load(in));
                }
            }
        } catch (IOException e) {
            // Bukkit's reloadConfig logs read failures and carries on; this stub throws instead.
            throw new UncheckedIOException(e);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile());
        } catch (IOException e) {
            logger.severe("Could not save config to " + configFile() + ": " + e);
        }
    }

    /** Copies the jar's config.yml into the data folder when no config file is there. */
    public void saveDefaultConfig() {
        URL bundled = loader.findResource("config.yml");
        if (bundled == null) {
            throw new IllegalArgumentException("The embedded resource 'config.yml' cannot be found");
        }
        if (!configFile().exists()) {
            try (InputStream in = bundled.openStream()) {
                Files.createDirectories(dataFolder.toPath());
                Files.copy(in, configFile().toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private File configFile() {
        return new File(dataFolder, "config.yml");
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
