package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

// Stand-in for Bukkit's BlockBreakEvent.
public class BlockBreakEvent{
	public ItemStack block;
	public Player player;
	public boolean cancelled;
	/**
	 * Returns an ItemStack standing for the block, whereas Bukkit's getBlock returns a Block.
	 */
	public ItemStack getBlock(){return block;}
	public Player getPlayer(){return player;}
	public void setCancelled(boolean cancel){cancelled = cancel;}
}
