// Stand-in for Bukkit's Sign: the four lines of a sign block's state.
package org.bukkit.block;

public interface Sign extends BlockState {
	String[] getLines();

	String getLine(int index);

	void setLine(int index, String line);
}
