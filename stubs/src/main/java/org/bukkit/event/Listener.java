// Stand-in, written for this project, for the Bukkit API: a class holding @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
