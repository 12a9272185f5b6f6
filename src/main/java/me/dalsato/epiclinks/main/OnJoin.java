/*
 * Greets each joining player with a chat block built entirely from config values. It sends a
 * header, then the on-join message with %playername% replaced by the player's name. Display-name
 * and link pairs follow for website, forums, store and communication, and then a footer. Colour
 * codes written with & in the config become chat colours before sending.
 */
package me.dalsato.epiclinks.main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class OnJoin implements Listener {

	private Core plugin;
	
	public OnJoin(Core pl){
		this.plugin = pl;
	}

	@EventHandler
	public void onPlayerJoin(final PlayerJoinEvent event) {
		final Player player = event.getPlayer();
		// getConfig is read on every join rather than cached here, so the values in use when a
		// player joins are the ones shown.
		String messageFromConfig = this.plugin.getConfig().getString("on-join-message");
		if(messageFromConfig.contains("%playername%")){
			// For example, with on-join-message "&aWelcome %playername%!" and player Steve, this
			// yields "&aWelcome Steve!" before colours are applied.
			messageFromConfig = messageFromConfig.replaceAll("%playername%", player.getName());
		}
		
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-header")));
		// A string holding only a colour code shows as an empty spacer line in chat.
		player.sendMessage(""+ChatColor.WHITE);
		player.sendMessage(ChatColor.GRAY + " " + "» " + ChatColor.translateAlternateColorCodes('&', messageFromConfig));
		player.sendMessage(""+ChatColor.WHITE);
		// The display text is coloured first, then a grey » separator follows. RESET comes before
		// the link so the link's own & codes start from default formatting.
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("website-display") + ChatColor.GRAY + " » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("website-link"))));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("forums-display") + ChatColor.GRAY + " » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("forums-link"))));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("store-display") + ChatColor.GRAY + " » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("store-link"))));
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("communication-display") + ChatColor.GRAY + " » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("communication-link"))));
		player.sendMessage(""+ChatColor.WHITE);
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("main-footer")));
		
	}

}
