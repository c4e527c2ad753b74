package org.bukkit.inventory;

// Stand-in for Bukkit's ItemStack, and a block.
public interface ItemStack{
	int getTypeId();
}
