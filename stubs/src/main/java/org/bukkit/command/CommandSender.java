// Stand-in for the Bukkit API: whoever sends commands and gets messages. Every message is printed,
// marked with who got it, and kept so that a test can read it back.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommandSender {

	private final String name;
	private final Set<String> permissions;
	private final List<String> received = new ArrayList<>();

	public CommandSender(String name, String... permissions) {
		this.name = name;
		this.permissions = new HashSet<>(Arrays.asList(permissions));
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		received.add(message);
		System.out.println("[to " + name + "] " + message);
	}

	public List<String> getReceived() {
		return received;
	}
}
