/*
 * Lists the YouTube channels set in config for players who hold epiclinks.youtuber. The
 * youtube-header line comes first, then one line per child of the youtubers section giving its
 * colored channel name and links, then youtube-footer. The youtubers-enabled flag is checked
 * first; when it is off the method returns false, so Bukkit shows the usage message. Console
 * senders are refused with true, and unpermitted players with false.
 */
package me.dalsato.epiclinks.commands;

import java.util.List;

import me.dalsato.epiclinks.main.Core;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class Youtuber implements CommandExecutor {
	
	private Core plugin;

	public Youtuber(Core plugin) {
		this.plugin = plugin;
	}

	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

	public boolean onCommand(CommandSender sender, Command cmds, String label, String[] args) {
		if(plugin.getConfig().getBoolean("youtubers-enabled")){
			if(cmds.getName().equalsIgnoreCase("youtuber")) {
				if(!(sender instanceof Player)) {
					sender.sendMessage(org.bukkit.ChatColor
						.translateAlternateColorCodes('&', "&5Epic&fLinks &7» &cYou must be a "
								+ " player to use this command!"));
					return true;
				}
				if(!sender.hasPermission("epiclinks.youtuber")){
					sender.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
							plugin.getConfig().getString("no-permission")));
					return false;
				}
				sender.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("youtube-header")));
				// getKeys(false) gives only the direct children of youtubers. Each child is one
				// channel entry with channelname and channellink keys.
				for (String s : plugin.getConfig().getConfigurationSection("youtubers")
					.getKeys(false)) {
					ConfigurationSection cs = plugin.getConfig()
						.getConfigurationSection("youtubers." + s);
					String cn = org.bukkit.ChatColor
						.translateAlternateColorCodes('&', cs.getString("channelname"));
					// The list's toString gives "[a, b]", and the bracket removal turns it into
					// "a, b". Unlike the channel name, the links are not color-translated.
					List<String> cl = cs.getStringList("channellink");
					sender.sendMessage(cn + ChatColor.GRAY + " » " + ChatColor.WHITE 
							+ cl.toString().replace("[", "").replace("]", ""));
				}
				sender.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
						plugin.getConfig().getString("youtube-footer")));
				return true;
			}
			// A command name other than youtuber returns true while the feature is enabled.
			return true;
		}
		// Disabled listing returns false, which makes Bukkit print the usage message.
		return false;
	}


}
