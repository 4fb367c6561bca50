package com.gmail.audioskater1;

import java.text.NumberFormat;

import org.bukkit.ChatColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Rewards or charges the killer when one player kills another. The modes form an else-if chain, so
 * only the first enabled one runs: steal, fine, constant, random, then bounty.
 */
public class PlayerKillListener implements Listener {

    private Main plugin;
    /**
     * Uses the default locale's currency format, for messages only; the deposited amount is not
     * rounded.
     */
    NumberFormat format = NumberFormat.getCurrencyInstance();

    public PlayerKillListener(Main instance){
        plugin = instance;
    }

    // Event Hander for Players Dieing
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        // Is the event: a player dieing?
        if (event.getEntityType() == EntityType.PLAYER) {
            // Does the player have a killer, and is there an economy to pay through?
            if (event.getEntity().getKiller() instanceof Player && plugin.econ != null) {


                // Take people money
                if (plugin.getConfig().getBoolean("Cash.Players.Steal.Let players take players money by killing them") == true
                        && plugin.getConfig().getString("Cash.Players.Steal.How much can they take") != null) {
                    // Money moves from the victim to the killer p.
                    Player p = event.getEntity().getKiller();
                    Player victim = event.getEntity();
                    if (p.hasPermission("cashcontrol.stealmoney")) {
                        // The amount is parsed on every death. A non-numeric value throws
                        // NumberFormatException before any money moves.
                        double number = Double.parseDouble(plugin.getConfig().getString("Cash.Players.Steal.How much can they take"));
                        // The same amount is taken and given, so 25 configured means the victim
                        // loses 25 and the killer gains 25.
                        // Nothing is paid or sent when the economy refuses the withdrawal.
                        if (!plugin.econ.withdrawPlayer(victim.getName(), number).transactionSuccess()) {
                            return;
                        }
                        plugin.econ.depositPlayer(p.getName(), number);
                        p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]"
                                + ChatColor.GREEN + " You have killed a player and earned " + format.format(number));
                        victim.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]"
                                + ChatColor.GREEN + " You have died by a player and lost " + format.format(number));
                    }
                }

                // Fine player for killing a person
                else if (plugin.getConfig().getBoolean("Cash.Players.Fine.Give a fine to players who kill other players") == true
                        && plugin.getConfig().getString("Cash.Players.Fine.Fine amount") != null) {
                    // Only the killer is charged; the dead player's balance is untouched.
                    Player p = event.getEntity().getKiller();
                    if (p.hasPermission("cashcontrol.playerkill")) {
                        double number = Double.parseDouble(plugin.getConfig().getString("Cash.Players.Fine.Fine amount"));
                        if (!plugin.econ.withdrawPlayer(p.getName(), number).transactionSuccess()) {
                            return;
                        }
                        p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]"
                                + ChatColor.GREEN + " You have killed a player and lost " + format.format(number));
                    }
                }

                // CONSTANT - This is all the code for killing a player
                else if (plugin.getConfig().getBoolean("Cash.Players.Constant.Kill Players for Constant Amount of Gold") == true
                        && plugin.getConfig().getString("Cash.Players.Constant.How Much Gold Per Kill") != null) {
                    Player p = event.getEntity().getKiller();
                    if (p.hasPermission("cashcontrol.playerkill")) {
                        double number = Double.parseDouble(plugin.getConfig().getString("Cash.Players.Constant.How Much Gold Per Kill"));
                        plugin.econ.depositPlayer(p.getName(), number);
                        p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]"
                                + ChatColor.GREEN + " You have killed a player and earned " + format.format(number));
                    }
                }

                // RANDOM - This is all the code for killing a player
                else if (plugin.getConfig().getBoolean("Cash.Players.Random.Kill Players for Random Amount of Gold") == true
                        && plugin.getConfig().getString("Cash.Players.Random.Kill Players for a Random Amount of Gold in the range of") != null
                        && !plugin.getConfig().getString("Cash.Players.Random.Kill Players for a Random Amount of Gold in the range of").equals("")) {

                    // Range in the form min-max
                    String range = plugin.getConfig().getString("Cash.Players.Random.Kill Players for a Random Amount of Gold in the range of");

                    // The range must be written min-max with a dash and no negative numbers. An
                    // empty range, the default, skips this mode. A value without a dash leaves one
                    // part, and parts[1] throws ArrayIndexOutOfBoundsException.
                    String[] parts = range.split("-");
                    String min = parts[0];
                    String max = parts[1];

                    //Convert to doubles
                    double maxDouble = Double.parseDouble(max);
                    double minDouble = Double.parseDouble(min);

                    // For the range "10-50", Math.random() * 50 falls in [0, 50). Draws under 10
                    // (a 20% chance) become exactly 10, so the payout lies in [10, 50) with extra
                    // weight on 10.
                    double number = Math.random() * maxDouble;
                    if (number < minDouble) {
                        number = minDouble;
                    }
                    Player p = event.getEntity().getKiller();
                    // The amount is drawn first, but nothing is paid or sent without
                    // cashcontrol.playerkill.
                    if (p.hasPermission("cashcontrol.playerkill")) {
                        plugin.econ.depositPlayer(p.getName(), number);
                        p.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.AQUA + "CashControl" + ChatColor.DARK_RED + "]"
                                + ChatColor.GREEN + " You have killed a player and earned " + format.format(number));
                    }
                }

                // BOUNTY - This is all the code for killing a player
                else if (plugin.getConfig().getBoolean("Cash.Players.Bounty.Let players put bounties on each other") == true) {
                    if (plugin.getConfig().getString("Cash.Players.Bounty.Tax") != null) {
                        Player killerPlayer = event.getEntity().getKiller();
                        Player deadPlayer = event.getEntity();
                        // Bounties are looked up by the dead player's name.
                        if (plugin.bountyList.containsKey(deadPlayer.getName())) {
                            Bounty foundBounty = plugin.bountyList.get(deadPlayer.getName());
                            // The bounty owner pays the amount plus the Tax fraction while the
                            // killer gets the plain amount. For example, a bounty of 100 with Tax
                            // "0.1" deposits 100 to the killer and withdraws 110 from the owner.
                            // When the economy refuses the withdrawal, nothing is paid and the
                            // bounty stays.
                            if (!plugin.econ.withdrawPlayer(foundBounty.getBountyOwner(), foundBounty.getAmount() * (1 + Float.parseFloat(plugin.getConfig().getString("Cash.Players.Bounty.Tax")))).transactionSuccess()) {
                                return;
                            }
                            plugin.econ.depositPlayer(killerPlayer.getName(), foundBounty.getAmount());
                            plugin.bountyList.remove(deadPlayer.getName());
                        }
                    } else {
                        Player killerPlayer = event.getEntity().getKiller();
                        Player deadPlayer = event.getEntity();
                        if (plugin.bountyList.containsKey(deadPlayer.getName())) {
                            Bounty foundBounty = plugin.bountyList.get(deadPlayer.getName());
                            if (!plugin.econ.withdrawPlayer(foundBounty.getBountyOwner(), foundBounty.getAmount()).transactionSuccess()) {
                                return;
                            }
                            plugin.econ.depositPlayer(killerPlayer.getName(), foundBounty.getAmount());
                            plugin.bountyList.remove(deadPlayer.getName());
                        }
                    }
                }
            }
        }
    }
}
