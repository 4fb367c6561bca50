/*
 * Rewards player kills through the plugin's Vault economy in one of three configured modes: moving
 * a fixed amount from the victim to the killer, paying a fixed amount, or paying a random amount
 * from a "min-max" range. The configuration is read on every death, and the first enabled mode
 * wins, in steal, constant, random order.
 */
package com.gmail.audioskater1;

import java.text.DecimalFormat;

import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerKillListener implements Listener{

	
	
	
	private Main plugin;

	/**
	 * Shows at most two decimals and drops trailing zeros, so 12.3456 prints as "12.35" and 5.0
	 * prints as "5".
	 */
	DecimalFormat format = new DecimalFormat("#.##");
	public PlayerKillListener(Main instance){
		plugin = instance;
		
	}
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent event){
			
		// getKiller is null for deaths not caused by a player, and instanceof is false for null,
		// so those deaths pay nothing.
		if(event.getEntityType() == EntityType.PLAYER && event.getEntity().getKiller() instanceof Player){
			
			// The modes are exclusive. If steal is enabled but the killer lacks its permission,
			// nothing is paid and the other modes are not tried.
			if(plugin.getConfig().getBoolean("Cash.Players.Steal.Let players take players money by killing them") && plugin.getConfig().getString("Cash.Players.Steal.How much can they take") != null){
				
				// p holds the killer. The same amount leaves the victim and goes to p.
				Player p = event.getEntity().getKiller();
				Player victim = event.getEntity();
				
				if(p.hasPermission("cashcontrol.stealmoney")){
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Players.Steal.How much can they take"));
					// Nothing is paid or sent when the economy refuses the withdrawal.
					if(!plugin.econ.withdrawPlayer(victim.getName(), number).transactionSuccess()){
						return;
					}
					plugin.econ.depositPlayer(p.getName(), number);
					p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have killed a player and earned $" +  format.format(number));
					victim.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have died by a player and lost $" +  format.format(number));
				}
			} 
			else if(plugin.getConfig().getBoolean("Cash.Players.Constant.Kill Players for Constant Amount of Gold") && plugin.getConfig().getString("Cash.Players.Constant.How Much Gold Per Kill") != null){
				// Only the killer is credited here and messaged; the victim keeps their money.
				Player p = event.getEntity().getKiller();
				if(p.hasPermission("cashcontrol.playerkill")){
					double number = Double.parseDouble(plugin.getConfig().getString("Cash.Players.Constant.How Much Gold Per Kill"));
					plugin.econ.depositPlayer(p.getName(), number);
					p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have killed a player and earned $" + format.format(number));
				}
			}
			else if(plugin.getConfig().getBoolean("Cash.Players.Random.Kill Players for Random Amount of Gold")&& plugin.getConfig().getString("Cash.Players.Random.Kill Players for a Random Amount of Gold in the range of") != null){
				String min;
				String max;
				
				String range = plugin.getConfig().getString("Cash.Players.Random.Kill Players for a Random Amount of Gold in the range of");
				// A hyphen is needed so that parts[1] exists: "5-20" splits into "5" and "20".
				String[] parts = range.split("-");
				min = parts[0];
				max = parts[1];
				
				double maxDouble = Double.parseDouble(max);
				double minDouble = Double.parseDouble(min);
				// The draw falls in [0, max) and is then raised to min, so with "5-20" a draw of
				// 0.1 gives 2.0 and pays 5, while 0.6 pays 12.0.
				double number = Math.random() * maxDouble;
				if (number < minDouble)
				    number = minDouble;
				
				Player p = event.getEntity().getKiller();
				if(p.hasPermission("cashcontrol.playerkill")){
					plugin.econ.depositPlayer(p.getName(), number);
					p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have killed a player and earned $" + format.format(number));
				}	
			}
		}
	}
}
