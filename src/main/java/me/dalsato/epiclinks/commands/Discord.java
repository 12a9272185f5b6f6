/*
 * Sends a player the website-style block for Discord: when discord-enabled is true in the
 * plug-in's config, it sends a header, a spacer, the display name and link joined by a grey arrow,
 * another spacer and a footer, all taken from config and coloured from & codes. The console gets a
 * fixed refusal, and a player without epiclinks.discord gets the configured no-permission text.
 * Every path returns true, so the server never adds the command's usage.
 */
package me.dalsato.epiclinks.commands;

import me.dalsato.epiclinks.main.Core;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Discord implements CommandExecutor {
	
	/**
	 * Source of every toggle and text used below; getConfig is read on each command, so a reloaded
	 * config applies at once.
	 */
	private Core plugin;

	public Discord(Core plugin) {
		this.plugin = plugin;
	}

	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String 
			label, String[] args) {
		// A false or missing discord-enabled key sends nothing; returning true still keeps the
		// usage line away.
		if(plugin.getConfig().getBoolean("discord-enabled")){
		if(command.getName().equalsIgnoreCase("discord")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage(org.bukkit.ChatColor
						.translateAlternateColorCodes('&', "&5Epic&fLinks &7» &cYou must be a "
								+ " player to use this command!"));
				return true;
			}
			if (!sender.hasPermission("epiclinks.discord")) {
				sender.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
						plugin.getConfig().getString("no-permission")));
				return true;
			}
			
			// The instanceof check above is what lets this cast hold.
			Player player = (Player)sender;

			player.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("discord-header")));
			// A bare white code shows as an empty spacer line.
			player.sendMessage(ChatColor.WHITE + "");
			player.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("discord-display") +
					ChatColor.GRAY + " » " + ChatColor.RESET + org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("discord-link"))));
			player.sendMessage(ChatColor.WHITE + "");
			player.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("discord-footer")));
			return true;
		}
		return true;
		}else{
			return true;
		}
	}


}
