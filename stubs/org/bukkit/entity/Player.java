package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

// Stand-in for a Bukkit player.
public class Player extends CommandSender{
	public List<String> permissions;
	public ItemStack hand;
	/**
	 * Only permissions named at join count here, whereas Bukkit also grants operators permissions
	 * that are not defined.
	 */
	public boolean hasPermission(String permission){return permissions.contains(permission);}
	public ItemStack getItemInHand(){return hand;}
}
