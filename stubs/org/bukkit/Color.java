// Stand-in for Bukkit's Color: the one colour the plugin dyes armour with.
package org.bukkit;

public enum Color {
	RED
}
