/*
 * Shows the store link card, built from the store-* config keys, to players who hold
 * epiclinks.store. The store-enabled flag is checked first, and when it is false the method
 * returns true silently. Console senders are refused with a red message. Players without
 * permission get the no-permission text, and the false return adds Bukkit's usage line. Otherwise
 * the card is sent as header, blank line, display-and-link line, blank line and footer.
 */
package me.dalsato.epiclinks.commands;

import me.dalsato.epiclinks.main.Core;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Store implements CommandExecutor {
	
	private Core plugin;

	public Store(Core plugin) {
		this.plugin = plugin;
	}

	/**
	 * Converts '&' color codes to section-sign codes for chat output.
	 */
	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String 
			label, String[] args) {
		if(plugin.getConfig().getBoolean("store-enabled")){
		if(command.getName().equalsIgnoreCase("store")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage(org.bukkit.ChatColor
						.translateAlternateColorCodes('&', "&5Epic&fLinks &7» &cYou must be a "
								+ " player to use this command!"));
				return true;
			}
			if (!sender.hasPermission("epiclinks.store")) {
				sender.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
						plugin.getConfig().getString("no-permission")));
				// A false return makes Bukkit also print the command's usage message.
				return false;
			}
			
			Player player = (Player)sender;

			player.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("store-header")));
			player.sendMessage(ChatColor.WHITE + "");
			// store-link is translated on its own before the join. The outer pass then translates
			// the display text and the whole joined string, so '&' codes in either value take
			// effect.
			player.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("store-display") +
					ChatColor.GRAY + " » " + ChatColor.RESET + org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("store-link"))));
			player.sendMessage(ChatColor.WHITE + "");
			player.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("store-footer")));
			return true;
		}
		// A command name other than store still returns true, so Bukkit shows no usage text.
		return true;
		}else{
			return true;
		}
	}


}
