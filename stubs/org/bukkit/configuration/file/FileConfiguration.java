package org.bukkit.configuration.file;

import java.util.LinkedHashMap;

// Stand-in for Bukkit's config.
public class FileConfiguration extends LinkedHashMap<String, Object>{
	public boolean contains(String path){return containsKey(path);}
	/**
	 * A missing path gives the text "null" here, unlike Bukkit, which returns null.
	 */
	public String getString(String path){return String.valueOf(get(path));}
	public void set(String path, Object value){put(path, value);}
}
