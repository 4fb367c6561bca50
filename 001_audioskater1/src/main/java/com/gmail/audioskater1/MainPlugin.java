/*
 * Bukkit plugin entry point: on enable it prints a start banner, sets the config header, refreshes
 * config defaults when the plugin version is newer than the stored one, registers three kill
 * listeners and picks up a Vault Economy provider. Each listener receives this instance when the
 * fields are built, so it can read econ after enabling. On disable it prints a stop banner.
 */
package com.gmail.audioskater1;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public final class MainPlugin extends JavaPlugin {
	
	/**
	 * Stays null until onEnable finds a registered Economy provider, so readers must allow for
	 * null.
	 */
	public Economy econ = null;
	public MainPlugin plugin;
	/**
	 * Built during construction, before onEnable runs, so econ is still null at this point.
	 */
	public final RandomMobKillListener randomMobKillListener = new RandomMobKillListener(this);
	public final ConstantMobKillListener constantMobKillListener = new ConstantMobKillListener(this);
	public final PlayerKillListener playerKillListener = new PlayerKillListener(this);
	
	@Override
	public void onEnable() {
		plugin = this;
		ConsoleCommandSender console = getServer().getConsoleSender();
		console.sendMessage(ChatColor.AQUA+"||||||||||||||||||||||||||||||||||||||"+"\n"+ChatColor.DARK_RED+"\t\t"+ChatColor.AQUA+"|"+ChatColor.RED+"CashControl has started successfully"+ChatColor.AQUA+"|"+"\n"+ChatColor.AQUA+"\t\t||||||||||||||||||||||||||||||||||||||");
		getConfig().options().header("PLEASE READ\nDo NOT delete the singular quotes"
				+ "\nRandom numbers range should be in this format: #-#"
				+ "\nMessages should be in this format: I have earned [Amount]"
				+ "\nlet's say you put $500 for constant amount of chicken"
				+ "\nSo the output would be \"I have earned $500\""
				+ "\nMessage: chocalate is the best" + "\nOutput chocalate is the best$500"
				+ "\n So this means remember, after your message, an amount will come!");
		// Throws NumberFormatException for a non-numeric version such as 1.2.3; getDouble gives 0
		// when the key is missing, so any positive version triggers the refresh.
		Double currentver = Double.parseDouble(plugin.getDescription().getVersion());
		Double configver = getConfig().getDouble("version");
		if (currentver > configver) {
			// Removing the stored key lets copyDefaults fill it from the defaults, if they hold
			// one.
			getConfig().set("version", null);
			getConfig().getDefaults();
			getConfig().options().copyDefaults(true);
			saveConfig();
		}
		// Register the kill listeners
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(randomMobKillListener, this);
		pm.registerEvents(constantMobKillListener, this);
		pm.registerEvents(playerKillListener, this);
		// Hook into Vault
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(
				net.milkbowl.vault.economy.Economy.class);
		// Without a provider, econ stays null.
		if (economyProvider != null) {
			econ = economyProvider.getProvider();
		}

	}
	@Override
	public void onDisable() {
		ConsoleCommandSender console = getServer().getConsoleSender();
		console.sendMessage(ChatColor.AQUA+"||||||||||||||||||||||||||||||||||||||"+"\n"+ChatColor.DARK_RED+"\t\t"+ChatColor.AQUA+"|"+ChatColor.RED+"CashControl has stopped successfully"+ChatColor.AQUA+"|"+"\n"+ChatColor.AQUA+"\t\t||||||||||||||||||||||||||||||||||||||");
	}
}
