// Stand-in for Bukkit.
package org.bukkit;

public enum Material {
	DIRT, STONE, DIAMOND, DIAMOND_HOE, ENDER_PORTAL_FRAME;
	
	/**
	 * Matches exact names ignoring case only, whereas Bukkit also turns spaces into underscores.
	 */
	public static Material matchMaterial(String name) {
		for (Material m : values()) {
			if (m.name().equalsIgnoreCase(name)) {
				return m;
			}
		}
		return null;
	}

}
