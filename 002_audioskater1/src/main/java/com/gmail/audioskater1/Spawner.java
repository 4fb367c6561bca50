/*
 * Records the UUID of each creature spawned by a monster spawner or a spawn egg, when the matching
 * config switch is on, in the plugin's shared spawnerList, which the kill listener checks to deny
 * rewards.
 */
package com.gmail.audioskater1;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class Spawner implements Listener {

    private MainPlugin plugin;

    public Spawner(MainPlugin instance) {
        plugin = instance;
    }

    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent e) {

    	if(e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER
		   && plugin.getConfig().getBoolean("Monster Spawners Disabled")) {
    		// Skips UUIDs already in the list, so each entity is added only once.
    		if(plugin.spawnerList.contains(e.getEntity().getUniqueId())) return;
    		plugin.spawnerList.add(e.getEntity().getUniqueId());
    	} else
    	if(e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER_EGG
		   && plugin.getConfig().getBoolean("Monster Eggs Disabled")) {
    		if(plugin.spawnerList.contains(e.getEntity().getUniqueId())) return;
    		plugin.spawnerList.add(e.getEntity().getUniqueId());
    	}
    }
}
