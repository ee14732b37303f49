// Stand-in for Bukkit's Action: the clicks the stand-in server sends.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR
}
