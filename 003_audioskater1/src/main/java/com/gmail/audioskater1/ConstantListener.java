/*
 * Pays a fixed, configured sum to a player who kills one of a fixed list of animals, monsters and
 * bosses. A single death handler compares the dead entity's type against that list and, for a
 * match, applies four gates in order: a player killer, the global switch Cash.Constant.Monsters
 * Drop Constant Money, a rate string under Cash.Constant.Monsters Constant Cash Rate.<name>, and
 * the cashcontrol.monsterkill permission. The rate is parsed to a double, deposited through the
 * plugin's econ field, and echoed to the killer in chat, rounded for display to at most two
 * decimals. Configuration is read on every matching death rather than cached here, and the only
 * state kept is the plugin reference and the formatter.
 */
package com.gmail.audioskater1;

import java.text.DecimalFormat;

import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

/**
 * Listener with no per-player or per-event state; each death is handled on its own, so the order
 * of events never matters to the result.
 */
public class ConstantListener implements Listener {
	/**
	 * Owning plugin, used for both its configuration and its econ field; assigned once in the
	 * constructor and dereferenced by every matching block, so it must be non-null before any
	 * death event arrives.
	 */
	private Main plugin;
	
	/**
	 * Only stores the plugin; the formatter field is set by its own initializer, which runs before
	 * this body.
	 */
	public ConstantListener(Main instance) {
		plugin = instance;
	}
	
	/**
	 * Pattern #.## shows at most two fraction digits and drops trailing zeros, so 5.0 prints as 5
	 * and 2.456 as 2.46 (DecimalFormat rounds half-even by default). It only shapes the chat text;
	 * the deposit always uses the unrounded parsed value.
	 */
	DecimalFormat format = new DecimalFormat("#.##");
	
