// Stand-in for Bukkit.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.inventory.PlayerInventory;

public class Player {
	
	private final String name;
	public final Set<String> permissions = new HashSet<>();
	private final PlayerInventory inventory = new PlayerInventory();
	
	public Player(String name) {
		this.name = name;
	}
	
	/**
	 * Checks exact set membership only, whereas Bukkit also applies op status and permission
	 * defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}
	
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
	
	public PlayerInventory getInventory() {
		return inventory;
	}
	
	public void updateInventory() {
	}

}
