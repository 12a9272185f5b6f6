/*
 * Shows the communication link card to players. onCommand checks the command name first, then the
 * communication-enabled config flag. It then turns away console senders and senders without
 * epiclinks.communication. Otherwise it sends the header, a blank line, the display-and-link line,
 * a blank line and the footer, all read from the config of the plugin held in the plugin field.
 */
package me.dalsato.epiclinks.commands;

import me.dalsato.epiclinks.main.Core;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Communication implements CommandExecutor {
	
	private Core plugin;

	public Communication(Core plugin) {
		this.plugin = plugin;
	}

	/**
	 * Turns '&'-prefixed color codes into Minecraft section-sign codes, so "&5Epic" becomes
	 * "§5Epic".
	 */
	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String 
			label, String[] args) {
		if(command.getName().equalsIgnoreCase("communication")) {
			// When the flag is false or missing from the config, the command returns true and
			// sends nothing.
			if(plugin.getConfig().getBoolean("communication-enabled")){
			if(!(sender instanceof Player)) {
				sender.sendMessage(org.bukkit.ChatColor
						.translateAlternateColorCodes('&', "&5Epic&fLinks &7» &cYou must be a "
								+ " player to use this command!"));
				return true;
			}
			if (!sender.hasPermission("epiclinks.communication")) {
				sender.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
						plugin.getConfig().getString("no-permission")));
				return true;
			}
			
			Player player = (Player)sender;

			player.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("communication-header")));
			// A string holding only a color code shows as an empty chat line, which spaces out the
			// card.
			player.sendMessage(ChatColor.WHITE + "");
			// The display text and the link are joined by a gray " » " and a reset, so the link
			// starts with default formatting. The outer translation converts the '&' codes in the
			// display text.
			player.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("communication-display") +
					ChatColor.GRAY + " » " + ChatColor.RESET + org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("communication-link"))));
			player.sendMessage(ChatColor.WHITE + "");
			player.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("communication-footer")));
			return true;
			}else{
				return true;
			}
		}
		return true;
	}


}
