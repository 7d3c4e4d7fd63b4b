// Stand-in for Bukkit.
package org.bukkit.plugin.java;

import org.bukkit.Server;

public class JavaPlugin {
	
	public Server server;
	
	public void onEnable() {
	}
	
	/**
	 * Gives null until server is assigned; in Bukkit the plugin loader sets it.
	 */
	public Server getServer() {
		return server;
	}

}
