package org.bukkit.command;

// Stand-in for Bukkit's sender; itself, the console, showing no colours.
public class CommandSender{
	public String name = "console";
	public String getName(){return name;}
	public boolean hasPermission(String permission){return true;}
	public void sendMessage(String message){System.out.println(name+": "+message.replaceAll("\u00a7.", ""));}
}
