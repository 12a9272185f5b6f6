/*
 * Prints a fixed info panel about the plugin to players who hold epiclinks.info. The panel gives
 * the plugin name, the authors and version from the plugin description, a short description and a
 * help hint, framed by dark-gray strikethrough rules. Console senders get a red refusal, and
 * players without the permission get the config's no-permission text. No enabled flag is read
 * here, unlike the link commands.
 */
package me.dalsato.epiclinks.commands;

import me.dalsato.epiclinks.main.Core;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EpiclinksInfo implements CommandExecutor {
	
	private Core plugin;

	public EpiclinksInfo(Core plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("epiclinks")) {
			if(!(s instanceof Player)) {
				s.sendMessage(org.bukkit.ChatColor
						.translateAlternateColorCodes('&', "&5Epic&fLinks &7» &cYou must be a "
								+ " player to use this command!"));
				return true;
			}
			if (!s.hasPermission("epiclinks.info")) {
				s.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					plugin.getConfig().getString("no-permission")));
				// Returning false makes Bukkit also show the command's usage message after the
				// no-permission text.
				return false;
			}
			s.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					"&8&m-------------------------------------------------"));
			s.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', ""));
			s.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					"&7» &5Plugin Name&7: &fEpicLinks"));
			// getAuthors returns a list, so the authors appear in its toString form, for example
			// "[A, B]". The list is appended after translation, so any '&' in a name stays as
			// typed.
			s.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					"&7» &5Author Name&7: &f") + plugin.getDescription().getAuthors());
			// Any square brackets are removed from the version string before it is shown.
			s.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					"&7» &5Version&7: &fv") + plugin.getDescription().getVersion().replace("[", "").replace("]", ""));
			s.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					"&7» &5Description&7: &fAn advanced server links plugin."));
			s.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					"&7» &5Need Help?" + " &f do /help epiclinks"));
			s.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', ""));
			s.sendMessage(org.bukkit.ChatColor.translateAlternateColorCodes('&', 
					"&8&m-------------------------------------------------"));
			return true;
		}
		return false;
	}
}
