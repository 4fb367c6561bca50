/*
 * Pays a player a random amount of money when they kill one of a fixed set of entity types, using
 * ranges set in the plugin's config. Bukkit calls onMobDeath for each entity death, and a run of
 * independent type checks picks the block for the dead entity. That block reads the "Cash.Random"
 * settings, draws an amount, deposits it through the plugin's econ object under the killer's name,
 * and sends a chat message. Every block repeats the same steps and differs only in the entity type
 * and the config key it reads. The plugin instance and the shared DecimalFormat are the only state
 * kept between calls.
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
 * Receives events only once an instance is registered with the server's plugin manager, since
 * constructing it does not subscribe it. It holds no per-player state, so one instance can serve
 * every death.
 */
public final class MobKillListener implements Listener {
/**
 * The plugin whose config and econ object every payout uses. It is assigned once in the
 * constructor and read on each matching death.
 */
private Main plugin;
/**
 * Formats only the amount shown in chat, with at most two decimals and no trailing zeros: 18.0
 * prints as "18", 12.5 as "12.5", and 7.125 as "7.12" under DecimalFormat's default half-even
 * rounding. The deposit itself gets the unrounded double, and one instance serves every call.
 */
DecimalFormat format = new DecimalFormat ("#.##");
/**
 * Stores the plugin and reads nothing yet, so the range strings and the toggle are looked up fresh
 * from the config on each death rather than cached here.
 */
public MobKillListener(Main instance) {
	plugin = instance;
}

/**
 * Bukkit finds this handler through the annotation and its single EntityDeathEvent parameter. The
 * type checks below are separate ifs rather than an else-if chain, but a dead entity has one type,
 * so at most one block runs. Every check is still evaluated on each death, and deaths of unlisted
 * types pass through with no effect.
 */
@EventHandler
public void onMobDeath(EntityDeathEvent event) {
	
	//Chicken
	if (event.getEntityType() == EntityType.CHICKEN) {
		// The killer check comes first, so the killer below is never null. Bukkit's
		// getBoolean gives false when the toggle key is absent, which switches off all payouts.
		// getString gives null when the per-type key is absent, which skips only this type.
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Chicken") != null) {
		// Read a second time after the null test in the condition above. Both reads go to the same
		// config key, so they agree unless the config changes in between.
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Chicken");
		// The value must be two numbers joined by a single '-', as in "5-20". With no '-' (for
		// example "5"), parts[1] throws ArrayIndexOutOfBoundsException. A leading minus, as in
		// "-5-20", gives an empty first part. A doubled '-' gives an empty second part.
		String[] parts = range.split("-");
		// Parts after the second are dropped, so "5-20-30" pays from 5 to 20. A trailing '-', as
		// in "5-", leaves just one part because split removes trailing empty strings, and parts[1]
		// then throws.
		String min = parts[0];
		String max = parts[1];
		// The second number is parsed before the first, so when both are malformed the
		// NumberFormatException reports the second. Leading and trailing spaces are ignored by
		// parseDouble, so "5 - 20" reads as 5 and 20.
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		// Math.random() is in [0, 1), so the amount is scaled by the second number alone. For
		// "5-20", a draw of 0.25 gives 5.0 and a draw of 0.9 gives 18.0. A draw under the first
		// number is raised to it, so the amount lies from 5 up to just under 20.
		double number = Math.random() * maxDouble;
		// The clamp piles every low draw onto the first number: for "5-20" any random value under
		// 0.25 yields exactly 5, so about a quarter of kills pay the minimum. When the first
		// number exceeds the second, as in "20-5", every draw is below 20 and the payout is always
		// 20.
		if (number < minDouble) {
			number = minDouble;
		}
		// getKiller already returns a Player, so the instanceof test in the condition served as
		// the null check and guarantees p is non-null here. The killer is fetched again rather
		// than kept from that test.
		Player p = event.getEntity().getKiller();
		// The amount is drawn before this test, so a killer without the permission just gets no
		// money and no message. This one node covers every type in this method, passive animals
		// and villagers included.
		if (p.hasPermission("cashcontrol.monsterkill")) {
		// The account is addressed by the player's current name rather than an identifier.
		// Whatever the call returns is discarded, so the message below is sent without looking at
		// the outcome of the deposit.
		plugin.econ.depositPlayer(p.getName(), number);
		// Sent only after the deposit call and shows the rounded figure, so a deposit of 12.3456
		// reads as "$12.35" while the account receives the full value.
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}

	}
	// From here on each block repeats the chicken steps with only the entity type and the key's
	// last segment changed. A change to the payout logic has to be made in every block to keep
	// them alike.
	if (event.getEntityType() == EntityType.COW) {
		// Bukkit config paths are case-sensitive and split only on '.', so this key must read
		// "Cow" exactly under "Monsters Range of Random Numbers". A differently cased label is
		// treated as absent, and the type pays nothing.
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Cow") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Cow");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		// If either part is not a number, parseDouble throws NumberFormatException, which leaves
		// onMobDeath before the deposit, so the kill pays nothing and the player gets no message.
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		// With a first number of 0, as in "0-10", the clamp never fires and the amount is spread
		// evenly from 0 up to just under 10; a draw of 0.37 pays 3.7.
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	// The order of these blocks carries no meaning, since only the block whose type matches the
	// dead entity does anything. A new type can be added anywhere, with its own key.
	if (event.getEntityType() == EntityType.OCELOT) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Ocelot") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Ocelot");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	// A range of "0-0" yields 0 on every kill; the deposit call still happens with 0, and the
	// message reads "$0".
	if (event.getEntityType() == EntityType.PIG) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Pig") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Pig");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}

	}
	// Deaths for which getKiller gives null pay nothing for any type, whatever the config holds.
	if (event.getEntityType() == EntityType.SHEEP) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Sheep") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Sheep");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	if (event.getEntityType() == EntityType.HORSE) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Horse") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Horse");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		// Fractional bounds are accepted: for "2.5-7.5", a draw of 0.2 gives 1.5, which is raised
		// to 2.5, and a draw of 0.8 gives 6.0.
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	if (event.getEntityType() == EntityType.SQUID) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Squid") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Squid");
		// split takes a regular expression, but '-' has no special meaning there, so it matches a
		// literal hyphen.
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	if (event.getEntityType() == EntityType.BAT) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Bat") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Bat");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		// For "0.5-2", a draw of 0.1 gives 0.2, which is raised to 0.5, and a draw of 0.9 gives
		// 1.8, shown as "1.8".
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	if (event.getEntityType() == EntityType.VILLAGER) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Villager") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Villager");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		// For "1-3", a draw of 0.5 gives 1.5, and a draw of 0.1 gives 0.3, which is raised to 1;
		// amounts stay below 3.
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	// The config label differs from the enum name here: MUSHROOM_COW reads the key ending in
	// "Mooshroom", so a key named after the enum would not be found.
	if (event.getEntityType() == EntityType.MUSHROOM_COW) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Mooshroom") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Mooshroom");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	if (event.getEntityType() == EntityType.ENDERMAN) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Enderman") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Enderman");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		// The first number acts only as a floor applied after scaling. Changing it never moves the
		// top of the range, which depends on the second number alone.
		double minDouble = Double.parseDouble(min);
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	// A tamed wolf is still EntityType.WOLF, so killing one pays from the same range as a wild
	// one.
	if (event.getEntityType() == EntityType.WOLF) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Wolf") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Wolf");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	// Here too the label differs from the enum: PIG_ZOMBIE reads "Zombie Pigman", with a space
	// inside the key segment, which Bukkit paths allow since only '.' separates them.
	if (event.getEntityType() == EntityType.PIG_ZOMBIE) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Zombie Pigman") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Zombie Pigman");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	if (event.getEntityType() == EntityType.BLAZE) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Blaze") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Blaze");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		// For "10-25", a draw of 0.7 gives 17.5, which is above the floor, so 17.5 is deposited
		// and shown as "17.5".
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	// CAVE_SPIDER is a separate type from SPIDER, so the two read different keys and can pay
	// different ranges.
	if (event.getEntityType() == EntityType.CAVE_SPIDER) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Cave Spider") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Cave Spider");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	if (event.getEntityType() == EntityType.CREEPER) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Creeper") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Creeper");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		// The econ object is reached through the plugin field on every payout, so it must be set
		// up before the first paying kill or this call fails.
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	if (event.getEntityType() == EntityType.GHAST) {
		// The toggle is read before the per-type key, so with the toggle off no range string is
		// fetched at all.
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Ghast") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Ghast");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	// Magma cubes split like slimes, so each smaller cube that is killed fires its own event and
	// pays again.
	if (event.getEntityType() == EntityType.MAGMA_CUBE) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Magma Cube") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Magma Cube");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	if (event.getEntityType() == EntityType.SILVERFISH) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Silverfish") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Silverfish");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	if (event.getEntityType() == EntityType.SKELETON) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Skeleton") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Skeleton");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	// Each slime that dies fires its own death event, so the smaller slimes a large one splits
	// into each pay when killed.
	if (event.getEntityType() == EntityType.SLIME) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Slime") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Slime");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	if (event.getEntityType() == EntityType.SPIDER) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Spider") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Spider");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	if (event.getEntityType() == EntityType.WITCH) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Witch") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Witch");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		// A range equal at both ends, as in "8-8", raises every draw below 8 up to 8, so every
		// kill pays exactly 8.
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	// ZOMBIE and PIG_ZOMBIE are distinct types and read separate keys, "Zombie" and "Zombie
	// Pigman".
	if (event.getEntityType() == EntityType.ZOMBIE) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Zombie") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Zombie");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	if (event.getEntityType() == EntityType.IRON_GOLEM) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Iron Golem") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Iron Golem");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	if (event.getEntityType() == EntityType.ENDER_DRAGON) {
		// The key segment "Ender Dragon" contains a space, like "Cave Spider" and "Iron Golem".
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Ender Dragon") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Ender Dragon");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		// For a large range such as "100-1000", a draw of 0.05 gives 50, which is raised to 100,
		// and a draw of 0.5 gives 500, shown as "$500".
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	// This is the last check, and after it the method returns, so a type with no block here never
	// pays, whatever keys the config holds.
	if (event.getEntityType() == EntityType.WITHER) {
		if (event.getEntity().getKiller() instanceof Player && plugin.getConfig().getBoolean("Cash.Random.Randomly Generate Money") && plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Wither") != null) {
		String range = plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Wither");
		String[] parts = range.split("-");
		String min = parts[0];
		String max = parts[1];
		double maxDouble = Double.parseDouble(max);
		double minDouble = Double.parseDouble(min);
		double number = Math.random() * maxDouble;
		if (number < minDouble) {
			number = minDouble;
		}
		Player p = event.getEntity().getKiller();
		if (p.hasPermission("cashcontrol.monsterkill")) {
		// The deposit and the message come in the same order as in every block, so if the deposit
		// call throws, the message is not sent.
		plugin.econ.depositPlayer(p.getName(), number);
		p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have just earned $" + format.format(number));
		}
		}
	}
	
}
}
