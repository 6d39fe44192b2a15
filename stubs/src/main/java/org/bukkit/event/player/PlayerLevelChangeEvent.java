// Stand-in for Bukkit's PlayerLevelChangeEvent: a player's level changed.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Carries no levels, unlike Bukkit's, which has getOldLevel and getNewLevel.
 */
public class PlayerLevelChangeEvent extends PlayerEvent {

	public PlayerLevelChangeEvent(Player player) {
		super(player);
	}
}
