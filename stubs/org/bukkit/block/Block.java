// Stand-in for Bukkit's Block: a block of one type; a sign block keeps four lines.
package org.bukkit.block;

import org.bukkit.Material;

/**
 * Bukkit's Block is an interface tied to a world position, but this one only holds a type.
 */
public class Block {
	private final Material type;
	private final String[] lines = {"", "", "", ""};

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public BlockState getState() {
		if (type != Material.SIGN_POST && type != Material.WALL_SIGN) {
			return () -> true;
		}
		String[] state = lines.clone();
		return new Sign() {
			public String[] getLines() {
				return state;
			}

			public String getLine(int index) {
				return state[index];
			}

			public void setLine(int index, String line) {
				state[index] = line;
			}

			public boolean update() {
				System.arraycopy(state, 0, lines, 0, lines.length);
				return true;
			}
		};
	}
}
