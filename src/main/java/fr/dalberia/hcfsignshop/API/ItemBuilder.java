/*
 * Builds an ItemStack of one item through chained calls. Each call reads the stack's meta, changes
 * it and writes it back. toItemStack returns the same stack the builder keeps editing, so later
 * calls still change an item already handed out.
 */
package fr.dalberia.hcfsignshop.API;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
	
	private ItemStack is;
	/**
	 * Each addLoreLine writes the whole list into the meta again, so lore lines keep the order
	 * they were added in.
	 */
	private List<String> lore = new ArrayList<>();
	
	public ItemBuilder(Material m) {
		is = new ItemStack(m, 1);
	}
	
	public ItemBuilder setName(String name) {
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(name);
		is.setItemMeta(im);
		return this;
	}
	
	public ItemBuilder addLoreLine(String line) {
		lore.add(line);
		ItemMeta im = is.getItemMeta();
		im.setLore(lore);
		is.setItemMeta(im);
		return this;
	}
	
	public ItemStack toItemStack() {
		return is;
	}

}
