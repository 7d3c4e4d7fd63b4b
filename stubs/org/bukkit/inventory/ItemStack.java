// Stand-in for Bukkit.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	
	private final Material type;
	int amount;
	private ItemMeta meta = new ItemMeta();
	
	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}
	
	public Material getType() {
		return type;
	}
	
	public int getAmount() {
		return amount;
	}
	
	/**
	 * Returns the live meta, whereas Bukkit returns a copy that takes effect only through
	 * setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		return meta;
	}
	
	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}
	
	public boolean isSimilar(ItemStack o) {
		return type == o.type && meta.toString().equals(o.meta.toString());
	}
	
	@Override
	public String toString() {
		return amount + " " + type + meta;
	}

}
