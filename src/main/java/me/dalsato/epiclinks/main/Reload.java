/*
 * Handles /elreload. Only players with epiclinks.reload may reread config.yml from disk.
 * Non-player senders are refused, and players without the permission get the configured
 * no-permission message.
 */
package me.dalsato.epiclinks.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Reload implements CommandExecutor {
	
	String PREFIX = ChatColor.translateAlternateColorCodes('&', "&8[&5Epic&fLinks&8]&7: ");
	private Core plugin;
	
	public Reload(Core plugin) {
		this.plugin = plugin;
	}
	
  	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

  	@Override
  	public boolean onCommand(CommandSender sender, Command cmd, String lable, String[] args) {
  		if(cmd.getName().equalsIgnoreCase("elreload")) {
  			if(sender instanceof Player == false){
  				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PREFIX + "&cthis command can be only access by a player!"));
  				return true;
  			}
  			if(sender.hasPermission("epiclinks.reload")){
  				// The plugin is looked up by the name EpicLinks. reloadConfig replaces the
  				// in-memory configuration with the file on disk, and saveDefaultConfig writes the
  				// bundled copy only when config.yml is missing.
  				Bukkit.getPluginManager().getPlugin("EpicLinks").getConfig();
  				Bukkit.getPluginManager().getPlugin("EpicLinks").reloadConfig();
  				Bukkit.getPluginManager().getPlugin("EpicLinks").saveDefaultConfig();
  				Player p = (Player)sender;
  				p.sendMessage(ChatColor.translateAlternateColorCodes('&', PREFIX + "&aconfig has been reloaded!"));
  			}
  			else{
  				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PREFIX + this.plugin.getConfig().getString("no-permission")));
  			}
  			// Returning true tells Bukkit the command was handled, so no usage text is shown.
  			return true;
  		}
  		// For any other command name, returning false lets Bukkit print the usage from plugin.yml.
  		return false;
  	}
}
