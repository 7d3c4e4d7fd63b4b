/*
 * Turns signs into item shops backed by a Vault economy. When a permitted player writes a sign
 * headed [Sell] or [Buy], the item, amount and "$price" lines are checked, and the header is
 * rewritten into a coloured marker. Right-clicking a sign later matches that marker and re-parses
 * the same lines. It then either pays the player and takes items, or charges the player and gives
 * items.
 */
package fr.dalberia.hcfsignshop.listeners;

import fr.dalberia.hcfsignshop.API.ItemBuilder;
import fr.dalberia.hcfsignshop.Main;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class SignShop implements Listener {
	
	
	/**
	 * Name and two lore lines of the diamond hoe sold by a Buy sign whose item line is Crowbar;
	 * nothing in this class assigns them.
	 */
	public static String crowbar;
	public static String crowbarlore1;
	public static String crowbarlore2;
	
	
	@EventHandler
	public void onPlayerPlaceSign(SignChangeEvent e) {
		Player p = e.getPlayer();
		if(!p.hasPermission("hcfshop.create")) {
			return;
		}
		if(!e.getLine(0).equalsIgnoreCase("[Sell]") && !e.getLine(0).equalsIgnoreCase("[Buy]")) {
			return;
		}
		// matchMaterial gives null for unknown names; Crowbar and EndPortalFrame are the two
		// custom names accepted, and each is resolved again when the sign is clicked.
		Material material = Material.matchMaterial(e.getLine(1));
		if (material == null) {
			if (!e.getLine(1).equalsIgnoreCase("Crowbar")) {
				if (!e.getLine(1).equalsIgnoreCase("EndPortalFrame")) {
					p.sendMessage("§cinvalid item (" + e.getLine(1) + ")");
					return;
				}
			}
		}
		if(isInt(e.getLine(2)) == false) {
			p.sendMessage("§cinvalid ammount (" + e.getLine(2) + ")");
			return;
		}
		if(e.getLine(3).startsWith("$") == false) {
			p.sendMessage("§cinvalid syntaxe (lign 4 must start with '$' )");
			return;
		}
		// Every '$' is removed before parsing, so "$250" yields 250.
		if(isInt(e.getLine(3).replace("$", "")) == false) {
			p.sendMessage("§cinvalid price (" + e.getLine(3) + ")");
			return;
		}
		if(e.getLine(0).equalsIgnoreCase("[Sell]")) {
			//sell Shop
			e.setLine(0, "§4- Sell -");
			return;
		}
		e.setLine(0, "§9- Buy -");
		
	}
	
	/**
	 * Cancels the right-click on every sign, shop or not. A Sell sign deposits the price first and
	 * removes the items only when that deposit succeeds.
	 */
	@EventHandler
	public void onPlayerClickSign(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		BlockState block = e.getClickedBlock().getState();
		if(block instanceof Sign) {
			Sign sign = (Sign) block;
			e.setCancelled(true);
			if (sign.getLine(0).equalsIgnoreCase("§4- Sell -")) {
				Material item = Material.matchMaterial(sign.getLine(1));
				// Sign text is parsed again here rather than stored, so these lines must still
				// hold plain integers.
				int ammount = Integer.parseInt(sign.getLine(2));
				int price = Integer.parseInt(sign.getLine(3).replace("$", ""));
				if(item == null) {
					if(sign.getLine(1).equalsIgnoreCase("EndPortalFrame")) {
						item = Material.ENDER_PORTAL_FRAME;
						
					}
				}
				// Only stacks similar to a plain stack of the material are counted, so a renamed
				// or enchanted copy does not satisfy the amount.
				if(countItems(p, item) < ammount) {
					//pas le nombre d'objet
					p.sendMessage("§cYou doesn't have x" + ammount + " " + sign.getLine(1));
					return;
				}
				//tout bon
				EconomyResponse r = Main.getInstance().eco.depositPlayer(p, price);
				
				if(r.transactionSuccess()) {
					p.getInventory().removeItem(new ItemStack(item, ammount));
					p.updateInventory();
					p.sendMessage("§aYou successfully sell x" + ammount + " " + sign.getLine(1) + ". New balance : §e" + Main.getInstance().eco.getBalance(p));
					return;	
				}
			}
			if (sign.getLine(0).equalsIgnoreCase("§9- Buy -")) {
				Material item = Material.matchMaterial(sign.getLine(1));
				int ammount = Integer.parseInt(sign.getLine(2));
				int price = Integer.parseInt(sign.getLine(3).replace("$", ""));
				// Each custom purchase checks the balance, then for one free slot, then withdraws,
				// and gives the item only after a successful withdrawal; Crowbar always gives one
				// hoe, whatever the amount line says.
				if(item == null) {
					if (sign.getLine(1).equalsIgnoreCase("Crowbar")) {
						if(Main.getInstance().eco.getBalance(p) < price) {
							p.sendMessage("§cYou doesn't have enough money (" + price + "$ needed)");
							return;
						}
						if(inventoryFull(p) == true) {
							p.sendMessage("§cYour inventory is full, you can't buy this item now");
							return;
						}
						EconomyResponse r = Main.getInstance().eco.withdrawPlayer(p, price);
						
						if(r.transactionSuccess()) {
							ItemStack is = new ItemBuilder(Material.DIAMOND_HOE).setName(crowbar).addLoreLine(crowbarlore1).addLoreLine(crowbarlore2).toItemStack();
							
							p.getInventory().addItem(is);
							p.updateInventory();
							p.sendMessage("§aYou successfully buy x" + ammount + " " + sign.getLine(1) + ". New balance : §e" + Main.getInstance().eco.getBalance(p));
							return;	
						}
					}
					if(sign.getLine(1).equalsIgnoreCase("EndPortalFrame")) {
						if(Main.getInstance().eco.getBalance(p) < price) {
							p.sendMessage("§cYou doesn't have enough money (" + price + "$ needed)");
							return;
						}
						if(inventoryFull(p) == true) {
							p.sendMessage("§cYour inventory is full, you can't buy this item now");
							return;
						}
						EconomyResponse r = Main.getInstance().eco.withdrawPlayer(p, price);
						
						if(r.transactionSuccess()) {
							p.getInventory().addItem(new ItemStack(Material.ENDER_PORTAL_FRAME, ammount));
							p.updateInventory();
							p.sendMessage("§aYou successfully buy x" + ammount + " " + sign.getLine(1) + ". New balance : §e" + Main.getInstance().eco.getBalance(p));
							return;	
						}
					}
				}
				ItemStack is = new ItemStack(item, ammount);
				if(Main.getInstance().eco.getBalance(p) < price) {
					p.sendMessage("§cYou doesn't have enough money (" + price + "$ needed)");
					return;
				}
				// One empty slot is required even when a partly filled stack of the item could
				// take the purchase.
				if(inventoryFull(p) == true) {
					p.sendMessage("§cYour inventory is full, you can't buy this item now");
					return;
				}
				EconomyResponse r = Main.getInstance().eco.withdrawPlayer(p, price);
				
				if(r.transactionSuccess()) {
					p.getInventory().addItem(is);
					p.updateInventory();
					p.sendMessage("§aYou successfully buy x" + ammount + " " + sign.getLine(1) + ". New balance : §e" + Main.getInstance().eco.getBalance(p));
					return;	
				}
				
			}
		}
	}
	
	/**
	 * True only when firstEmpty reports -1, meaning no slot is empty.
	 */
	private boolean inventoryFull(Player p) {
		if(p.getInventory().firstEmpty() != -1) {
			return false;
		}
		return true;
	}
	
	/**
	 * Adds up the amounts of matching stacks, e.g. plain diamond stacks of 64 and 10 give 74.
	 */
	private int countItems(Player p, Material material) {
		PlayerInventory inventory = p.getInventory();
        ItemStack[] items = inventory.getContents();
 
        int has = 0;
        for (ItemStack item : items)
            if (item != null && item.getType() == material && item.isSimilar(new ItemStack(material, 1)))
                if (item.getAmount() > 0)
                    has += item.getAmount();

        return has;
	}
	
	/**
	 * Accepts anything Integer.parseInt accepts, including signed text such as "-5"; null also
	 * throws NumberFormatException, so it yields false.
	 */
	static boolean isInt(String s) {
	    try {
	        Integer.parseInt(s);
	        return true;
	    } catch(NumberFormatException er) {
	        return false;
	    }
	}

}
