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

    @Test
    void startWritesConfigAndPaysForAMobKill() throws Exception {
        assertEquals("[CashControl] CashControl has started successfully.", console().get(0));
        assertEquals(62, leaves(Files.readString(configFile())));
        host.handle("kill Alice COW");
        assertTrue(balance("Alice") > 0 && balance("Alice") < 20, "paid " + balance("Alice"));
    }
}
