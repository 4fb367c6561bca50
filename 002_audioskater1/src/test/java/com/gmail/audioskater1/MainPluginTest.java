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

    @Test
    void startWritesConfigAndPaysForAMobKill() throws Exception {
        assertTrue(console().get(0).endsWith("KillCash has been enabled."));
        String written = Files.readString(configFile());
        assertTrue(written.startsWith("# PLEASE READ\n# Do NOT delete the singular quotes"));
        assertEquals(leaves(Files.readString(Path.of("src/main/resources/config.yml"))), leaves(written));
        host.handle("kill Alice COW");
        assertTrue(balance("Alice") >= 5 && balance("Alice") < 20, "paid " + balance("Alice"));
    }
}
