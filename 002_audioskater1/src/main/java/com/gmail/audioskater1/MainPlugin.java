/*
 * Plugin entry point that creates the kill listeners and the spawner, each given a reference back
 * to this instance, and wires them to the server on enable. onEnable refreshes the saved config
 * when the plugin version is newer than the stored one, registers the listeners, and looks up an
 * economy provider through the services manager into econ, which the listeners use for every
 * payout. The cashcontrol command reports credits or reloads the config.
 */
package com.gmail.audioskater1;

import java.util.ArrayList;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public final class MainPlugin extends JavaPlugin {
  
  // the econ variable
  public Economy econ = null;
  
  // the listener variables
  public final RandomMobKillListener randomMobKillListener = new RandomMobKillListener(this);
  public final ConstantMobKillListener constantMobKillListener = new ConstantMobKillListener(this);
  public final PlayerKillListener playerKillListener = new PlayerKillListener(this);
  public final Spawner spawner = new Spawner(this);
  
  public ArrayList<UUID> spawnerList = new ArrayList<UUID>();
    
  @Override
  public void onEnable(){
    ConsoleCommandSender console = getServer().getConsoleSender();
    
    console.sendMessage(ChatColor.AQUA + "KillCash has been enabled.");
    
    getConfig().options().header("PLEASE READ\nDo NOT delete the singular quotes\nRandom numbers range should be in this format: #-#\nMessages should be in this format: I have earned [Amount]\nlet's say you put $500 for constant amount of chicken\nSo the output would be \"I have earned $500\"\nMessage: chocalate is the best\nOutput chocalate is the best$500\n So this means remember, after your message, an amount will come!");
    
    // The version string must be a plain decimal such as 1.2; a form like 1.2.3 makes parseDouble
    // throw.
    Double currentver = Double.parseDouble(getDescription().getVersion());
    // getDouble yields 0 when the key is absent, so a config without a version is always
    // refreshed.
    Double configver = getConfig().getDouble("version");
    
    // refresh the config with the defaults when the plugin is newer than the config
    if (currentver > configver){
      // Removing the stored version lets copyDefaults fill in the bundled default, while keys the
      // user already set keep their values; e.g. plugin 1.3 over config 1.2 adds new keys and
      // takes the default version.
      getConfig().set("version", null);
      getConfig().options().copyDefaults(true);
      saveConfig();
    }
    
    // registering events
    PluginManager pm = getServer().getPluginManager();
    pm.registerEvents(randomMobKillListener, this);
    pm.registerEvents(constantMobKillListener, this);
    pm.registerEvents(playerKillListener, this);
    pm.registerEvents(spawner, this);
    
    RegisteredServiceProvider<Economy> economyProvider = getServer()
      .getServicesManager().getRegistration(
        Economy.class);
    if (economyProvider != null) {
      econ = economyProvider.getProvider();
    }
    
  }
    
  @Override
  public void onDisable(){
    ConsoleCommandSender console = getServer().getConsoleSender();
    
    console.sendMessage(ChatColor.AQUA + "KillCash has been disabled.");
  }
 
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    if (cmd.getName().equalsIgnoreCase("cashcontrol")){
      if (args.length == 0){
        sender.sendMessage(ChatColor.GREEN + "Plugin developed by SampleAuthor.");
      } else if (args[0].equalsIgnoreCase("reload")){
        // Listeners read getConfig() at each event, so reloaded values apply from the next kill.
        reloadConfig();
        sender.sendMessage(ChatColor.GREEN + "Config has been successfully reloaded.");
      } else if (args.length > 1 || !(args[0].equalsIgnoreCase("reload"))) {
        sender.sendMessage(ChatColor.RED + "There is an error in your command. Please fix it.");
      }
    } else {
      return false;
    }
    return true;
  }
  
}
