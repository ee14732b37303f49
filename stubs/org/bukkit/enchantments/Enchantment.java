// Stand-in for Bukkit's Enchantment: the enchantments the plugin puts on its kits.
package org.bukkit.enchantments;

public enum Enchantment {
	PROTECTION_ENVIRONMENTAL, DAMAGE_ALL, KNOCKBACK, FIRE_ASPECT, DURABILITY, ARROW_DAMAGE, ARROW_KNOCKBACK, ARROW_FIRE, ARROW_INFINITE
}
