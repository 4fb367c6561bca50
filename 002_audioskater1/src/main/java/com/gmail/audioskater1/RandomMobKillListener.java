/*
 * Pays a player a random amount of money for killing one of a fixed set of mob types, unless the
 * mob's UUID is in the plugin's shared spawnerList, which the Spawner listener adds to. onMobDeath
 * checks the global on/off switch, requires a Player killer, and picks the branch for the entity
 * type. Each branch skips a missing or empty config entry and otherwise hands its per-mob key to
 * calculatePrize. calculatePrize reads a "min-max" range from that key, draws an amount, deposits
 * it through plugin.econ and, if messages are enabled, tells the player.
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

public final class RandomMobKillListener implements Listener{

    /**
     * Shared plugin instance; supplies the config, the economy hook (econ) and spawnerList, and is
     * read on every death event.
     */
    private MainPlugin plugin;
   
    /**
     * The caller must pass the running plugin; every handler call dereferences it.
     */
    public RandomMobKillListener(MainPlugin instance) {
        plugin = instance;
    }

	/**
	 * Currency formatter for the default locale, so the amount in the chat message is rounded to
	 * that currency's usual number of decimals.
	 */
	NumberFormat format = NumberFormat.getCurrencyInstance();


	/**
	 * Expects configKey to name a "min-max" string and the event's killer to be a Player, which
	 * onMobDeath has already checked; it pays nothing and only logs to the console when the range
	 * has no dash.
	 */
	private void calculatePrize(EntityDeathEvent event, String configKey){

	    // First, split the range from the string retrieved from the config.
	    String[] parts = plugin.getConfig().getString(configKey).split("-");

        // Check for dash
        if(!plugin.getConfig().getString(configKey).contains("-")){
            // A value without a dash is reported on the server console, not to the player, and the
            // kill earns nothing.
            ConsoleCommandSender console = plugin.getServer().getConsoleSender();
            console.sendMessage(ChatColor.RED + "Error: Random ranges must be in this format: #-#");
            return;
        }

        // Maybe that part of the config was deleted, so return
        if(plugin.getConfig().getString(configKey) == null) return;

        // Get our range positions
        String min = parts[0];
        // Only the first two pieces are used, so "5-10-20" gives min "5" and max "10".
        String max = parts[1];

	    // Float.parseFloat throws NumberFormatException if either half is not a number, so the
	    // config values must be plain numbers.
	    float maxAmount = Float.parseFloat(max);
	    float minAmount = Float.parseFloat(min);
		// Draws from [0, max). A draw below min is drawn again from [min, max). With "5-10" a draw
		// of 3.2 becomes 5 + 5*r, so the result stays between 5 and 10, evenly spread.
		double number = Math.random() * maxAmount;
		// With min 0 the redraw never happens, because the first draw is never below 0; with
		// "0-10" the result is simply a number in [0, 10).
		if (number < minAmount) number = minAmount + ((maxAmount - minAmount) * Math.random());

		// Not null here: onMobDeath only calls in after confirming the killer is a Player.
		Player p = event.getEntity().getKiller();
		// Both the permission and the "Messages Enabled" flag are needed for the chat message; the
		// deposit is the unrounded double, so a draw of 7.456 is paid in full but shown rounded by
		// the currency formatter.
		if (p.hasPermission("cashcontrol.monsterkill") && plugin.getConfig().getBoolean("Messages Enabled")) {
			// The account is addressed by player name, not UUID.
			plugin.econ.depositPlayer(p.getName(), number);
			p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned " + format.format(number));
		} else
        if(p.hasPermission("cashcontrol.monsterkill")){
        	plugin.econ.depositPlayer(p.getName(), number);
        }
	}




	/**
	 * Runs on every entity death; all work after the first two checks depends on the entity type
	 * and on spawnerList.
	 */
	@EventHandler
	public void onMobDeath(EntityDeathEvent event){
    	// Check if the config opted out
    	if(!plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money")) return;

        // Deaths with no killer or a non-player killer, such as a mob or the environment, pay
        // nothing.
        if (event.getEntity().getKiller() instanceof Player) {


            // The branches form one else-if chain, so at most one runs per death; because each
            // also tests spawnerList, a spawner-marked mob matches none and earns nothing.
            if(event.getEntityType() == EntityType.CHICKEN && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
                // Config keys are "Cash.Random.Monsters Range of Random Numbers." plus a display
                // name for the mob type.
                String configKey = "Cash.Random.Monsters Range of Random Numbers.Chicken";

                // Nothing saved in config, don't make money
                if(plugin.getConfig().getString(configKey) == null) return;

                // Unlike the other branches, this one does not skip an empty string, so an empty
                // Chicken range reaches calculatePrize and hits its missing-dash message.
                calculatePrize(event, configKey);

            } else
            if(event.getEntityType() == EntityType.COW && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
                String configKey = "Cash.Random.Monsters Range of Random Numbers.Cow";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                // A missing key returns null; skipping it keeps calculatePrize from reading a
                // range that is not there.
                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

            } else
            if(event.getEntityType() == EntityType.OCELOT && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
                String configKey = "Cash.Random.Monsters Range of Random Numbers.Ocelot";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

            } else
            if(event.getEntityType() == EntityType.PIG && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
                String configKey = "Cash.Random.Monsters Range of Random Numbers.Pig";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

            } else
            if(event.getEntityType() == EntityType.SHEEP && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
                String configKey = "Cash.Random.Monsters Range of Random Numbers.Sheep";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

            } else
            if(event.getEntityType() == EntityType.HORSE && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
                String configKey = "Cash.Random.Monsters Range of Random Numbers.Horse";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

            } else
            if(event.getEntityType() == EntityType.SQUID && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
                String configKey = "Cash.Random.Monsters Range of Random Numbers.Squid";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

            } else
            if(event.getEntityType() == EntityType.BAT && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
                String configKey = "Cash.Random.Monsters Range of Random Numbers.Bat";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

            } else
            if(event.getEntityType() == EntityType.VILLAGER && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
                String configKey = "Cash.Random.Monsters Range of Random Numbers.Villager";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

            } else
            if(event.getEntityType() == EntityType.MUSHROOM_COW && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
                // Config names are not always the enum names: MUSHROOM_COW reads the "Mooshroom"
                // entry.
                String configKey = "Cash.Random.Monsters Range of Random Numbers.Mooshroom";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

            } else
        	if(event.getEntityType() == EntityType.ENDERMAN && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
        		// Same pattern as above: an empty entry ends the handler, a missing one falls
        		// through without paying.
        		String configKey = "Cash.Random.Monsters Range of Random Numbers.Enderman";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

        	} else
        	if(event.getEntityType() == EntityType.WOLF && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
        		String configKey = "Cash.Random.Monsters Range of Random Numbers.Wolf";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

        	} else
        	if(event.getEntityType() == EntityType.PIG_ZOMBIE && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
        		// PIG_ZOMBIE reads the "Zombie Pigman" entry.
        		String configKey = "Cash.Random.Monsters Range of Random Numbers.Zombie Pigman";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

        	} else
        	if(event.getEntityType() == EntityType.BLAZE && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
        		String configKey = "Cash.Random.Monsters Range of Random Numbers.Blaze";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

        	} else
        	if(event.getEntityType() == EntityType.CAVE_SPIDER && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
        		String configKey = "Cash.Random.Monsters Range of Random Numbers.Cave Spider";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

        	} else
        	if(event.getEntityType() == EntityType.CREEPER && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
        		String configKey = "Cash.Random.Monsters Range of Random Numbers.Creeper";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

        	} else
        	if(event.getEntityType() == EntityType.GHAST && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
        		String configKey = "Cash.Random.Monsters Range of Random Numbers.Ghast";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

        	} else
        	if(event.getEntityType() == EntityType.MAGMA_CUBE && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
        		String configKey = "Cash.Random.Monsters Range of Random Numbers.Magma Cube";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

        	} else
        	if(event.getEntityType() == EntityType.SILVERFISH && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
        		String configKey = "Cash.Random.Monsters Range of Random Numbers.Silverfish";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

        	} else
        	if(event.getEntityType() == EntityType.SKELETON && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
        		String configKey = "Cash.Random.Monsters Range of Random Numbers.Skeleton";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

        	} else
        	if(event.getEntityType() == EntityType.SLIME && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
        		String configKey = "Cash.Random.Monsters Range of Random Numbers.Slime";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

        	} else
        	if(event.getEntityType() == EntityType.SPIDER && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
        		String configKey = "Cash.Random.Monsters Range of Random Numbers.Spider";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

        	} else
        	if(event.getEntityType() == EntityType.WITCH && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
        		String configKey = "Cash.Random.Monsters Range of Random Numbers.Witch";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

            } else
            if(event.getEntityType() == EntityType.ZOMBIE && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
                // ZOMBIE is checked after WITCH; since each branch compares one exact type, the
                // order of the branches does not change which one matches.
                String configKey = "Cash.Random.Monsters Range of Random Numbers.Zombie";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

        	} else
        	if(event.getEntityType() == EntityType.IRON_GOLEM && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
        		String configKey = "Cash.Random.Monsters Range of Random Numbers.Iron Golem";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

        	} else
        	if(event.getEntityType() == EntityType.ENDER_DRAGON && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
        		// The Ender Dragon and Wither use the same range lookup as ordinary mobs, so their
        		// payout is set only by their config entries.
        		String configKey = "Cash.Random.Monsters Range of Random Numbers.Ender Dragon";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

        	} else
        	if(event.getEntityType() == EntityType.WITHER && !plugin.spawnerList.contains(event.getEntity().getUniqueId())){
        		// Last branch; any entity type not listed in this chain pays nothing even when a
        		// config entry exists for it.
        		String configKey = "Cash.Random.Monsters Range of Random Numbers.Wither";

                // Range is empty
                if("".equals(plugin.getConfig().getString(configKey))) return;

                if(plugin.getConfig().getString(configKey) != null)
                    calculatePrize(event, configKey);

        	}
		}

    }
}
