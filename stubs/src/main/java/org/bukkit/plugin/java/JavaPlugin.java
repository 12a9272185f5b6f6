// Stand-in for the Bukkit API: the base of a plug-in's main class. Its config is
// plugins/<name>/config.yml, a key missing there taken from the config.yml in the plug-in's jar.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private PluginDescriptionFile description;
	private File dataFolder;
	private URLClassLoader loader;
	private ConfigurationSection config;
	private final Map<String, Command> commands = new HashMap<>();

	/** Called by the server once it has created the plug-in. */
	public final void init(PluginDescriptionFile description, File dataFolder, URLClassLoader loader) {
		this.description = description;
		this.dataFolder = dataFolder;
		this.loader = loader;
		ConfigurationSection declared = description.getCommands();
		for (String name : declared == null ? Collections.<String>emptySet() : declared.getKeys(false)) {
			commands.put(name, new Command(name, declared.getString(name + ".usage")));
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	/** The command declared in plugin.yml, or null for one that is not declared. */
	public Command getCommand(String name) {
		return commands.get(name);
	}

	public ConfigurationSection getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		File file = new File(dataFolder, "config.yml");
		try {
			URL bundled = loader.findResource("config.yml");
			ConfigurationSection defaults = ConfigurationSection.load(bundled == null ? null : bundled.openStream(), null);
			config = ConfigurationSection.load(file.exists() ? Files.newInputStream(file.toPath()) : null, defaults);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Copies the bundled config.yml into the data folder when none is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		dataFolder.mkdirs();
		try (InputStream in = loader.findResource("config.yml").openStream()) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		for (JavaPlugin plugin : Bukkit.getPluginManager().getPlugins()) {
			if (clazz.isInstance(plugin)) {
				return clazz.cast(plugin);
			}
		}
		return null;
	}
}
