// Stand-in, written for this project, for the Bukkit API: the entity types the plug-ins name.
package org.bukkit.entity;

public enum EntityType {
    CHICKEN, COW, OCELOT, PIG, SHEEP, HORSE, SQUID, BAT, VILLAGER, MUSHROOM_COW, ENDERMAN, WOLF,
    PIG_ZOMBIE, BLAZE, CAVE_SPIDER, CREEPER, GHAST, MAGMA_CUBE, SILVERFISH, SKELETON, SLIME, SPIDER,
    WITCH, ZOMBIE, IRON_GOLEM, ENDER_DRAGON, WITHER, PLAYER
}
