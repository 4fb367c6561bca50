/*
 * Bukkit plugin entry class that sets up the cash config, wires three kill listeners and a Vault
 * economy, and serves the bounty commands. onEnable registers a default for each config key,
 * writes config.yml, registers the listeners, and then looks up the Economy provider into econ.
 * The listeners reach econ through this plugin reference. The listeners are built in field
 * initializers with this plugin, before onEnable runs. onCommand handles /bounty, which records
 * one Bounty per online target in bountyList, and /bountylist, which sends every stored bounty to
 * the sender.
 */
package com.gmail.audioskater1;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin
{
	
	/**
	 * Assigned only at the end of onEnable, and it stays null when no Economy provider is
	 * registered, so readers such as ConstantMobKillListener check it for null.
	 */
	public Economy econ = null;
	
	
	
	//instances of the listeners
	public final RandomMobKillListener randomMobKillListener = new RandomMobKillListener(this);
	/**
	 * Field initializers run during construction, before onEnable. Each listener therefore
	 * receives this plugin before config defaults or econ exist, and the listeners start handling
	 * events only once onEnable registers them.
	 */
	public final ConstantMobKillListener constantMobKillListener = new ConstantMobKillListener(this);
	public final PlayerKillListener playerKillListener = new PlayerKillListener(this);
	
	/**
	 * Keyed by the target's name as returned by getPlayer, so a second bounty on the same player
	 * replaces the first.
	 */
	public final HashMap<String, Bounty> bountyList = new HashMap<String, Bounty>();
	
	/**
	 * Defaults are registered before the save so that they can be copied. The listeners are
	 * registered before econ is looked up.
	 */
	public void onEnable()
	{
		ConsoleCommandSender console = this.getServer().getConsoleSender();
		console.sendMessage(ChatColor.AQUA + "||||||||||||||||||||||||||||||||||||||\n"
						 + ChatColor.DARK_RED + "\t\t" + ChatColor.AQUA + "|" + ChatColor.RED 
						 + "CashControl has started successfully" + ChatColor.AQUA + "|\n"
						 + ChatColor.AQUA + "\t\t||||||||||||||||||||||||||||||||||||||");
		
		 	
		// Checked before saveConfig creates the file, so exists() tells whether config.yml was
		// present at this start. That decides whether defaults are copied.
		File file = new File(getDataFolder(), "config.yml");
		//config.yml
		getConfig().addDefault("Cash.Random.Randomly Generate Money", true);
		// Bukkit writes this header text at the top of config.yml when the config is saved.
		getConfig().options().header("Every monster under 'Monsters Range of Random Numbers' must be in the format of #-#, such as 5-20\n This also applies for random cash drop by player kill.\n For Tax: 0.5 = 50% meaning if they put a bounty for 500, the server will take away 750.\n Under the players section, only one of them must be true, except for bounties.");
		// The range keys list the same mobs as the constant section below, so both modes cover the
		// same entity set.
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Chicken", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Cow", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Ocelot", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Pig", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Sheep", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Horse", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Squid", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Bat", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Villager", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Mooshroom", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Enderman", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Wolf", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Zombie Pigman", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Blaze", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Cave Spider", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Creeper", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Ghast", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Magma Cube", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Silverfish", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Skeleton", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Slime", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Spider", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Witch", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Zombie", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Iron Golem", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Ender Dragon", "");
		getConfig().addDefault("Cash.Random.Monsters Range of Random Numbers.Wither", "");
		
		
		//constant
		getConfig().addDefault("Cash.Constant.Monsters Drop Constant Money", false);
		// Empty rates are skipped by ConstantMobKillListener; a set rate must parse as a float,
		// such as 12.5.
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
		
		// The player-kill values are stored as strings even when numeric, such as the fine of 100
		// and the tax of 0.3, so whatever reads them must parse them.
		getConfig().addDefault("Cash.Players.Steal.Let players take players money by killing them", false);
		getConfig().addDefault("Cash.Players.Steal.How much can they take", "");
		
		getConfig().addDefault("Cash.Players.Fine.Give a fine to players who kill other players", false); //Give fines
		getConfig().addDefault("Cash.Players.Fine.Fine amount", "100"); //how much for fine
		
		getConfig().addDefault("Cash.Players.Constant.Kill Players for Constant Amount of Gold", false);
		getConfig().addDefault("Cash.Players.Constant.How Much Gold Per Kill", "");
		
		getConfig().addDefault("Cash.Players.Random.Kill Players for Random Amount of Gold", true);
		getConfig().addDefault("Cash.Players.Random.Kill Players for a Random Amount of Gold in the range of", ""); //how much cash
		
		getConfig().addDefault("Cash.Players.Bounty.Let players put bounties on each other", true);
		getConfig().addDefault("Cash.Players.Bounty.Tax", "0.3");
		
		// Defaults are copied into the file only on the first start. When config.yml already
		// exists, saveConfig writes back the loaded values without adding new keys, while
		// getConfig reads still fall back to the defaults registered above.
		if (file.exists() == false)
		{
		  getConfig().options().copyDefaults(true);
		}
		saveConfig();

		//register events
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(this.randomMobKillListener, this);
		pm.registerEvents(this.constantMobKillListener, this);
		pm.registerEvents(this.playerKillListener, this);
		
		
		
		// set up the economy provider with vault
		RegisteredServiceProvider<Economy> economyProvider =
				getServer().getServicesManager().getRegistration(Economy.class);
		
		// Without an Economy provider the registration is null, econ keeps its null value, and the
		// plugin still finishes enabling.
		if (economyProvider != null) 
		{
				
			econ = economyProvider.getProvider();
				
		}
		
		
	}
	
	/**
	 * Only sends a banner to the console.
	 */
	public void onDisable() 
	{
		ConsoleCommandSender console = this.getServer().getConsoleSender();
		console.sendMessage(ChatColor.AQUA + "||||||||||||||||||||||||||||||||||||||\n"
						 + ChatColor.DARK_RED + "\t\t" + ChatColor.AQUA + "|" + ChatColor.RED 
						 + "CashControl has stopped successfully" + ChatColor.AQUA + "|\n"
						 + ChatColor.AQUA + "\t\t||||||||||||||||||||||||||||||||||||||");
	}
	
	/**
	 * Returns true for handled commands and false otherwise. Under Bukkit's convention a false
	 * return makes the server show the command's usage; for /bounty only a non-numeric amount
	 * returns false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(cmd.getName().equalsIgnoreCase("bounty"))
		{
			Bounty bounty;
			// Only the two-argument form, player then amount, does anything; any other count
			// returns true with no reply.
			if(args.length == 2)
			{
				float amount;
				try
				{
					amount = Float.parseFloat(args[1]);
				}
				catch(NumberFormatException e)
				{
					return false;
				}
				// Rejects values that parseFloat accepts but that are not usable amounts, e.g.
				// NaN, Infinity or -5, by returning true silently.
				if(Float.isNaN(amount) || Float.isInfinite(amount) || amount <= 0.0f)
				{
					return true;
				}
				bounty = new Bounty();
				// The target name is stored as typed, before it is checked against online players.
				bounty.setKillerPlayerName(args[0]);
				bounty.setAmount(amount);
				bounty.setBountyOwner(sender.getName());
				
				//at this point, verify that we have a valid player name to use for a bounty
				Player player = getServer().getPlayer(bounty.getKillerPlayerName());
				
				// An offline or unknown name gives null, and the bounty is dropped without any
				// message to the sender.
				if(player != null)
				{
					// Keyed by player.getName() rather than args[0], so every bounty on one player
					// lands on the server's spelling of the name.
					this.bountyList.put(player.getName(), bounty);
				}
				
			}
			return true;
		}
		//bounty list command
		else if(cmd.getName().equalsIgnoreCase("bountylist"))
		{
			// Iterates in HashMap order, so the listing order is unspecified.
			Iterator<Bounty> it = this.bountyList.values().iterator();
			NumberFormat formatter = NumberFormat.getCurrencyInstance();
			ArrayList<String> messages = new ArrayList<String>();
			while(it.hasNext())
			{
				Bounty bounty = it.next();
				// Shows the target as it was typed and the amount in the default-locale currency,
				// e.g. 50 becomes $50.00 under a US locale.
				messages.add("Player: " + bounty.getKillerPlayerName() + " Bounty Amount: " + formatter.format(bounty.getAmount()));
				
			}
			
			// With no bounties stored the array is empty and the sender receives no lines.
			sender.sendMessage(messages.toArray(new String[messages.size()]));
			return true;
		}
		
		// Any other command routed to this plugin returns false.
		return false;
		
		
	}
}
