package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.plugin.java.*;

// Stand-in for a Minecraft server and plug-in manager.
public class Server{
	JavaPlugin plugin;
	Listener listener;
	public Server(String folder) throws Exception{
		Map description = new org.yaml.snakeyaml.Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin)Class.forName((String)description.get("main")).newInstance();
		plugin.server = this;
		plugin.file = new java.io.File(folder, description.get("name")+"/config.yml");
		plugin.reloadConfig();
		plugin.onEnable();
	}
	public Server getPluginManager(){return this;}
	/**
	 * Only the last listener is kept here, whereas Bukkit's plugin manager keeps every registered
	 * listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin){this.listener = listener;}
	public void console(String line) throws Exception{
		String[] words = line.split(" ");
		Player player = Bukkit.getPlayer(words[0]);
		if(words[0].equals("join")){
			Bukkit.players.put(words[1], player = new Player());
			player.name = words[1];
			player.permissions = Arrays.asList(words).subList(2, words.length);
		}
		else if(words[1].equals("break")){
			player.hand = () -> Integer.parseInt(words[3]);
			BlockBreakEvent event = new BlockBreakEvent();
			event.block = () -> Integer.parseInt(words[2]);
			event.player = player;
			// Every @EventHandler method gets the event whatever its parameter type, whereas
			// Bukkit dispatches by event type.
			for(java.lang.reflect.Method method : listener.getClass().getMethods())
				if(method.isAnnotationPresent(EventHandler.class))
					method.invoke(listener, event);
			System.out.println(event.cancelled ? "cancelled" : "broken");
		}
		else
			plugin.onCommand(words[0].equals("console") ? new CommandSender() : player, () -> words[1], words[1], Arrays.copyOfRange(words, 2, words.length));
	}
	public static void main(String[] args) throws Exception{
		Server server = new Server("plugins");
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine())
			server.console(in.nextLine());
		server.plugin.onDisable();
	}
}
