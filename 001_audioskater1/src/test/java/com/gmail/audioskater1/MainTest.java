/*
 * Drives the CashControl plugin through a ConsoleHost in a temporary plugins folder, and judges it
 * only by account balances, console lines and the messages each player was sent. Before each test,
 * start builds a fresh host, loads the plugin from target/classes, joins Alice with 0 and the
 * three cashcontrol permissions, and joins Bob with 100 and no permissions. Tests then send the
 * host text commands: "kill <killer> <mob>", "pvp <killer> <victim>", "as <player> <command>" and
 * "stop". Config changes go through set on the loaded plugin's in-memory config, and the next
 * command already acts on them.
 */
package com.gmail.audioskater1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.ConsoleHost;

class MainTest {
    /**
     * Config path of the cow's random payout range, written as "min-max".
     */
    static final String COW_RANGE = "Cash.Random.Monsters Range of Random Numbers.Cow";

    /**
     * JUnit gives each test a new empty folder, so every first start writes a fresh config.yml.
     * Calling start again inside one test reuses the same folder.
     */
    @TempDir
    File plugins;
    ConsoleHost host;
    JavaPlugin plugin;

    @BeforeEach
    void start() throws Exception {
        host = new ConsoleHost(plugins);
        plugin = host.getServer().getPluginManager().loadPlugin(new File("target/classes"));
        // Only Alice holds the permissions, so kills by Bob show what an unpermitted killer gets.
        host.handle("join Alice 0 cashcontrol.monsterkill cashcontrol.playerkill cashcontrol.stealmoney");
        host.handle("join Bob 100");
    }

    double balance(String name) {
        return host.getEconomy().getBalance(name);
    }

    List<String> console() {
        return host.getServer().getConsoleSender().getMessages();
    }

    /**
     * Counts lines that carry a value: not blank, not a comment, and not a section header ending
     * in ':'. For example, "Cash:" is skipped and "  Tax: '0.3'" is counted.
     */
    static long leaves(String yaml) {
        return yaml.lines().filter(l -> !l.isBlank() && !l.startsWith("#") && !l.endsWith(":")).count();
    }

    void set(String path, Object value) {
        plugin.getConfig().set(path, value);
    }

    @Test
    void startWritesDefaultsKeepsEditsAndStops() throws Exception {
        assertTrue(console().get(0).contains("CashControl has started successfully"));
        Path file = plugins.toPath().resolve("CashControl/config.yml");
        String written = Files.readString(file);
        assertTrue(written.startsWith("# Every monster under 'Monsters Range of Random Numbers'"));
        // The written defaults hold 66 values.
        assertEquals(66, leaves(written));
        assertTrue(written.contains("Tax: '0.3'"));
        // The file is edited on disk while the plugin runs; the restart below must read this edit
        // rather than overwrite it.
        Files.writeString(file, written.replace("Fine amount: '100'", "Fine amount: '250'"));
        host.handle("stop");
        assertTrue(console().get(console().size() - 1).contains("CashControl has stopped successfully"));

        start();
        assertEquals("250", plugin.getConfig().getString("Cash.Players.Fine.Fine amount"));
        assertTrue(Files.readString(file).contains("Fine amount: '250'"));
    }

    @Test
    void randomMobKillPaysPermittedPlayerKillersInRange() {
        set(COW_RANGE, "8-10");
        // Repeated because the payout is random: each of 50 cow kills must pay at least 8 and less
        // than 10.
        for (int i = 0; i < 50; i++) {
            double before = balance("Alice");
            host.handle("kill Alice COW");
            double paid = balance("Alice") - before;
            assertTrue(paid >= 8 && paid < 10, "paid " + paid);
        }
        assertTrue(host.getServer().getPlayer("Alice").getMessages().get(0).contains("You have just earned"));
        double paid = balance("Alice");
        // Bob lacks cashcontrol.monsterkill and "-" is a kill with no killer player, so neither
        // may change any balance.
        host.handle("kill Bob COW");
        host.handle("kill - COW");
        assertEquals(paid, balance("Alice"));
        assertEquals(100, balance("Bob"));
    }

    @Test
    void randomRangeWithoutDashIsReportedAndPaysNothing() {
        set(COW_RANGE, "15");
        // "15" has no dash, so the kill is reported on the console and pays nothing.
        host.handle("kill Alice COW");
        assertEquals(0, balance("Alice"));
        assertTrue(console().contains("\u00a7cError: Random ranges must be in this format: #-#"));
    }

    @Test
    void constantMobKillPaysTheRateExactly() {
        set("Cash.Random.Randomly Generate Money", false);
        set("Cash.Constant.Monsters Drop Constant Money", true);
        set("Cash.Constant.Monsters Constant Cash Rate.Cow", "7.5");
        host.handle("kill Alice COW");
        // Only the cow has a constant rate here, so the pig kill adds nothing and the total stays
        // exactly 7.5.
        host.handle("kill Alice PIG");
        assertEquals(7.5, balance("Alice"));
    }

    /**
     * Random drops are left at their default, which is on, so turning constant on as well gives
     * the conflict error.
     */
    @Test
    void constantAndRandomBothOnIsReportedAndPaysNothing() {
        set("Cash.Constant.Monsters Drop Constant Money", true);
        set("Cash.Constant.Monsters Constant Cash Rate.Cow", "7.5");
        host.handle("kill Alice COW");
        assertEquals(0, balance("Alice"));
        assertTrue(console().contains(
                "\u00a7cError: You cannot set true for both constant and random monster cash drops."));
    }

