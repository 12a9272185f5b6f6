/*
 * Shows the TeamSpeak link card, built from the teamspeak-* config keys, to players who hold
 * epiclinks.teamspeak. The teamspeak-enabled flag is read before the command name, and a disabled
 * flag ends the call with true and no output. Console senders and unpermitted players each get a
 * message and a true return. Permitted players get header, blank line, display-and-link line,
 * blank line and footer.
 */
package me.dalsato.epiclinks.commands;

import me.dalsato.epiclinks.main.Core;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeamSpeak implements CommandExecutor {
	
	private Core plugin;

	public TeamSpeak(Core plugin) {
		this.plugin = plugin;
	}

	/**
	 * Converts '&' color codes to section-sign codes, so "&7x" becomes "§7x".
	 */
	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

	public boolean onCommand(CommandSender sender, Command command, String 
			label, String[] args) {
		// A missing teamspeak-enabled key reads as false, which disables the command.
		if(plugin.getConfig().getBoolean("teamspeak-enabled")){
		if(command.getName().equalsIgnoreCase("teamspeak")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage(ChatColor
						.translateAlternateColorCodes('&', "&5Epic&fLinks &7» &cYou must be a "
								+ " player to use this command!"));
				return true;
			}
			if (!sender.hasPermission("epiclinks.teamspeak")) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', 
						plugin.getConfig().getString("no-permission")));
				return true;
			}
			
			Player player = (Player)sender;

			player.sendMessage(ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("teamspeak-header")));
			player.sendMessage(ChatColor.WHITE + "");
			// The display text and the link are joined with a gray " » " and a reset, so link
			// colors start from default formatting.
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("teamspeak-display") +
					ChatColor.GRAY + " » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("teamspeak-link"))));
			player.sendMessage(ChatColor.WHITE + "");
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("teamspeak-footer")));
			return true;
		}
		// Any other command name routed here also returns true without output.
		return true;
		}else{
			return true;
		}
	}


}
