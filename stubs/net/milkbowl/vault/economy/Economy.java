// Stand-in for Vault.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
	
	double getBalance(Player p);
	
	EconomyResponse withdrawPlayer(Player p, double amount);
	
	EconomyResponse depositPlayer(Player p, double amount);

}
