// Stand-in for Bukkit's Inventory: numbered slots.
package org.bukkit.inventory;

public interface Inventory {
	void clear();

	void setItem(int slot, ItemStack item);
}