    @Test
    void playerKillRunsTheFirstEnabledMode() {
        // Alice gets 100 so that the fine step further down has money to take.
        host.getEconomy().depositPlayer("Alice", 100);
        set("Cash.Players.Steal.Let players take players money by killing them", true);
        set("Cash.Players.Steal.How much can they take", "30");
        set("Cash.Players.Fine.Give a fine to players who kill other players", true);
        set("Cash.Players.Constant.Kill Players for Constant Amount of Gold", true);
        set("Cash.Players.Constant.How Much Gold Per Kill", "40");
        set("Cash.Players.Random.Kill Players for a Random Amount of Gold in the range of", "10-20");
        host.handle("pvp Alice Bob");
        // Steal is checked first: Alice 100 + 30 = 130, Bob 100 - 30 = 70.
        assertEquals(130, balance("Alice"));
        assertEquals(70, balance("Bob"));

        set("Cash.Players.Steal.Let players take players money by killing them", false);
        host.handle("pvp Alice Bob");
        // With steal off, the fine runs: 130 - 100 = 30, matching the default "Fine amount:
        // '100'".
        assertEquals(30, balance("Alice"));

        set("Cash.Players.Fine.Give a fine to players who kill other players", false);
        host.handle("pvp Alice Bob");
        // With the fine off, the constant mode runs: 30 + 40 = 70.
        assertEquals(70, balance("Alice"));

        set("Cash.Players.Constant.Kill Players for Constant Amount of Gold", false);
        host.handle("pvp Alice Bob");
        // Only the random 10-20 mode is left, so Alice ends between 80 and 90.
        assertTrue(balance("Alice") >= 80 && balance("Alice") < 90, "paid " + (balance("Alice") - 70));

        double before = balance("Alice");
        // A player death with no killer moves no money.
        host.handle("pvp - Bob");
        assertEquals(before, balance("Alice"));
        assertEquals(70, balance("Bob"));
    }

    @Test
    void bountyIsPutOnAnOnlinePlayerOnly() {
        // "bob" finds the online Bob with case ignored and is stored under "Bob". The 0 amount and
        // the offline Carol are both refused, so one bounty of 50 remains.
        host.handle("as Alice bounty bob 50");
        host.handle("as Alice bounty Bob 0");
        host.handle("as Alice bounty Carol 50");
        Map<String, Bounty> bounties = ((Main) plugin).bountyList;
        assertEquals(Set.of("Bob"), bounties.keySet());
        assertEquals(50, bounties.get("Bob").getAmount());
        assertEquals("Alice", bounties.get("Bob").getBountyOwner());
    }

    @Test
    void bountylistSendsOneLinePerBounty() {
        host.handle("as Alice bounty Bob 50");
        host.handle("join Carol 0");
        host.handle("as Bob bounty Carol 5");
        host.handle("as Carol bountylist");
        List<String> lines = host.getServer().getPlayer("Carol").getMessages();
        // Carol sees every bounty, including the one on herself, one line each.
        assertEquals(2, lines.size());
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("Player: Bob Bounty Amount: ") && l.contains("50")));
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("Player: Carol Bounty Amount: ") && l.contains("5")));
    }

    @Test
    void bountyIsPaidOnceToTheKillerAndChargedWithTax() {
        host.handle("join Carol 100");
        host.handle("as Carol bounty bob 50");
        host.handle("pvp Alice Bob");
        host.handle("pvp Alice Bob");
        assertEquals(50, balance("Alice"));
        // Carol pays the 50 bounty plus the 0.3 tax on it: 100 - 50 - 15 = 35. The tolerance
        // absorbs floating-point rounding of the tax. Alice is paid 50 only once, because the
        // first kill clears the bounty.
        assertEquals(35, balance("Carol"), 1e-4);
        assertTrue(((Main) plugin).bountyList.isEmpty());
    }

    @Test
    void nothingIsPaidWhenTheEconomyRefusesTheWithdrawal() {
        host.handle("join Carol 20");
        host.handle("as Carol bounty Bob 50");
        host.handle("pvp Alice Bob");
        // Carol's 20 cannot cover the bounty and its tax, so Alice gets nothing and the bounty on
        // Bob stays listed.
        assertEquals(0, balance("Alice"));
        assertEquals(Set.of("Bob"), ((Main) plugin).bountyList.keySet());

        set("Cash.Players.Fine.Give a fine to players who kill other players", true);
        // Alice has 0, so the fine cannot be withdrawn.
        host.handle("pvp Alice Bob");
        set("Cash.Players.Steal.Let players take players money by killing them", true);
        set("Cash.Players.Steal.How much can they take", "30");
        // Steal runs before the fine; Carol's 20 is below the 30 asked, so this build takes
        // nothing.
        host.handle("pvp Alice Carol");
        assertEquals(0, balance("Alice"));
        assertEquals(20, balance("Carol"));
        // A refused payment also sends no message to either player.
        assertTrue(host.getServer().getPlayer("Alice").getMessages().isEmpty());
        assertTrue(host.getServer().getPlayer("Carol").getMessages().isEmpty());
    }
}
