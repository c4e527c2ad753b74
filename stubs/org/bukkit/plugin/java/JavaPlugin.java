package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.yaml.snakeyaml.Yaml;

// Stand-in for Bukkit's JavaPlugin.
public class JavaPlugin{
	public Server server;
	public File file;
	FileConfiguration config;
	public void onEnable(){}
	public void onDisable(){}
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){return false;}
	public Logger getLogger(){return Logger.getGlobal();}
	public Server getServer(){return server;}
	public FileConfiguration getConfig(){return config;}
	public void reloadConfig(){
		try(Reader in = new FileReader(file)){
			config = new Yaml().loadAs(in, FileConfiguration.class);
		}
		catch(IOException e){
			config = new FileConfiguration();
		}
	}
	public void saveConfig(){
		file.getParentFile().mkdirs();
		try(Writer out = new FileWriter(file)){
			out.write(new Yaml().dumpAsMap(config));
		}
		catch(IOException e){
			// A failed write throws here, whereas Bukkit's saveConfig logs the error instead.
			throw new UncheckedIOException(e);
		}
	}
}
