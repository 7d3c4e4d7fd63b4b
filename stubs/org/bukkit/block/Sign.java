// Stand-in for Bukkit.
package org.bukkit.block;

public class Sign implements BlockState {
	
	private final String[] lines;
	
	public Sign(String[] lines) {
		this.lines = lines;
	}
	
	public String getLine(int i) {
		return lines[i];
	}

}
