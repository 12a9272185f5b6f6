/*
 * Sets up the plugin when the server enables it and logs when it stops. onEnable wires each link
 * command name to its executor, registers the join listener, prints a green banner with the
 * authors and version, and writes the bundled config.yml if none exists yet. onDisable prints the
 * same banner in red. Each executor and the listener receive this instance so they can read its
 * configuration.
 */
package me.dalsato.epiclinks.main;

import java.io.File;

import me.dalsato.epiclinks.commands.Communication;
import me.dalsato.epiclinks.commands.Discord;
import me.dalsato.epiclinks.commands.EpiclinksInfo;
import me.dalsato.epiclinks.commands.Forums;
import me.dalsato.epiclinks.commands.Store;
import me.dalsato.epiclinks.commands.TeamSpeak;
import me.dalsato.epiclinks.commands.Website;
import me.dalsato.epiclinks.commands.Youtuber;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {
		
	//Enable plugin
	public void onEnable() {
		//registering commands/events
		registerCommands();
		registerEvents();
		//sending console message
		Bukkit.getServer().getConsoleSender().sendMessage("§a§m-----------------[§r §a§lEpicLinks §a§m]-----------------");
		Bukkit.getServer().getConsoleSender().sendMessage("§a» EpicLinks has been ENABLED!");
		// getAuthors returns a list, so it prints with its brackets, e.g. [Name]. The version line
		// below strips square brackets, so a version of [1.0] shows as v1.0.
		Bukkit.getServer().getConsoleSender().sendMessage("§a» Author: " + this.getDescription().getAuthors());
		Bukkit.getServer().getConsoleSender().sendMessage("§a» Current: v" + this.getDescription().getVersion().replace("[", "").replace("]", ""));
		Bukkit.getServer().getConsoleSender().sendMessage("§a§m-----------------------------------------------");
		//if the config file doesn't exist, create new one
		File file = new File(getDataFolder(), "config.yml");
    	// saveDefaultConfig copies the config.yml bundled in the jar into the data folder. The
    	// exists check leaves a file the server owner has edited untouched.
    	if (!file.exists()) saveDefaultConfig();
	}
	
	//disable plugin
	public void onDisable() {
		//send console message
		Bukkit.getServer().getConsoleSender().sendMessage("§c§m-----------------[§r §c§lEpicLinks §c§m]-----------------");
		Bukkit.getServer().getConsoleSender().sendMessage("§c» EpicLinks has been DISABLED!");
		Bukkit.getServer().getConsoleSender().sendMessage("§c» Author: " + this.getDescription().getAuthors());
		Bukkit.getServer().getConsoleSender().sendMessage("§c» Current: v" + this.getDescription().getVersion().replace("[", "").replace("]", ""));
		Bukkit.getConsoleSender().sendMessage("§c§m-----------------------------------------------");
	}
	
	//method for reighstering commands
	private void registerCommands() {
		// Each name here must be declared under commands in plugin.yml. Otherwise getCommand
		// returns null and setExecutor throws, which stops the enable.
		getCommand("website").setExecutor(new Website(this));
		getCommand("forums").setExecutor(new Forums(this));
		getCommand("store").setExecutor(new Store(this));
		getCommand("communication").setExecutor(new Communication(this));
		getCommand("discord").setExecutor(new Discord(this));
		getCommand("teamspeak").setExecutor(new TeamSpeak(this));
		getCommand("youtuber").setExecutor(new Youtuber(this));
		getCommand("epiclinks").setExecutor(new EpiclinksInfo(this));
		// elreload is handled by Reload from this package, not the commands package.
		getCommand("elreload").setExecutor(new Reload(this));
	}
	
	//method for registering events
	private void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		// The listener is registered with this plugin as its owner, so Bukkit drops it when the
		// plugin is disabled.
		pm.registerEvents(new OnJoin(this), this);
	}
	
	//returning the current instance of the plugin
	//this method useful for getting different informations about the plugin
	public static Core getPlugin() {
		// Looks up the instance Bukkit created for this class, so static code can reach the plugin
		// without holding a reference.
		return JavaPlugin.getPlugin(Core.class);
	}
	
}
