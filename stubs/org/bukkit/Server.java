// Stand-in Minecraft server and Vault economy. Commands, one a line: perm <player> <permission>, money <player> <amount>, give <player> <material> <amount>, inv <player>, sign <player> <sign> <line1>|<line2>|<line3>|<line4>, click <player> <sign>
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements Economy {
	
	public final Map<String, Player> players = new HashMap<>();
	public final Map<String, Sign> signs = new HashMap<>();
	private final Map<Player, Double> balances = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	
	public Server() throws Exception {
		Properties yml = new Properties();
		// Parses plugin.yml with Properties, not YAML as Bukkit does. Simple "key: value" lines
		// still parse.
		yml.load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		plugin.server = this;
		plugin.onEnable();
	}
	
	public Server getServicesManager() {
		return this;
	}
	
	public <T> T load(Class<T> service) {
		// Always returns this server cast to the type, so any type but Economy throws. Bukkit
		// returns the registered provider or null.
		return service.cast(this);
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	public double getBalance(Player p) {
		return balances.getOrDefault(p, 0.0);
	}
	
	public EconomyResponse withdrawPlayer(Player p, double amount) {
		if (amount > getBalance(p)) {
			return new EconomyResponse(false);
		}
		return depositPlayer(p, -amount);
	}
	
	public EconomyResponse depositPlayer(Player p, double amount) {
		balances.put(p, getBalance(p) + amount);
		return new EconomyResponse(true);
	}
	
	public void run(String command) throws Exception {
		String[] a = command.split(" ", 4);
		Player p = players.computeIfAbsent(a[1], Player::new);
		switch (a[0]) {
		case "perm":
			p.permissions.add(a[2]);
			break;
		case "money":
			depositPlayer(p, Double.parseDouble(a[2]));
			break;
		case "give":
			p.getInventory().addItem(new ItemStack(Material.valueOf(a[2]), Integer.parseInt(a[3])));
			break;
		case "inv":
			String s = "$" + getBalance(p);
			for (ItemStack is : p.getInventory().getContents()) {
				if (is != null) {
					s += ", " + is;
				}
			}
			System.out.println(s);
			break;
		case "sign":
			String[] lines = a[3].split("\\|", -1);
			// The listener edits the same lines array that the Sign stored next keeps, so its
			// changes show on the sign.
			pluginManager.callEvent(new SignChangeEvent(p, lines));
			signs.put(a[2], new Sign(lines));
			System.out.println(String.join("|", lines));
			break;
		case "click":
			pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, new Block(signs.get(a[2]))));
			break;
		default:
			throw new IllegalArgumentException("unknown command: " + a[0]);
		}
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			try {
				server.run(in.nextLine());
			} catch (Exception e) {
				System.out.println(e);
			}
		}
	}

}
