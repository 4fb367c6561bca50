/*
 * Drives the KillCash build of the plugin the same way: a ConsoleHost over a temporary plugins
 * folder, the plugin loaded from target/classes, Alice joined with 0 and the kill permissions, and
 * Bob joined with 100. Each test changes config values in memory or edits KillCash/config.yml on
 * disk, runs text commands and checks balances, player messages and console lines. Besides the mob
 * and player-kill payouts, it covers the enable and disable messages, refreshing an older config,
 * the cashcontrol command with reload, and the switches for messages, spawner and egg mobs,
 * partial stealing and percentage kills.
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

class MainPluginTest {
    static final String COW_RANGE = "Cash.Random.Monsters Range of Random Numbers.Cow";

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
        return plugins.toPath().resolve("KillCash/config.yml");
    }

    static long leaves(String yaml) {
        return yaml.lines().filter(l -> !l.isBlank() && !l.startsWith("#") && !l.endsWith(":")).count();
    }

    void set(String path, Object value) {
        plugin.getConfig().set(path, value);
    }

    /**
     * Messages sent to an online player, oldest first.
     */
    List<String> messages(String player) {
        return host.getServer().getPlayer(player).getMessages();
    }

    @Test
    void freshInstallWritesTheBundledDefaultsAndStops() throws Exception {
        assertEquals("\u00a7bKillCash has been enabled.", console().get(0));
        String written = Files.readString(configFile());
        assertTrue(written.startsWith("# PLEASE READ\n# Do NOT delete the singular quotes"));
        // The written file must hold as many values as the bundled config.yml, which is read
        // relative to the working directory.
        assertEquals(leaves(Files.readString(Path.of("src/main/resources/config.yml"))), leaves(written));
        host.handle("stop");
        assertEquals("\u00a7bKillCash has been disabled.", console().get(console().size() - 1));
    }

    @Test
    void olderConfigIsRefreshedKeepingEdits() throws Exception {
        host.handle("stop");
        // Swaps in a minimal old config with version 0.5 and one edited value. The next start must
        // keep the edit, add the missing defaults and drop the version key.
        Files.writeString(configFile(), "version: 0.5\nCash:\n  Players:\n    Fine:\n      Fine amount: '250'\n");
        start();
        String written = Files.readString(configFile());
        assertTrue(written.contains("Fine amount: '250'"));
        assertTrue(written.contains("Messages Enabled: true"));
        assertTrue(written.contains("Chicken: 5-20"));
        assertTrue(!written.contains("version"));
    }

    @Test
    void cashcontrolShowsCreditsReloadsAndRejectsOtherArguments() throws Exception {
        host.handle("as Alice cashcontrol");
        assertTrue(messages("Alice").get(0).contains("Plugin developed by"));
        // Quotes a new cow range on disk. Only the reload below makes the next cow kill pay
        // between 100 and 200.
        Files.writeString(configFile(), Files.readString(configFile()).replace("Cow: 5-20", "Cow: '100-200'"));
        host.handle("as Alice cashcontrol reload");
        assertEquals("\u00a7aConfig has been successfully reloaded.", messages("Alice").get(1));
        host.handle("kill Alice COW");
        assertTrue(balance("Alice") >= 100 && balance("Alice") < 200, "paid " + balance("Alice"));
        host.handle("as Alice cashcontrol bogus");
        // Alice's messages so far: 0 credits, 1 reload notice, 2 kill earnings, so the refusal of
        // "bogus" is at index 3.
        assertEquals("\u00a7cThere is an error in your command. Please fix it.", messages("Alice").get(3));
    }

    @Test
    void randomMobKillPaysInRangeWithOrWithoutMessages() {
        set(COW_RANGE, "8-10");
        for (int i = 0; i < 50; i++) {
            double before = balance("Alice");
            host.handle("kill Alice COW");
            double paid = balance("Alice") - before;
            assertTrue(paid >= 8 && paid < 10, "paid " + paid);
        }
        assertTrue(messages("Alice").get(0).contains("You have just earned"));
        double paid = balance("Alice");
        set("Messages Enabled", false);
        host.handle("kill Alice COW");
        assertTrue(balance("Alice") >= paid + 8);
        assertEquals(50, messages("Alice").size());
    }

    @Test
    void randomRangeWithoutDashIsReportedAndPaysNothing() {
        set(COW_RANGE, "15");
        host.handle("kill Alice COW");
        assertEquals(0, balance("Alice"));
        assertTrue(console().contains("\u00a7cError: Random ranges must be in this format: #-#"));
    }

    @Test
    void mobsFromSpawnersAndEggsPayNothingWhenDisabled() {
        set("Monster Spawners Disabled", true);
        set("Monster Eggs Disabled", true);
        // The third word is the spawn reason; spawner and egg mobs pay nothing while NATURAL still
        // pays.
        host.handle("kill Alice COW SPAWNER");
        host.handle("kill Alice COW SPAWNER_EGG");
        assertEquals(0, balance("Alice"));
        host.handle("kill Alice COW NATURAL");
        assertTrue(balance("Alice") > 0);
    }

    @Test
    void constantMobKillPaysTheRateExactly() {
        set("Cash.Random.Randomly Generate Money", false);
        set("Cash.Constant.Monsters Drop Constant Money", true);
        set("Cash.Constant.Monsters Constant Cash Rate.Cow", "7.5");
        host.handle("kill Alice COW");
        assertEquals(7.5, balance("Alice"));
    }

    @Test
    void constantAndRandomBothOnIsReportedAndPaysNothing() {
        set("Cash.Constant.Monsters Drop Constant Money", true);
        set("Cash.Constant.Monsters Constant Cash Rate.Cow", "7.5");
        set(COW_RANGE, "");
        host.handle("kill Alice COW");
        assertEquals(0, balance("Alice"));
        assertTrue(console().contains(
                "\u00a7cError: You cannot set true for both constant and random monster cash drops."));
    }

    @Test
    void stealTakesTheAmountOrAllTheVictimHas() {
        set("Cash.Players.Steal.Let players take players money by killing them", true);
        set("Cash.Players.Steal.How much can they take", "30");
        host.handle("join Carol 20");
        host.handle("pvp Alice Bob");
        // Alice 0 + 30 = 30 and Bob 100 - 30 = 70.
        assertEquals(30, balance("Alice"));
        assertEquals(70, balance("Bob"));
        host.handle("pvp Alice Carol");
        // Carol has only 20, so all of it is taken: Alice 50, Carol 0.
        assertEquals(50, balance("Alice"));
        assertEquals(0, balance("Carol"));
        host.handle("pvp Alice Carol");
        assertEquals(50, balance("Alice"));
        // On the third kill Carol has nothing left. Alice's message index 2 (after the Bob and
        // Carol kills) says she gains nothing, and Carol is told she has no money.
        assertTrue(messages("Alice").get(2).contains("the player had 0.00, so you gain nothing"));
        assertTrue(messages("Carol").get(1).contains("You have no money"));
    }

    @Test
    void playerKillRunsTheFirstEnabledMode() {
        set("Cash.Players.Fine.Give a fine to players who kill other players", true);
        set("Cash.Players.Constant.Kill Players for Constant Amount of Gold", true);
        set("Cash.Players.Constant.How Much Gold Per Kill", "40");
        set("Cash.Players.Random.Kill Players for a Random Amount of Gold in the range of", "18-20");
        set("Percentage.Kill Players for a Percentage of their money", true);
        set("Percentage.What Percent of the victims money should the killer take", "25");
        host.handle("pvp Alice Bob");
        // The fine mode comes first, and Alice has 0, so nothing moves and no message is sent.
        assertEquals(0, balance("Alice"));
        assertTrue(messages("Alice").isEmpty());
        host.getEconomy().depositPlayer("Alice", 100);
        host.handle("pvp Alice Bob");
        // After the deposit, the fine takes Alice's whole 100.
        assertEquals(0, balance("Alice"));
        assertTrue(messages("Alice").get(0).contains("You have killed a player and lost"));

        set("Cash.Players.Fine.Give a fine to players who kill other players", false);
        host.handle("pvp Alice Bob");
        // With the fine off, the constant mode pays 40.
        assertEquals(40, balance("Alice"));

        set("Cash.Players.Constant.Kill Players for Constant Amount of Gold", false);
        // Random mode now pays 18 up to less than 20 each time.
        for (int i = 0; i < 20; i++) {
            double before = balance("Alice");
            host.handle("pvp Alice Bob");
            double paid = balance("Alice") - before;
            assertTrue(paid >= 18 && paid < 20, "paid " + paid);
        }

        set("Cash.Players.Random.Kill Players for Random Amount of Gold", false);
        // The random mode is switched off, so percentage pays 25% of Bob's 100 = 25. Bob stays at
        // 100, because nothing is withdrawn from him.
        double before = balance("Alice");
        host.handle("pvp Alice Bob");
        assertEquals(before + 25, balance("Alice"), 1e-9);
        assertEquals(100, balance("Bob"));
    }
}
