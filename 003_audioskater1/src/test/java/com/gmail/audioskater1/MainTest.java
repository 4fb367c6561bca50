/*
 * Tests a CashControl build the same way: a ConsoleHost over a temporary plugins folder, the
 * plugin loaded from target/classes, Alice joined with 0 and the kill permissions, and Bob joined
 * with 100. It checks that the first start writes a default config of 62 values, that a disk edit
 * survives stop and restart, and how mob kills pay under random and constant modes. It also checks
 * the order in which the player-kill modes run.
 */
package com.gmail.audioskater1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleHost;

class MainTest {
    @TempDir
    File plugins;
    ConsoleHost host;
    JavaPlugin plugin;

    @BeforeEach
    void start() throws Exception {
        host = new ConsoleHost(plugins);
        plugin = host.getServer().getPluginManager().loadPlugin(new File("target/classes"));
        host.handle("join Alice 0 cashcontrol.monsterkill cashcontrol.playerkill cashcontrol.stealmoney");
        host.handle("join Bob 100");
    }

    double balance(String name) {
        return host.getEconomy().getBalance(name);
    }

    List<String> console() {
        return host.getServer().getConsoleSender().getMessages();
    }

    Path configFile() {
        return plugins.toPath().resolve("CashControl/config.yml");
    }

    static long leaves(String yaml) {
        return yaml.lines().filter(l -> !l.isBlank() && !l.startsWith("#") && !l.endsWith(":")).count();
    }

    void set(String path, Object value) {
        plugin.getConfig().set(path, value);
    }

    @Test
    void startWritesDefaultsKeepsEditsAndStops() throws Exception {
        // The start line carries the "[CashControl]" prefix and must match exactly.
        assertEquals("[CashControl] CashControl has started successfully.", console().get(0));
        String written = Files.readString(configFile());
        // This build's defaults hold 62 values.
        assertEquals(62, leaves(written));
        assertTrue(written.contains("Wither: 5-20"));
        // The Wither range is edited on disk, and after stop and a second start it must be read
        // back and left in the file.
        Files.writeString(configFile(), written.replace("Wither: 5-20", "Wither: 50-90"));
        host.handle("stop");
        assertEquals("[CashControl] CashControl has stopped successfully.", console().get(console().size() - 1));

        start();
        assertEquals("50-90", plugin.getConfig().getString("Cash.Random.Monsters Range of Random Numbers.Wither"));
        assertTrue(Files.readString(configFile()).contains("Wither: 50-90"));
    }

    @Test
    void randomMobKillPaysPermittedPlayerKillersNoLessThanTheMinimum() {
        set("Cash.Random.Monsters Range of Random Numbers.Cow", "10-20");
        for (int i = 0; i < 50; i++) {
            double before = balance("Alice");
            host.handle("kill Alice COW");
            double paid = balance("Alice") - before;
            // Payouts must be at least 10 and below 20; the 1e-9 slack lets a payout of exactly 10
            // pass despite rounding.
            assertTrue(paid > 10 - 1e-9 && paid < 20, "paid " + paid);
        }
        assertTrue(host.getServer().getPlayer("Alice").getMessages().get(0).contains("You have just earned $"));
        host.handle("kill Bob COW");
        assertEquals(100, balance("Bob"));
        double before = balance("Alice");
        set("Cash.Random.Randomly Generate Money", false);
        host.handle("kill Alice COW");
        assertEquals(before, balance("Alice"));
    }

    @Test
    void constantMobKillPaysTheRateOnlyWhenOn() {
        set("Cash.Random.Randomly Generate Money", false);
        set("Cash.Constant.Monsters Constant Cash Rate.Cow", "7.5");
        // A cow rate alone pays nothing until constant drops are switched on below.
        host.handle("kill Alice COW");
        assertEquals(0, balance("Alice"));
        set("Cash.Constant.Monsters Drop Constant Money", true);
        host.handle("kill Alice COW");
        assertEquals(7.5, balance("Alice"));
    }

    @Test
    void playerKillRunsTheFirstEnabledMode() {
        set("Cash.Players.Steal.Let players take players money by killing them", true);
        set("Cash.Players.Steal.How much can they take", "30");
        set("Cash.Players.Constant.Kill Players for Constant Amount of Gold", true);
        set("Cash.Players.Constant.How Much Gold Per Kill", "40");
        set("Cash.Players.Random.Kill Players for a Random Amount of Gold in the range of", "10-20");
        host.handle("pvp Alice Bob");
        // Steal runs first: Alice 0 + 30, Bob 100 - 30.
        assertEquals(30, balance("Alice"));
        assertEquals(70, balance("Bob"));
        host.handle("join Carol 20");
        host.handle("pvp Alice Carol");
        // Carol's 20 is below the 30 asked, so this build takes nothing and sends Carol no
        // message.
        assertEquals(30, balance("Alice"));
        assertEquals(20, balance("Carol"));
        assertTrue(host.getServer().getPlayer("Carol").getMessages().isEmpty());

        set("Cash.Players.Steal.Let players take players money by killing them", false);
        host.handle("pvp Alice Bob");
        // With steal off, the constant mode pays 40: 30 + 40 = 70.
        assertEquals(70, balance("Alice"));

        set("Cash.Players.Constant.Kill Players for Constant Amount of Gold", false);
        for (int i = 0; i < 20; i++) {
            double before = balance("Alice");
            host.handle("pvp Alice Bob");
            double paid = balance("Alice") - before;
            assertTrue(paid > 10 - 1e-9 && paid < 20, "paid " + paid);
        }
        // The random kills never draw from Bob, who stays at 70.
        assertEquals(70, balance("Bob"));
    }
}
