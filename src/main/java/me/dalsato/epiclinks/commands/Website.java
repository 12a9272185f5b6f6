/*
 * Answers the website command the same way as the other link commands. If website-enabled is set,
 * a player with epiclinks.website gets five config-driven lines: header, spacer, "display » link",
 * spacer and footer. The console and players lacking the permission get a refusal instead. Each
 * branch returns true, so no usage text is ever added.
 */
package me.dalsato.epiclinks.commands;

import me.dalsato.epiclinks.main.Core;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Website implements CommandExecutor {
	
	/**
	 * Read for toggles and messages at every call, so it picks up a config reload.
	 */
	private Core plugin;

	public Website(Core plugin) {
		this.plugin = plugin;
	}

	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String 
			label, String[] args) {
		// A disabled or absent website-enabled key means a silent reply that still counts as
		// handled.
		if(plugin.getConfig().getBoolean("website-enabled")){
		if(command.getName().equalsIgnoreCase("website")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage(org.bukkit.ChatColor
						.translateAlternateColorCodes('&', "&5Epic&fLinks &7» &cYou must be a "
								+ " player to use this command!"));
				return true;
			}
			if (!sender.hasPermission("epiclinks.website")) {
				sender.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
						plugin.getConfig().getString("no-permission")));
				return true;
			}
			
			// Only reached by players, since non-players returned above.
			Player player = (Player)sender;

			player.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("website-header")));
			player.sendMessage(ChatColor.WHITE + "");
			player.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("website-display") +
					ChatColor.GRAY + " » " + ChatColor.RESET + org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("website-link"))));
			player.sendMessage(ChatColor.WHITE + "");
			player.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("website-footer")));
			return true;
		}
		return true;
		}else{
			return true;
		}
	}


}
