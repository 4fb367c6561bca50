// Stand-in, written for this project, for the Minecraft server: its console, players, plug-ins
// and services.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final PluginManager pluginManager;
    private final ServicesManager servicesManager = new ServicesManager();
    private final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public Server(File pluginsFolder) {
        pluginManager = new PluginManager(this, pluginsFolder);
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    /** The online player of that name, case ignored, or null. */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    public void addPlayer(Player player) {
        players.put(player.getName(), player);
    }

    /** Runs a command line, without its slash, through the plug-in whose plugin.yml declares it. */
    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            if (plugin.getDescription().declares(words[0])) {
                try {
                    // A command that returns false is answered with its usage, as the server does.
                    String usage = plugin.getDescription().getUsage(words[0]);
                    if (!plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0], args) && !usage.isEmpty()) {
                        sender.sendMessage(usage.replace("<command>", words[0]));
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
                }
                return;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }
}
