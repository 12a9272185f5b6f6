// Stand-in for the Bukkit API: what a plug-in's plugin.yml says of it.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

public class PluginDescriptionFile {

	private final ConfigurationSection yml;

	public PluginDescriptionFile(ConfigurationSection yml) {
		this.yml = yml;
	}

	public String getName() {
		return yml.getString("name");
	}

	public String getMain() {
		return yml.getString("main");
	}

	public String getVersion() {
		return yml.getString("version");
	}

	public List<String> getAuthors() {
		List<String> authors = new ArrayList<>();
		if (yml.getString("author") != null) {
			authors.add(yml.getString("author"));
		}
		authors.addAll(yml.getStringList("authors"));
		return authors;
	}

	/** The commands section: each command's name and its usage. */
	public ConfigurationSection getCommands() {
		return yml.getConfigurationSection("commands");
	}
}
