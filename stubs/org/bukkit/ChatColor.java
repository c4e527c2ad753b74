package org.bukkit;

// Stand-in for Bukkit's chat colours.
public interface ChatColor{
	String GREEN = "\u00a7a", RED = "\u00a7c";
}