	/**
	 * Silences deprecation warnings raised by any call inside this handler.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void ConstantCash(EntityDeathEvent event) {
	// The type checks are separate ifs rather than else-ifs, but a death has exactly one entity
	// type, so at most one block below runs per event.
	if(event.getEntityType() == EntityType.CHICKEN) {
		// instanceof is false for a null killer, so deaths with no recorded player killer, such as
		// falls or kills by other mobs, pay nothing.
		if(event.getEntity().getKiller() instanceof Player) {
			// getBoolean yields false when the path is absent, so a missing switch disables
			// payouts for every type at once.
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				// A missing rate key gives null and skips the payout without any message; only
				// types with a configured rate ever reward.
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Chicken") != null) {
					// Worked example: a rate of "2.456" parses to 2.456, the full 2.456 is
					// deposited, and the message reads You have just earned $2.46. A present but
					// non-numeric value such as "ten" makes parseDouble throw
					// NumberFormatException out of the handler.
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Chicken"));
					// Fetches the killer again rather than reusing the value from the instanceof
					// test; it is the same call on the same entity.
					Player p = event.getEntity().getKiller();
					// Permission is tested only after the rate is parsed, so a malformed rate
					// string throws even when the killer lacks cashcontrol.monsterkill.
					if(p.hasPermission("cashcontrol.monsterkill")) {
						// The account is addressed by the player's name string. Nothing returned
						// by this call is inspected, so the message below is sent whatever the
						// call's outcome.
						plugin.econ.depositPlayer(p.getName(), number);
						// Prefix is [CashControl] with dark red brackets and aqua text, followed
						// by the green earnings line with the formatted amount.
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}

	// Same four gates as the chicken block; only the type constant and the rate key Cow differ.
	if(event.getEntityType() == EntityType.COW) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Cow") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Cow"));
			        Player p = event.getEntity().getKiller();
			        // Without the permission the rate is still read and parsed, but no money moves
			        // and no message is sent.
			        if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// Rate key Ocelot. The on/off flag path is shared by every block, so switching it off stops
	// this type together with all others.
	if(event.getEntityType() == EntityType.OCELOT) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Ocelot") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Ocelot"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// PIG and PIG_ZOMBIE are distinct enum constants, so pigs read only the Pig key and never the
	// Zombie Pigman rate further down.
	if(event.getEntityType() == EntityType.PIG) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Pig") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Pig"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// Config paths are matched by exact text, so the rate must be stored under Sheep; a key
	// spelled sheep reads as null here and pays nothing.
	if(event.getEntityType() == EntityType.SHEEP) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Sheep") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Sheep"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// Rate key Horse; the type test compares enum constants, so there is no string matching on
	// entity names.
	if(event.getEntityType() == EntityType.HORSE) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Horse") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Horse"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// The rate is read twice, once for the null test and once for parsing; both reads go to the
	// same plugin configuration during this single call.
	if(event.getEntityType() == EntityType.SQUID) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Squid") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Squid"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// A rate of "0" passes the null test, deposits 0 and still sends You have just earned $0.
	if(event.getEntityType() == EntityType.BAT) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Bat") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Bat"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// Villagers are paid exactly like hostile types; whether a type rewards depends only on a
	// configured rate existing for it.
	if(event.getEntityType() == EntityType.VILLAGER) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Villager") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Villager"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// MUSHROOM_COW maps to the key Mooshroom, not Mushroom Cow; renaming either side breaks the
	// lookup and the rate reads as null.
	if(event.getEntityType() == EntityType.MUSHROOM_COW) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Mooshroom") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Mooshroom"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// Rate key Enderman; same gates and same message as every other type.
	if(event.getEntityType() == EntityType.ENDERMAN) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Enderman") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Enderman"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// Rate key Wolf; only the entity type is checked, so every wolf death with a player killer is
	// treated the same.
	if(event.getEntityType() == EntityType.WOLF) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Wolf") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Wolf"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// PIG_ZOMBIE reads the key Zombie Pigman, with a space, and is separate from both the Pig and
	// Zombie rates.
	if(event.getEntityType() == EntityType.PIG_ZOMBIE) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Zombie Pigman") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Zombie Pigman"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						// Deposit and message use the same parsed number, so the shown amount
						// differs from the credited one only by display rounding.
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// Rate key Blaze.
	if(event.getEntityType() == EntityType.BLAZE) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Blaze") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Blaze"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}

	// CAVE_SPIDER has its own key Cave Spider with a space; it does not fall back to the Spider
	// rate when its own key is missing.
	if(event.getEntityType() == EntityType.CAVE_SPIDER) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Cave Spider") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Cave Spider"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// Rate key Creeper.
	if(event.getEntityType() == EntityType.CREEPER) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Creeper") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Creeper"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// Rate key Ghast.
	if(event.getEntityType() == EntityType.GHAST) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Ghast") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Ghast"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// MAGMA_CUBE and SLIME are different constants, so Magma Cube and Slime need separate rate
	// keys.
	if(event.getEntityType() == EntityType.MAGMA_CUBE) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Magma Cube") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Magma Cube"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// Rate key Silverfish.
	if(event.getEntityType() == EntityType.SILVERFISH) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Silverfish") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Silverfish"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						// Deposits go to the killer only; no share goes to other players who
						// damaged the entity.
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// Rate key Skeleton.
	if(event.getEntityType() == EntityType.SKELETON) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Skeleton") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Skeleton"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// Rate key Slime; see the Magma Cube block for the separate key that type uses.
	if(event.getEntityType() == EntityType.SLIME) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Slime") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Slime"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// Rate key Spider; cave spiders are handled by their own block above and do not match here.
	if(event.getEntityType() == EntityType.SPIDER) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Spider") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Spider"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// Rate key Witch.
	if(event.getEntityType() == EntityType.WITCH) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Witch") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Witch"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// Matches ZOMBIE only; zombie pigmen are handled by the PIG_ZOMBIE block and never reach this
	// one.
	if(event.getEntityType() == EntityType.ZOMBIE) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Zombie") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Zombie"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// Rate key Iron Golem, with a space between the words.
	if(event.getEntityType() == EntityType.IRON_GOLEM) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Iron Golem") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Iron Golem"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// Rate key Ender Dragon; like every block, it pays only if getKiller reports a player at the
	// moment this death event is handled.
	if(event.getEntityType() == EntityType.ENDER_DRAGON) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Ender Dragon") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Ender Dragon"));
					Player p = event.getEntity().getKiller();
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
	}
	
	// Last type checked. Any entity type outside this list falls through every block, and the
	// handler returns without reading configuration or touching the economy.
	if(event.getEntityType() == EntityType.WITHER) {
		if(event.getEntity().getKiller() instanceof Player) {
			if(plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true) {
				if(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Wither") != null) {
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Constant.Monsters Constant Cash Rate.Wither"));
					Player p = event.getEntity().getKiller();
					// Same permission node as every other type, so one grant enables or removes
					// payouts for all listed entities together.
					if(p.hasPermission("cashcontrol.monsterkill")) {
						plugin.econ.depositPlayer(p.getName(), number);
						p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" 
							+ ChatColor.GREEN + " You have just earned $" + format.format(number));
					}
				}
			}
		}
		}

    }
}
