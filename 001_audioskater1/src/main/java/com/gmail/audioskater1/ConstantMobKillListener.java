/*
 * Pays a fixed, configured amount of money to the player who kills one of a listed set of mob
 * types, but only while constant-cash mode is on. The death handler checks the mode flags and
 * requires a player killer. It then maps the entity type to a key under Cash.Constant.Monsters
 * Constant Cash Rate and hands that key to calculatePrize, which parses the value, deposits it
 * through the Vault economy held in Main's econ field, and messages the player. Main constructs
 * and registers the listener, and econ stays null until Main finds a provider, so payouts depend
 * on that shared state. Nothing is kept between events.
 */
package com.gmail.audioskater1;

import java.text.NumberFormat;

import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class ConstantMobKillListener implements Listener
{
	
	
	/**
	 * Set once by the constructor and used for config reads, the console sender and the shared
	 * econ field.
	 */
	private Main plugin;
	/**
	 * Currency formatter for the JVM default locale, shared by every event this listener handles;
	 * under a US locale 12.5 prints as $12.50.
	 */
	NumberFormat cashFormat = NumberFormat.getCurrencyInstance();
	
	public ConstantMobKillListener(Main instance)
	{
		plugin = instance;
	}
	
	/**
	 * The caller guarantees that the killer is a Player and that the value at configKey is
	 * non-null and non-empty. The value is read as a string and parsed as a float, so "12.5"
	 * yields 12.5. A non-numeric value makes Float.parseFloat throw NumberFormatException out of
	 * the event handler. The parse runs before the permission check, so this happens even for
	 * killers who could not be paid.
	 */
	private void calculatePrize(EntityDeathEvent event, String configKey)
	{
		float cash = Float.parseFloat(plugin.getConfig().getString(configKey));
		
		Player p = event.getEntity().getKiller();
		// Money moves only when the killer holds cashcontrol.monsterkill and Main found an Economy
		// provider; otherwise the kill is ignored and no message is sent.
		if(p.hasPermission("cashcontrol.monsterkill") && plugin.econ != null)
		{
			// The deposit is by player name, and the message below reports the same float, e.g. a
			// rate of 12.5 gives You have just earned $12.50 under a US locale.
			plugin.econ.depositPlayer(p.getName(), cash);
			p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned " + cashFormat.format(cash));
		}
	}
	
	/**
	 * Bukkit calls this for every entity death once Main registers the listener. The guards run in
	 * a fixed order: conflicting flags first, then the constant flag, then the killer type.
	 * Because of that order, a misconfiguration is reported even for deaths that would otherwise
	 * be ignored.
	 */
	@EventHandler
	public void ConstantCash(EntityDeathEvent event)
	{
		// Both modes set true counts as a config error: a console message is sent on every single
		// death and nothing is paid by this listener.
		if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money"))
		{
			ConsoleCommandSender console = plugin.getServer().getConsoleSender();
			console.sendMessage(ChatColor.RED + "Error: " + "You cannot set true for both constant and random monster cash drops.");
			return;
		}
		
		//continue to bukkit if we're not using constant cash
		if(!plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money"))
		{
			// Main's defaults set constant mode to false, so with a fresh config every death stops
			// here.
			return;
		}
		
		//return to bukkit if the killer is not a player
		if(!(event.getEntity().getKiller() instanceof Player))
		{
			// getKiller returns null when no player did the killing, and instanceof rejects null.
			// That is what lets calculatePrize use the killer without its own null check.
			return;
		}
		
		
		
		// Each branch maps one EntityType to its rate key, using the same key names Main registers
		// as defaults. Entity types not listed, players included, reach the end of the chain and
		// pay nothing.
		if (event.getEntityType() == EntityType.CHICKEN)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Chicken";
			
			// An empty string is Main's default for every rate, so an unconfigured mob pays
			// nothing. The literal is written first so that a null value does not throw here.
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
				
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				// A null result from getString also skips payment, so only a non-empty value
				// reaches calculatePrize.
				calculatePrize(event, configKey);
			}
		}
		
		else if (event.getEntityType() == EntityType.COW)
		{
			// The remaining branches repeat the chicken pattern; only the last key segment
			// changes, and it must match config.yml character for character.
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Cow";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
				
			}
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.OCELOT)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Ocelot";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.PIG)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Pig";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.SHEEP)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Sheep";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.HORSE)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Horse";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.SQUID)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Squid";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.BAT)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Bat";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.VILLAGER)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Villager";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.MUSHROOM_COW)
		{
			// The key segment is Mooshroom even though the enum constant is MUSHROOM_COW, so the
			// config must use the key name, not the enum name.
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Mooshroom";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.ENDERMAN)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Enderman";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.WOLF)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Wolf";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.PIG_ZOMBIE)
		{
			// PIG_ZOMBIE reads the key segment Zombie Pigman, which keeps its space.
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Zombie Pigman";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.BLAZE)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Blaze";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.CAVE_SPIDER)
		{
			// Multi-word segments keep the space, as with Cave Spider, Magma Cube, Iron Golem and
			// Ender Dragon.
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Cave Spider";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.CREEPER)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Creeper";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.GHAST)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Ghast";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.MAGMA_CUBE)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Magma Cube";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.SILVERFISH)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Silverfish";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.SKELETON)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Skeleton";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.SLIME)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Slime";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.SPIDER)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Spider";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.WITCH)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Witch";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.ZOMBIE)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Zombie";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.IRON_GOLEM)
		{
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Iron Golem";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		else if(event.getEntityType() == EntityType.ENDER_DRAGON)
		{
			// ENDER_DRAGON and WITHER are the last two types checked; a death of any type not
			// named here skips every branch.
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Ender Dragon";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}
		
		

		else if(event.getEntityType() == EntityType.WITHER)
		{
			// After this final branch the handler simply returns, and no other listener state
			// changes.
			String configKey = "Cash.Constant.Monsters Constant Cash Rate.Wither";
			
			if("".equals(plugin.getConfig().getString(configKey)))
			{
				return;
			}
			
			else if(plugin.getConfig().getString(configKey) != null)
			{
				calculatePrize(event, configKey);
			}
		}

	}
}
