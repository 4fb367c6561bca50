/*
 * Pays rewards through a Vault Economy when enabled: it declares default configuration values for
 * cash rewards, registers three event listeners and looks up the economy service they pay through.
 * The listeners are built at construction, each holding this plugin, and reach the economy and
 * configuration through it, so econ and getConfig() are the state shared across the plugin.
 * onEnable fills in defaults, registers the listeners, resolves the economy and then writes the
 * merged configuration to disk; onDisable only logs.
 */
package com.gmail.audioskater1;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

	/**
	 * Resolved in onEnable and left null when no Economy service is registered; listeners read it
	 * through the plugin reference when an event fires, not when they are built.
	 */
	public Economy econ = null;
	
	/**
	 * Created during field initialisation, before onEnable runs, so econ is still null and no
	 * defaults exist yet when these constructors receive the plugin.
	 */
	public final MobKillListener mobKillListener = new MobKillListener(this);
	public final ConstantListener constantListener = new ConstantListener(this);
	public final PlayerKillListener playerKillListener = new PlayerKillListener(this);

	
	@Override
	public void onEnable(){
		
		// Random payout ranges per creature, in the same "min-max" string form that is split on
		// its hyphen for the player range, so "5-20" means min 5 and max 20. addDefault only
		// supplies a value where the key is absent, so values a server owner has edited are kept.
		getConfig().addDefault("Cash.Random.Randomly Generate Money", true);
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Chicken", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Cow", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Ocelot", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Pig", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Sheep", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Horse", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Squid", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Bat", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Villager", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Mooshroom", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Enderman", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Wolf", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Zombie Pigman", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Blaze", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Cave Spider", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Creeper", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Ghast", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Magma Cube", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Silverfish", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Skeleton", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Slime", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Spider", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Witch", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Zombie", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Iron Golem", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Ender Dragon", "5-20");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Wither", "5-20");
		
		// The constant-mode switch defaults to false, while the random switch above defaults to
		// true.
		getConfig().addDefault("Cash.Constant.Monsters Drop Constant Money", false);
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Chicken", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Cow", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Ocelot", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Pig", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Sheep", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Horse", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Squid", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Bat", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Villager", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Mooshroom", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Enderman", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Wolf", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Zombie Pigman", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Blaze", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Cave Spider", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Creeper", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Ghast", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Magma Cube", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Silverfish", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Skeleton", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Slime", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Spider", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Witch", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Zombie", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Iron Golem", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Ender Dragon", "");
		getConfig().addDefault("Cash.Constant.Monsters Constant Cash Rate.Wither", "");
		
		// Three player-kill modes. PlayerKillListener tests steal, then constant, then random, and
		// runs only the first one that is enabled with a non-null amount, so with these defaults a
		// kill pays a random amount from 5 up to 20.
		getConfig().addDefault("Cash.Players.Steal.Let players take players money by killing them", false);
		getConfig().addDefault("Cash.Players.Steal.How much can they take", "");
		
		getConfig().addDefault("Cash.Players.Constant.Kill Players for Constant Amount of Gold", false);
		getConfig().addDefault("Cash.Players.Constant.How Much Gold Per Kill", "");
		
		getConfig().addDefault("Cash.Players.Random.Kill Players for Random Amount of Gold", true);
		getConfig().addDefault("Cash.Players.Random.Kill Players for a Random Amount of Gold in the range of", "5-20");
		
		
		// The listeners are registered before the economy lookup, but they only touch econ from
		// their event handlers.
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(mobKillListener, this);
		pm.registerEvents(constantListener, this);
		pm.registerEvents(playerKillListener, this);
		getLogger().info("CashControl has started successfully.");
		
		// getRegistration returns null when no plugin has registered an Economy service with
		// Bukkit's services manager.
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
		if (economyProvider != null) {
				econ = economyProvider.getProvider();
		}
		
		// copyDefaults(true) makes the defaults above part of the saved configuration, so
		// saveConfig writes every key into config.yml, including keys added later.
		// saveDefaultConfig only copies the bundled file when none exists yet.
		this.getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		saveConfig();
	}
	
	@Override
	public void onDisable(){
		getLogger().info("CashControl has stopped successfully.");
	}
}
