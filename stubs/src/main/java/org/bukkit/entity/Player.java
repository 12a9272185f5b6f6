// Stand-in for the Bukkit API: a player on the server, holding only the permissions granted to it.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	public Player(String name, String... permissions) {
		super(name, permissions);
	}
}
