// Stand-in for Bukkit's ItemMeta: a display name and enchantments with their levels.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
	private String name;
	private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

	public void setDisplayName(String name) {
		this.name = name;
	}

	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		return enchants.put(enchantment, level) == null;
	}

	@Override
	public String toString() {
		return "'" + name + "' " + enchants;
	}
}
