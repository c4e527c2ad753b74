package org.bukkit.command;

// Stand-in for a Bukkit command.
public interface Command{
	String getName();
}
