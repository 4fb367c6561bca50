// Stand-in, written for this project, for the economy plug-in that Vault hands out: balances by
// player name, kept in memory, starting at 0 and free to go below 0.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

public class MemoryEconomy implements Economy {
    private final Map<String, Double> balances = new HashMap<>();

    @Override
    public double getBalance(String playerName) {
        return balances.getOrDefault(playerName, 0.0);
    }

    @Override
    public void depositPlayer(String playerName, double amount) {
        balances.merge(playerName, amount, Double::sum);
    }

    @Override
    public void withdrawPlayer(String playerName, double amount) {
        balances.merge(playerName, -amount, Double::sum);
    }
}
