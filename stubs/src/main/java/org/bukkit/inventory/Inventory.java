// Stand-in for Bukkit's Inventory: 36 slots, each empty (null) or holding a copy of a stack.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

	private final ItemStack[] contents = new ItemStack[36];

	public ItemStack[] getContents() {
		return contents;
	}

	public void clear() {
		Arrays.fill(contents, null);
	}

	/** Puts a copy of the stack into the first free slot. */
	public void addItem(ItemStack item) {
		// When no slot is free the stack is dropped silently; Bukkit's addItem returns the
		// leftovers.
		for (int slot = 0; slot < contents.length; slot++) {
			if (contents[slot] == null) {
				contents[slot] = item.clone();
				return;
			}
		}
	}

	/** Takes out every stack equal to this one. */
	public void remove(ItemStack item) {
		for (int slot = 0; slot < contents.length; slot++) {
			if (item.equals(contents[slot])) {
				contents[slot] = null;
			}
		}
	}
}
