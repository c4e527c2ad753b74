package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;

// Stand-in for Bukkit's Bukkit class: online players.
public interface Bukkit{
	Map<String, Player> players = new HashMap<>();
	static Player getPlayer(String name){return players.get(name);}
}
