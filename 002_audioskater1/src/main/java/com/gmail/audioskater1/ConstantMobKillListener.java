/*
 * Pays a fixed reward to a player who kills one of a set list of creatures, with each creature's
 * amount read from the plugin config at the moment of death. The death handler first rejects the
 * case where constant and random rewards are both switched on. It then requires a player killer,
 * maps the dead entity's type to its config key, and skips keys that are empty or absent.
 * calculatePrize turns the stored text into a number and deposits it through the plugin's shared
 * economy handle when the killer holds the monster-kill permission, adding a chat notice only if
 * messages are enabled.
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

public class ConstantMobKillListener implements Listener {
  
  /**
   * Shared plugin handle; both the config and the economy are read through it on every event, so a
   * config reload takes effect on the next death without rebuilding this listener.
   */
  private MainPlugin plugin;
  /**
   * Currency formatter for the JVM's default locale, used only for chat text; under a US locale a
   * reward of 2.5 shows as $2.50.
   */
  NumberFormat format = NumberFormat.getCurrencyInstance();
  
  // the constructor
  public ConstantMobKillListener(MainPlugin instance) {
    // Only the reference is kept here; nothing is read from the plugin until an event fires, so
    // constructing this before the plugin is enabled does not touch the config or economy.
    plugin = instance;
  }

  // Convert a string into float, then give money to the player.
  private void calculatePrize(EntityDeathEvent event, String configKey) {
  // Callers reach here only after the key was checked to be non-empty and non-null, so the value
  // is always parsed; text such as 2.5 gives 2.5f, while non-numeric text makes parseFloat throw
  // NumberFormatException out of the event handler.
  float cash = Float.parseFloat(this.plugin.getConfig().getString(configKey));
    // Non-null because the handler returns earlier unless the killer is a Player.
    Player p = event.getEntity().getKiller();
    // Both branches deposit the same amount and differ only in whether the chat notice is sent, so
    // turning messages off never stops payment; without cashcontrol.monsterkill neither branch
    // runs and the kill earns nothing.
    if (p.hasPermission("cashcontrol.monsterkill") && this.plugin.getConfig().getBoolean("Messages Enabled") == true) {
      // The economy is addressed by player name rather than by the Player object.
      this.plugin.econ.depositPlayer(p.getName(), cash);
      p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned " + format.format(cash));
    } else if (p.hasPermission("cashcontrol.monsterkill")){
      this.plugin.econ.depositPlayer(p.getName(), cash);
    }
  }

  // onEntityDeathEvent
  @EventHandler
  public void ConstantCash(EntityDeathEvent event) {
    // Having both modes on is treated as a config error: it is reported to the console on every
    // death event and no constant reward is paid; with only the random flag on, this listener does
    // nothing.
    if (this.plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true && this.plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") == true) {
      ConsoleCommandSender console = this.plugin.getServer().getConsoleSender();
      console.sendMessage(ChatColor.RED + "Error: You cannot set true for both constant and random monster cash drops."); 
    } else if (this.plugin.getConfig().getBoolean("Cash.Constant.Monsters Drop Constant Money") == true){
      // Deaths with no player killer, such as falls or mob kills, give getKiller() null, which
      // fails instanceof and ends here; this also guarantees calculatePrize a non-null killer.
      if (!(event.getEntity().getKiller() instanceof Player)) { return; }
      // Each branch picks the config key for one entity type; types not listed, including players,
      // fall through every branch and pay nothing.
      if (event.getEntityType() == EntityType.CHICKEN) {
        // Keys are dot paths into nested config sections; this one reads the Chicken entry under
        // Cash, then Constant, then Monsters Constant Cash Rate.
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Chicken";
        // A key set to an empty string disables the reward for that creature; a missing key
        // returns null and is skipped by the next test, so only keys holding text are parsed.
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.COW) {
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Cow";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.OCELOT) {
        // Every branch repeats the same empty-then-null check before calling calculatePrize; only
        // the key string changes.
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Ocelot";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.PIG) {
        String configKey ="Cash.Constant.Monsters Constant Cash Rate.Pig";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.SHEEP) {
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Sheep";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.HORSE) {
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Horse";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.SQUID) {
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Squid";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.BAT) {
        String configKey ="Cash.Constant.Monsters Constant Cash Rate.Bat";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.VILLAGER) {
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Villager";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.MUSHROOM_COW) {
        // The key names do not always match the enum constant: MUSHROOM_COW reads the Mooshroom
        // key, so renaming a config entry means editing the string here, not the enum.
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Mooshroom";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.ENDERMAN) {
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Enderman";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.WOLF) {
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Wolf";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.PIG_ZOMBIE) {
        // PIG_ZOMBIE reads the key Zombie Pigman; the config file must use this exact spelling,
        // spaces included.
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Zombie Pigman";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.BLAZE) {
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Blaze";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.CAVE_SPIDER) {
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Cave Spider";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.CREEPER) {
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Creeper";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.GHAST) {
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Ghast";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.MAGMA_CUBE) {
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Magma Cube";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.SILVERFISH) {
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Silverfish";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.SKELETON) {
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Skeleton";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.SLIME) {
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Slime";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.SPIDER) {
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Spider";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.WITCH) {
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Witch";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.ZOMBIE) {
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Zombie";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if ( event.getEntityType() == EntityType.IRON_GOLEM) {
        // Iron golems, like the passive animals above, share the one Monsters Constant Cash Rate
        // section with hostile mobs.
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Iron Golem";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.ENDER_DRAGON) {
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Ender Dragon";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      } else if (event.getEntityType() == EntityType.WITHER) {
        // Last branch of the chain; adding a creature means adding another branch with its own key
        // in the same section.
        String configKey = "Cash.Constant.Monsters Constant Cash Rate.Wither";
        if ("".equals(this.plugin.getConfig().getString(configKey))) {
          return;
        } else if (this.plugin.getConfig().getString(configKey) != null) {
          calculatePrize(event, configKey);
        }
      }
      
    }
  }
}
