// Stand-in for Bukkit.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's event, this one cannot be cancelled.
 */
public class SignChangeEvent {
	
	private final Player player;
	private final String[] lines;
	
	public SignChangeEvent(Player player, String[] lines) {
		this.player = player;
		this.lines = lines;
	}
	
	public Player getPlayer() {
		return player;
	}
	
	public String getLine(int i) {
		return lines[i];
	}
	
	public void setLine(int i, String line) {
		lines[i] = line;
	}

}
