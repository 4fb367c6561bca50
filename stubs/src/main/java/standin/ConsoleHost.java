// Stand-in, written for this project, for the Minecraft server's console: it loads one plug-in
// jar and plays players, mobs and commands from console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Server;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class ConsoleHost {
    private final Server server;
    private final Economy economy = new MemoryEconomy();

    /** A server whose plug-ins keep their data under pluginsFolder, with the economy registered. */
    public ConsoleHost(File pluginsFolder) {
        server = new Server(pluginsFolder);
        server.getServicesManager().register(Economy.class, economy);
    }

    public Server getServer() {
        return server;
    }

    public Economy getEconomy() {
        return economy;
    }

    /**
     * Runs one console line: join NAME BALANCE [PERMISSION...], kill NAME|- TYPE [SPAWN_REASON],
     * pvp KILLER|- VICTIM, as NAME COMMAND [ARGS...], balance NAME, stop, or a console command.
     * Returns false after stop.
     */
    public boolean handle(String line) {
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "" -> { }
            case "stop" -> {
                server.getPluginManager().disablePlugins();
                return false;
            }
            case "join" -> {
                server.addPlayer(new Player(w[1], Arrays.asList(w).subList(3, w.length)));
                economy.depositPlayer(w[1], Double.parseDouble(w[2]) - economy.getBalance(w[1]));
            }
            case "kill" -> {
                LivingEntity mob = new LivingEntity(EntityType.valueOf(w[2].toUpperCase()));
                server.getPluginManager().callEvent(new CreatureSpawnEvent(mob, w.length > 3
                        ? CreatureSpawnEvent.SpawnReason.valueOf(w[3].toUpperCase()) : CreatureSpawnEvent.SpawnReason.NATURAL));
                mob.setKiller(player(w[1]));
                server.getPluginManager().callEvent(new EntityDeathEvent(mob));
            }
            case "pvp" -> {
                Player victim = player(w[2]);
                victim.setKiller(player(w[1]));
                server.getPluginManager().callEvent(new PlayerDeathEvent(victim));
            }
            case "as" -> server.dispatchCommand(player(w[1]), line.trim().split("\\s+", 3)[2]);
            case "balance" -> System.out.println(w[1] + " has " + economy.getBalance(w[1]));
            default -> server.dispatchCommand(server.getConsoleSender(), line);
        }
        return true;
    }

    private Player player(String name) {
        Player player = server.getPlayer(name);
        if (player == null && !name.equals("-")) {
            throw new IllegalArgumentException("No player is online as " + name);
        }
        return player;
    }

    /** java -jar stubs.jar PLUGIN_JAR: console lines come from standard input until stop. */
    public static void main(String[] args) throws Exception {
        ConsoleHost host = new ConsoleHost(new File("plugins"));
        host.server.getPluginManager().loadPlugin(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                if (!host.handle(line)) {
                    return;
                }
            } catch (RuntimeException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
        host.handle("stop");
    }
}
