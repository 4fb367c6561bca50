// Stand-in, written for this project, for the Bukkit API: a mob or player that can die.
package org.bukkit.entity;

import java.util.UUID;

public class LivingEntity {
    private final EntityType type;
    private final UUID uniqueId = UUID.randomUUID();
    private Player killer;

    public LivingEntity(EntityType type) {
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    /** The player who dealt the killing blow, or null. */
    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }
}
