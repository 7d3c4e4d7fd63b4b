// Stand-in for Bukkit.
package org.bukkit.block;

public class Block {
	
	private final BlockState state;
	
	public Block(BlockState state) {
		this.state = state;
	}
	
	/**
	 * Returns the same stored state each call, whereas Bukkit builds a new snapshot each time.
	 */
	public BlockState getState() {
		return state;
	}

}
