// Stand-in, written for this project, for Vault's economy service: accounts by player name.
package net.milkbowl.vault.economy;

public interface Economy {
    double getBalance(String playerName);

    EconomyResponse depositPlayer(String playerName, double amount);

    EconomyResponse withdrawPlayer(String playerName, double amount);
}
