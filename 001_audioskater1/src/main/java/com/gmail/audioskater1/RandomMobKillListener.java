/*
 * Pays a player a random amount of money when they kill one of a fixed set of animals and
 * monsters, if random payouts are switched on in the config. onMobDeath checks that switch and
 * that the killer is a player. It then maps the dead entity's type to a per-mob config key holding
 * a range written min-max, and passes that key to calculatePrize. calculatePrize parses the range,
 * draws an amount and pays it through the plugin's economy with a chat message. It pays only when
 * the killer has the cashcontrol.monsterkill permission and an economy is present. Config values
 * are read from the Main instance on each event rather than kept in fields.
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

//Random Payout
//Payout is based on the configured range for each mob

public final class RandomMobKillListener implements Listener {

    /**
     * Main instance given at construction; it supplies the config, the console sender and the econ
     * field used for payouts.
     */
    private Main plugin;
    /**
     * Currency formatter for the default locale, used only to render the paid amount in chat, so
     * the amount is shown with that locale's currency symbol and rounding.
     */
    NumberFormat format = NumberFormat.getCurrencyInstance();

    public RandomMobKillListener(Main instance){
        plugin = instance;
    }

    /**
     * Reads the min-max range under configKey, draws an amount and pays the killer of the event's
     * entity. Callers have already made sure the killer is a Player and the key holds a value;
     * each call reads the config value again.
     */
    private void calculatePrize(EntityDeathEvent event, String configKey) {
        // The dash is the only separator, so a negative bound such as -5-10 splits into an empty
        // first part, 5 and 10. The empty part then fails in Float.parseFloat with
        // NumberFormatException.
        String[] parts = plugin.getConfig().getString(configKey).split("-");
        // A value without a dash, such as 20 or an empty string, is reported on the server console
        // and pays nothing.
        if (!plugin.getConfig().getString(configKey).contains("-")) {
            ConsoleCommandSender console = plugin.getServer().getConsoleSender();
            console.sendMessage(ChatColor.RED + "Error: Random ranges must be in this format: #-#");
            return;
        }
        if (plugin.getConfig().getString(configKey) == null) {
            return;
        }
        // A trailing dash, as in 5-, leaves one part because split drops trailing empty strings,
        // so parts[1] throws ArrayIndexOutOfBoundsException. Text after a second dash is ignored,
        // so 5-20-30 reads as 5-20.
        String min = parts[0];
        String max = parts[1];
        // Bounds are parsed as floats and widened to double when mixed with Math.random(); a
        // non-numeric bound throws NumberFormatException before anything is paid.
        float maxAmount = Float.parseFloat(max);
        float minAmount = Float.parseFloat(min);
        // For "5-20", Math.random() * 20 lies in [0, 20). Draws under 5 (a 25% chance) are drawn
        // again from [5, 20), so the payout spans [5, 20) evenly.
        double number = Math.random() * maxAmount;

        // If number is below minimum, draw it again between minimum and maximum
        if (number < minAmount) {
            // With the bounds reversed, as in 20-5, every first draw is below 5 and so below 20,
            // and is redrawn as 20 + (5 - 20) * r. That gives an amount in (5, 20].
            number = (minAmount + ((maxAmount - minAmount) * Math.random()));
        }
        // Not null here, because onMobDeath returns early unless the killer is a Player.
        Player p = event.getEntity().getKiller();
        // The amount is drawn first, but nothing is paid or sent without cashcontrol.monsterkill
        // or an economy.
        if (p.hasPermission("cashcontrol.monsterkill") && plugin.econ != null) {
            // The deposit's result is not read, so the chat message below is sent whatever the
            // economy returns.
            plugin.econ.depositPlayer(p.getName(), number);
            // The player sees the unrounded double formatted as currency, so a draw of 7.4861
            // shows as that currency's rounded amount while the deposit uses the full value.
            p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]"
                    + ChatColor.GREEN + " You have just earned " + format.format(number));
        }
    }

    // This is the block that reacts to mobs death
    @EventHandler
    public void onMobDeath(EntityDeathEvent event) {

        // Randomly generate money? - This is if they want to randomly generate money
        if (plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") == false) {
            // Checked first, so with the switch off no per-mob key is read and no killer lookup
            // happens.
            return;
        }

        // Does the mob have a killer
        if (!(event.getEntity().getKiller() instanceof Player)) {
            // getKiller returns null when no player killed the entity, and null fails instanceof.
            // As a result, mob deaths from fire, falls or other mobs pay nothing.
            return;
        }

        // Each branch maps one entity type to its own config key; types not listed fall through
        // and pay nothing. Chicken checks only for null, so an empty Chicken range reaches
        // calculatePrize and prints the format error on the console, while the other mobs return
        // silently.
        if (event.getEntityType() == EntityType.CHICKEN) {

            String configKey = "Cash.Random.Monsters Range of Random Numbers.Chicken";
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);


        } else if (event.getEntityType() == EntityType.COW) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Cow";
            // An empty range switches a mob off. The constant-first "".equals form returns false
            // for a null value instead of throwing, so null is caught by the next check.
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);

        } else if (event.getEntityType() == EntityType.OCELOT) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Ocelot";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);

        } else if (event.getEntityType() == EntityType.PIG) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Pig";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);

        } else if (event.getEntityType() == EntityType.SHEEP) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Sheep";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);

        } else if (event.getEntityType() == EntityType.HORSE) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Horse";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);

        } else if (event.getEntityType() == EntityType.SQUID) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Squid";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        } else if (event.getEntityType() == EntityType.BAT) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Bat";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        } else if (event.getEntityType() == EntityType.VILLAGER) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Villager";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        } else if (event.getEntityType() == EntityType.MUSHROOM_COW) {
            // Key names need not match enum names: MUSHROOM_COW reads the Mooshroom key.
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Mooshroom";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        } else if (event.getEntityType() == EntityType.ENDERMAN) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Enderman";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        } else if (event.getEntityType() == EntityType.WOLF) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Wolf";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        } else if (event.getEntityType() == EntityType.PIG_ZOMBIE) {
            // PIG_ZOMBIE reads the Zombie Pigman key, so renaming either side breaks the link
            // between the mob and its range.
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Zombie Pigman";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        } else if (event.getEntityType() == EntityType.BLAZE) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Blaze";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        } else if (event.getEntityType() == EntityType.CAVE_SPIDER) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Cave Spider";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        } else if (event.getEntityType() == EntityType.CREEPER) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Creeper";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        } else if (event.getEntityType() == EntityType.GHAST) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Ghast";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        } else if (event.getEntityType() == EntityType.MAGMA_CUBE) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Magma Cube";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        } else if (event.getEntityType() == EntityType.SILVERFISH) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Silverfish";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        } else if (event.getEntityType() == EntityType.SKELETON) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Skeleton";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        } else if (event.getEntityType() == EntityType.SLIME) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Slime";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        } else if (event.getEntityType() == EntityType.SPIDER) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Spider";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        } else if (event.getEntityType() == EntityType.WITCH) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Witch";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        } else if (event.getEntityType() == EntityType.ZOMBIE) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Zombie";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        } else if (event.getEntityType() == EntityType.IRON_GOLEM) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Iron Golem";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        } else if (event.getEntityType() == EntityType.ENDER_DRAGON) {
            // Boss kills use the same single draw as any other mob; a larger payout comes only
            // from a wider range such as 500-1000, which pays evenly between 500 and 1000.
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Ender Dragon";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        } else if (event.getEntityType() == EntityType.WITHER) {
            String configKey = "Cash.Random.Monsters Range of Random Numbers.Wither";
            if ("".equals(plugin.getConfig().getString(configKey))) {
                return;
            }
            if (plugin.getConfig().getString(configKey) == null) {
                return;
            }
            calculatePrize(event, configKey);
        }
    }
}
