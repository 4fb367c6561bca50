// Stand-in, written for this project, for the economy plug-in that Vault hands out: balances by
// player name, kept in memory, starting at 0. A withdrawal larger than the balance is refused.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

public class MemoryEconomy implements Economy {
    private final Map<String, Double> balances = new HashMap<>();

    @Override
    public double getBalance(String playerName) {
        return balances.getOrDefault(playerName, 0.0);
    }

    @Override
    public EconomyResponse depositPlayer(String playerName, double amount) {
        balances.merge(playerName, amount, Double::sum);
        return new EconomyResponse(true);
    }

    @Override
    public EconomyResponse withdrawPlayer(String playerName, double amount) {
        if (getBalance(playerName) < amount) {
            return new EconomyResponse(false);
        }
        balances.merge(playerName, -amount, Double::sum);
        return new EconomyResponse(true);
    }
}
