// Stand-in for Bukkit.
package org.bukkit.inventory;

public class PlayerInventory {
	
	private final ItemStack[] contents = new ItemStack[36];
	
	public ItemStack[] getContents() {
		return contents;
	}
	
	public int firstEmpty() {
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] == null) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Does no merging, and a full inventory throws, whereas Bukkit merges stacks and returns
	 * leftovers.
	 */
	public void addItem(ItemStack item) {
		contents[firstEmpty()] = item;
	}
	
	public void removeItem(ItemStack item) {
		int left = item.amount;
		for (int i = 0; i < contents.length && left > 0; i++) {
			if (contents[i] != null && contents[i].isSimilar(item)) {
				int taken = Math.min(left, contents[i].amount);
				contents[i].amount -= taken;
				left -= taken;
				if (contents[i].amount == 0) {
					contents[i] = null;
				}
			}
		}
	}

}
