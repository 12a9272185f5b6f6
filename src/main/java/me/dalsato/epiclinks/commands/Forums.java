/*
 * Shows the forums link card, built from the forums-* config keys, to players who hold
 * epiclinks.forums. The forums-enabled flag is checked before the command name, and when it is
 * false the method returns true without sending anything. Console senders and players without
 * permission get a message and the method returns true. Otherwise the card is sent as header,
 * blank line, display-and-link line, blank line and footer.
 */
package me.dalsato.epiclinks.commands;

import me.dalsato.epiclinks.main.Core;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Forums implements CommandExecutor {
	
	private Core plugin;

	public Forums(Core plugin) {
		this.plugin = plugin;
	}

	/**
	 * Converts '&' color codes to section-sign codes; for example "&aHi" becomes "§aHi".
	 */
	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String 
			label, String[] args) {
		if(plugin.getConfig().getBoolean("forums-enabled")){
		if(command.getName().equalsIgnoreCase("forums")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage(org.bukkit.ChatColor
						.translateAlternateColorCodes('&', "&5Epic&fLinks &7» &cYou must be a "
								+ " player to use this command!"));
				return true;
			}
			if (!sender.hasPermission("epiclinks.forums")) {
				sender.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
						plugin.getConfig().getString("no-permission")));
				return true;
			}
			
			Player player = (Player)sender;

			player.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("forums-header")));
			player.sendMessage(ChatColor.WHITE + "");
			// For example, with forums-display "&aForums" the line reads a green "Forums", a gray
			// " » ", and then forums-link in default formatting after the reset.
			player.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("forums-display") +
					ChatColor.GRAY + " » " + ChatColor.RESET + org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("forums-link"))));
			player.sendMessage(ChatColor.WHITE + "");
			player.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("forums-footer")));
			return true;
		}
		// Reached only when this executor handles a command not named forums, and it still reports
		// success.
		return true;
		}else{
			return true;
		}
	}


}
