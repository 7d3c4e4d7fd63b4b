/*
 * Drives the plugin through the stub Server's text commands. It checks sign creation, buying,
 * selling and the crowbar purchase by reading sign lines, player a's first inventory slot and
 * player a's balance.
 */
package fr.dalberia.hcfsignshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class SignShopTest {
	
	Server s;
	
	/**
	 * Each run builds a fresh server, so nothing carries over from earlier runs. Player a always
	 * gets hcfshop.create first, and the result is slot 0, which is null when empty.
	 */
	ItemStack run(String commands) throws Exception {
		s = new Server();
		for (String c : ("perm a hcfshop.create;" + commands).split(";")) {
			s.run(c);
		}
		return s.players.get("a").getInventory().getContents()[0];
	}
	
	/**
	 * Reads from the server that the latest run call built.
	 */
	double money() {
		return s.getBalance(s.players.get("a"));
	}
	
	@Test
	public void createsValidSignsWithPermissionOnly() throws Exception {
		// Lowercase [sell] is accepted too. Sign x has an empty amount line and sign y's player b
		// lacks the permission, so both keep their raw first line.
		run("sign a b [Buy]|DIRT|1|$5;sign a s [sell]|DIRT|1|$5;sign a x [Buy]|DIRT||$5;sign b y [Buy]|DIRT|1|$5");
		assertEquals("§9- Buy -", s.signs.get("b").getLine(0));
		assertEquals("§4- Sell -", s.signs.get("s").getLine(0));
		assertEquals("[Buy]", s.signs.get("x").getLine(0));
		assertEquals("[Buy]", s.signs.get("y").getLine(0));
	}
	
	@Test
	public void buysWithEnoughMoneyOnly() throws Exception {
		// With 4 dollars against a 5-dollar sign nothing is given and the balance stays 4. With
		// exactly 5, two dirt arrive and the balance drops to 0.
		assertNull(run("money a 4;sign a b [Buy]|DIRT|2|$5;click a b"));
		assertEquals(4, money(), 0);
		assertEquals(2, run("money a 5;sign a b [Buy]|DIRT|2|$5;click a b").getAmount());
		assertEquals(0, money(), 0);
	}
	
	@Test
	public void sellsWithEnoughItemsOnly() throws Exception {
		// One dirt cannot fill a two-dirt sale, so it stays and nothing is paid. Two dirt empty
		// the slot and pay 5.
		assertEquals(1, run("give a DIRT 1;sign a s [Sell]|DIRT|2|$5;click a s").getAmount());
		assertEquals(0, money(), 0);
		assertNull(run("give a DIRT 2;sign a s [Sell]|DIRT|2|$5;click a s"));
		assertEquals(5, money(), 0);
	}
	
	@Test
	public void buysTheCrowbar() throws Exception {
		// The crowbar arrives as a named DIAMOND_HOE. Selling a plain DIAMOND_HOE leaves it in
		// slot 0 and pays nothing, because isSimilar also compares meta.
		ItemStack is = run("money a 9;sign a c [Buy]|Crowbar|1|$9;click a c;sign a s [Sell]|DIAMOND_HOE|1|$5;click a s");
		assertEquals(Material.DIAMOND_HOE, is.getType());
		assertEquals("§cCrowbar", is.getItemMeta().getDisplayName());
		assertEquals(2, is.getItemMeta().getLore().size());
		assertEquals(0, money(), 0);
	}

}
