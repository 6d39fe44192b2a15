// Stand-in for Bukkit's PlayerInventory: slots 0 to 8 are the hotbar, one of them held.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {

	private int heldItemSlot;

	/**
	 * No range check here; Bukkit rejects slots outside 0 to 8.
	 */
	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}

	/** An AIR stack when the held slot is empty. */
	public ItemStack getItemInHand() {
		ItemStack item = getContents()[heldItemSlot];
		return item != null ? item : new ItemStack(Material.AIR, 0);
	}
}
