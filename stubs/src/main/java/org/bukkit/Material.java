// Stand-in for Bukkit's Material: the item types that the plugins name.
package org.bukkit;

public enum Material {
	AIR, STONE, COBBLESTONE, WOOD, BRICK, STICK, COMPASS, DIAMOND, NETHER_STAR, SLIME_BALL
}
