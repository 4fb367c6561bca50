/*
 * Moves money when one player kills another, using the first of five modes the config enables:
 * steal from the victim, fine the killer, a fixed reward, a random reward in a range, or a share
 * of the victim's balance. The checks form one else-if chain read from the config at each death,
 * so the order sets priority and at most one mode acts per kill. Every transfer goes through the
 * plugin's shared economy handle, and chat notices are sent only when messages are enabled.
 */
package com.gmail.audioskater1;

import java.text.NumberFormat;

import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerKillListener implements Listener{
  
  private MainPlugin plugin;
  /**
   * Default-locale currency formatter for chat amounts.
   */
  NumberFormat format = NumberFormat.getCurrencyInstance();
  
  // the constructor
  public PlayerKillListener(MainPlugin instance) {
    plugin = instance;
  }
  
  // The functions to manipulate players money.
  @EventHandler
  public void onPlayerDeath(PlayerDeathEvent event){
    if (event.getEntityType() == EntityType.PLAYER) {
      // Deaths not caused by a player return before any config is read.
      if (!(event.getEntity().getKiller() instanceof Player)) { return; }
      // A mode counts as enabled only when its flag is true and its amount key exists; failing
      // either moves on to the next mode in the chain.
      if (this.plugin.getConfig().getBoolean("Cash.Players.Steal.Let players take players money by killing them")==true && this.plugin.getConfig().getString("Cash.Players.Steal.How much can they take") != null) {
        Player p = event.getEntity().getKiller();
        // Here p holds the killer.
        Player victim = event.getEntity().getPlayer();   
        // Stealing needs cashcontrol.stealmoney, not the playerkill permission the other modes
        // use; a killer without it gets nothing, and the later modes are not tried because this
        // branch was already chosen.
        if (p.hasPermission("cashcontrol.stealmoney")) {
          // When the victim holds less than the configured amount the killer takes what there is;
          // e.g. with 100 configured, a balance of 40 moves 40 and a balance of 250 moves 100.
          if (this.plugin.econ.getBalance(victim.getName()) <  Float.parseFloat(this.plugin.getConfig().getString("Cash.Players.Steal.How much can they take"))) {
            // With messages off, a zero balance skips this branch and the negative test, landing
            // in the final branch, which moves 0.
            if (this.plugin.econ.getBalance(victim.getName()) == 0.0 && this.plugin.getConfig().getBoolean("Messages Enabled")==true) {
              p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have killed a player, but the player had 0.00, so you gain nothing.");
              victim.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have no money, therefore the enemy has gained nothing.");
            } else if (this.plugin.econ.getBalance(victim.getName()) < 0) {
              if (this.plugin.getConfig().getBoolean("Messages Enabled")==true) {
                p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have killed a player, but the player had less than 0.00, so you gain nothing.");
                victim.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have no money, therefore the enemy has gained nothing.");
              }
            } else {
          
              // The whole balance, which is below the configured amount here, goes from victim to
              // killer.
              double lostCash = this.plugin.econ.getBalance(victim.getName());
              this.plugin.econ.withdrawPlayer(victim.getName(), lostCash);
              this.plugin.econ.depositPlayer(p.getName(), lostCash);
              if (this.plugin.getConfig().getBoolean("Messages Enabled")==true){
                p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have killed a player and earned " + format.format(lostCash));
                victim.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have died by a player and lost " + format.format(lostCash));
              }
            }
          } else {
            // The balance is at least the configured amount here, so the full amount is paid to
            // the killer and taken from the victim.
            float number = Float.parseFloat(this.plugin.getConfig().getString("Cash.Players.Steal.How much can they take"));
            this.plugin.econ.depositPlayer(p.getName(), number);
            this.plugin.econ.withdrawPlayer(victim.getName(), number);
            if (this.plugin.getConfig().getBoolean("Messages Enabled")==true) {
              p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have killed a player and earned " + format.format(number));
              victim.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have died by a player and lost " + format.format(number));
            }
          }
        }  
      } else if (this.plugin.getConfig().getBoolean("Cash.Players.Fine.Give a fine to players who kill other players")==true && this.plugin.getConfig().getString("Cash.Players.Fine.Fine amount") != null) {
        Player p = event.getEntity().getKiller();
        // The amount is parsed before the permission check, so non-numeric text throws even for
        // killers who would not be fined.
        float number = Float.parseFloat(this.plugin.getConfig().getString("Cash.Players.Fine.Fine amount"));
        // Only killers holding cashcontrol.playerkill are fined.
        if (p.hasPermission("cashcontrol.playerkill")) {
          // A fine the economy refuses sends no message.
          if (this.plugin.econ.withdrawPlayer(p.getName(), number).transactionSuccess() && this.plugin.getConfig().getBoolean("Messages Enabled")==true) {
            p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have killed a player and lost " + format.format(number));         
          }
        }
      } else if (this.plugin.getConfig().getBoolean("Cash.Players.Constant.Kill Players for Constant Amount of Gold")==true && this.plugin.getConfig().getString("Cash.Players.Constant.How Much Gold Per Kill") != null) {
        Player p = event.getEntity().getKiller();
        if (p.hasPermission("cashcontrol.playerkill")) {
        // Paid with no matching withdrawal from anyone.
        float number = Float.parseFloat(this.plugin.getConfig().getString("Cash.Players.Constant.How Much Gold Per Kill"));
        this.plugin.econ.depositPlayer(p.getName(), number);
        if (this.plugin.getConfig().getBoolean("Messages Enabled")==true) {
          p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have killed a player and earned " + format.format(number));
        }
        }
      } else if (this.plugin.getConfig().getBoolean("Cash.Players.Random.Kill Players for Random Amount of Gold")==true && this.plugin.getConfig().getString("Cash.Players.Random.Kill Players for a Random Amount of Gold in the range of") != null) {
        // The range must be two numbers joined by a dash, e.g. 10-50 gives min 10 and max 50; text
        // with no dash yields one part and reading parts[1] throws.
        String[] parts = this.plugin.getConfig().getString("Cash.Players.Random.Kill Players for a Random Amount of Gold in the range of").split("-");
        String min = parts[0];
        String max = parts[1];
        float maxfloat = Float.parseFloat(max);
        float minfloat = Float.parseFloat(min);
        // With "10-50", the first draw lies in [0,50). A draw below 10 is drawn again from
        // [10,50), so payouts land evenly in [10,50).
        double number = Math.random() * maxfloat;
        if (number < minfloat) {
          number = minfloat + ((maxfloat - minfloat) * Math.random());
        }
        
        // The random amount is drawn before the permission check; without cashcontrol.playerkill
        // it is simply not deposited.
        Player p = event.getEntity().getKiller();
        if (p.hasPermission("cashcontrol.playerkill")) {
          this.plugin.econ.depositPlayer(p.getName(), number);
          if (this.plugin.getConfig().getBoolean("Messages Enabled") == true){
            p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have killed a player and earned " + format.format(number));
          }
        }
      } else if (this.plugin.getConfig().getBoolean("Percentage.Kill Players for a Percentage of their money")==true && this.plugin.getConfig().getString("Percentage.What Percent of the victims money should the killer take") != null) {
        Player victim = event.getEntity().getPlayer();
        Player p = event.getEntity().getKiller();
        // A setting of 25 becomes 0.25; with a victim balance of 200 the killer receives 50.
        double percentage = (Double.parseDouble(this.plugin.getConfig().getString("Percentage.What Percent of the victims money should the killer take")))/100;
        double number = this.plugin.econ.getBalance(victim.getName())*percentage;
        if (p.hasPermission("cashcontrol.playerkill")) {
          // Only the killer's account changes; the victim's balance is not reduced in this mode.
          this.plugin.econ.depositPlayer(p.getName(), number);
          if(this.plugin.getConfig().getBoolean("Messages Enabled")==true){
            p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]" + ChatColor.GREEN + " You have killed a player and earned " + format.format(number));
          }
        }
      }
    }
  }
}
