/*
 * Cancels block breaks unless the player holds one of the item ids configured for that block's
 * type id, with an in-memory per-player exemption list toggled by commands. Config keys
 * "enforce.<blockId>" hold a comma-separated string: the first entry is a display name and the
 * rest are tool item ids. onEnable writes a sample entry when "enforce.0" is missing, and
 * blockBreak reads the config on every event.
 */
package me.lol768.tools;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class required extends JavaPlugin implements Listener{
	Logger log;
	/**
	 * Adding a player twice stores two entries, and each "off" removes only one of them.
	 */
	List<Player> allowed = new ArrayList<Player>();
	
	public void onEnable(){
		log = getLogger();
		log.info("requiredTools is now active");
		getServer().getPluginManager().registerEvents(this, this);
		if(!getConfig().contains("enforce.0")){
			getConfig().set("enforce.0", "default,270");
			saveConfig();
			log.info("requiredTools has generated a config file");
		}
	}
	
	public void loadBlocks(){
		// A reload takes effect on the next break, because blockBreak queries the config each
		// time.
		reloadConfig();
	}
	
	public void onDisable(){
		log.info("requiredTools is now shutting down...");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		if(cmd.getName().equalsIgnoreCase("treload")){
			loadBlocks();
			sender.sendMessage(ChatColor.GREEN+"Config reloaded successfully!");
		}
		if(cmd.getName().equalsIgnoreCase("tools")){
			if(args.length == 1 && sender instanceof Player){
				if(!sender.hasPermission("toolsrequired.alter")){
					sender.sendMessage(ChatColor.RED+"You need toolsrequired.alter");
				}
				else{
					if(args[0].equalsIgnoreCase("on")){
						Player p = (Player)sender;
						allowed.add(p);
						sender.sendMessage(ChatColor.GREEN+"Added exception rule for "+p.getName());
					}
					else{
						Player p = (Player)sender;
						allowed.remove(p);
						sender.sendMessage(ChatColor.GREEN+"Removed exception rule for "+p.getName());
					}
				}
			}
			// If no player matches, p is null and p.getName() throws, which is caught. In the "on"
			// branch the message comes before add, so null is never stored.
			if(args.length == 2){
				if(!sender.hasPermission("toolsrequired.alter")){
					sender.sendMessage(ChatColor.RED+"You need toolsrequired.alter");
				}
				else{
					if(args[0].equalsIgnoreCase("on")){
						try{
							Player p = Bukkit.getPlayer(args[1]);
							sender.sendMessage(ChatColor.GREEN+"Added exception rule for "+p.getName());
							allowed.add(p);
						}
						catch(Exception e){
							sender.sendMessage(ChatColor.RED+"Player may be offline or malformed command");
							sender.sendMessage(ChatColor.RED+"Syntax: /tools on player_name");
						}
					}
					else{
						try{
							Player p = Bukkit.getPlayer(args[1]);
							allowed.remove(p);
							sender.sendMessage(ChatColor.GREEN+"Removed exception rule for "+p.getName());
						}
						catch(Exception e){
							sender.sendMessage(ChatColor.RED+"Player may be offline or malformed command");
							sender.sendMessage(ChatColor.RED+"Syntax: /tools off player_name");
						}
					}
				}
			}
			if(args.length != 1 && args.length != 2)
				sender.sendMessage(ChatColor.RED+"Malformed command");
		}
		// Returning true keeps Bukkit from showing the command's usage text.
		return true;
	}
	
	@EventHandler
	public void blockBreak(BlockBreakEvent e){
		try{
			if(allowed.contains(e.getPlayer()))
				return;
			if(getConfig().contains("enforce."+e.getBlock().getTypeId())){
				Player p = e.getPlayer();
				String raw = getConfig().getString("enforce."+e.getBlock().getTypeId());
				String split[] = raw.split(",");
				int i = 0;
				String name = "unknown";
				boolean cont = false;
				// For example, "default,270" gives the name "default", and the break is allowed
				// only if the held item id equals 270.
				for(String s : split){
					if(i == 0){
						name = s;
					}
					else{
						if(p.getItemInHand() != null){
							// A non-numeric id throws NumberFormatException, which the catch
							// handles by cancelling the break.
							if(p.getItemInHand().getTypeId() == Integer.parseInt(s)){
								cont = true;
							}
						}
					}
					i ++;
				}
				if(!cont){
					p.sendMessage(ChatColor.RED+"You must use the correct tool for this block: "+name);
					e.setCancelled(true);
				}
			}
		}
		catch(Exception ex){
			// Any failure cancels the break rather than letting it through.
			e.setCancelled(true);
			e.getPlayer().sendMessage(ChatColor.RED+"Something went wrong. Sorry about that.");
			log.severe(ex.getMessage());
		}
	}
}
