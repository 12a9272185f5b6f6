// Stand-in for the Minecraft server: loads plug-ins, lets players join and type commands, and
// runs none of the game's own commands. Its main reads the console from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final CommandSender console = new CommandSender("CONSOLE");
	private final PluginManager pluginManager;
	private final Map<String, Player> players = new HashMap<>();

	/** A server whose plug-ins keep their data under root/plugins; it becomes the one Bukkit names. */
	public Server(File root) {
		pluginManager = new PluginManager(new File(root, "plugins"));
		Bukkit.setServer(this);
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player join(String name, String... permissions) {
		Player player = new Player(name, permissions);
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/** Runs a command line typed without its slash; one that no plug-in declares goes to the console as it is. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			Command command = plugin.getCommand(words[0]);
			if (command != null) {
				return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		console.sendMessage(commandLine);
		return false;
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File("."));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.pluginManager.loadPlugin(jar);
		}
		server.pluginManager.enablePlugins();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split("\\s+", 2);
			try {
				if (words[0].equals("join") && words.length > 1) {
					String[] names = words[1].split("\\s+");
					server.join(names[0], Arrays.copyOfRange(names, 1, names.length));
				} else if (words[0].startsWith("/")) {
					server.dispatchCommand(server.console, line.trim().substring(1));
				} else if (server.players.containsKey(words[0]) && words.length > 1 && words[1].startsWith("/")) {
					server.dispatchCommand(server.players.get(words[0]), words[1].substring(1));
				} else if (!words[0].isEmpty()) {
					System.out.println("Use: join NAME [PERMISSION...] | NAME /COMMAND [ARGS...] | /COMMAND [ARGS...]");
				}
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
		server.pluginManager.disablePlugins();
	}
}
