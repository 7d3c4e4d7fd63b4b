/*
 * Plugin entry point. On enable it stores itself for static access and fetches the Economy
 * service. It then sets SignShop's crowbar name and lore texts and registers a SignShop listener.
 */
package fr.dalberia.hcfsignshop;

import fr.dalberia.hcfsignshop.listeners.SignShop;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Main instance;
	public Economy eco;
	
	public static Main getInstance() {
		return instance;
	}
	
	@Override
	public void onEnable() {
		instance = this;
		// Bukkit's ServicesManager gives null here when no Economy provider is registered.
		eco = getServer().getServicesManager().load(Economy.class);
		SignShop.crowbar = "§cCrowbar";
		SignShop.crowbarlore1 = "§7Breaks spawners";
		SignShop.crowbarlore2 = "§7and end portal frames";
		getServer().getPluginManager().registerEvents(new SignShop(), this);
	}

}
