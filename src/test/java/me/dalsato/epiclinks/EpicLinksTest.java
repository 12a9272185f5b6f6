package me.dalsato.epiclinks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.dalsato.epiclinks.main.Core;
import me.dalsato.epiclinks.main.Json;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loads the plug-in from its built classes and plugin.yml into the stand-in server, as a server owner would. */
class EpicLinksTest {

	/**
	 * Footer that link commands and youtuber end with, as the default config renders once & codes
	 * become §.
	 */
	private static final String RULE = "§8§m------------------------------";
	private static final String NO_PERMISSION = "§cYou do not have permission to do that.";

	@TempDir
	File root;
	private Server server;
	private CommandSender console;

	@BeforeEach
	void start() throws Exception {
		// The constructor makes this server the one Bukkit returns, so static lookups during the
		// test reach it.
		server = new Server(root);
		console = server.getConsoleSender();
		// Core's code source is the class folder or jar it was built into; loadPlugin finds
		// plugin.yml and the bundled config.yml there.
		server.getPluginManager().loadPlugin(new File(Core.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
		server.getPluginManager().enablePlugins();
	}

	private List<String> run(CommandSender sender, String commandLine) {
		// Clearing first leaves only this command's replies. The list returned is the sender's
		// own, so the next run on the same sender empties it too.
		sender.getReceived().clear();
		server.dispatchCommand(sender, commandLine);
		return sender.getReceived();
	}

	private File config() {
		return new File(root, "plugins/EpicLinks/config.yml");
	}

	@Test
	void enableRegistersTheCommandsAndWritesConfigOnlyWhenMissing() throws Exception {
		// Indexes 2 and 3 rely on the order of the enable banner's console lines.
		assertEquals("§a» Author: [Dalsato]", console.getReceived().get(2));
		assertEquals("§a» Current: v1.0", console.getReceived().get(3));
		for (String command : new String[] { "website", "forums", "store", "communication", "discord", "teamspeak", "youtuber", "epiclinks", "elreload" }) {
			// dispatchCommand gives true only when plugin.yml declares the command and its
			// executor returns true, even for the console, which these commands refuse.
			assertTrue(server.dispatchCommand(console, command), command);
		}
		assertTrue(config().exists());
		Files.write(config().toPath(), "forums-link: mine\n".getBytes(StandardCharsets.UTF_8));
		// A second load over the same root; the hand-written file surviving shows that the
		// defaults are copied only when no config.yml exists.
		start();
		assertEquals("forums-link: mine\n", new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8));
	}

	@Test
	void disableShowsTheBanner() {
		server.getPluginManager().disablePlugins();
		assertTrue(console.getReceived().contains("§c» EpicLinks has been DISABLED!"));
	}

	@Test
	void linkCommandsShowHeaderLinkAndFooter() {
		String[][] links = { { "website", "Website", "https://www.example.com" }, { "forums", "Forums", "https://forums.example.com" },
				{ "store", "Store", "https://store.example.com" }, { "communication", "Communication", "https://chat.example.com" },
				{ "discord", "Discord", "https://discord.example.com" }, { "teamspeak", "TeamSpeak", "ts.example.com" } };
		for (String[] link : links) {
			Player player = new Player("Alex", "epiclinks." + link[0]);
			assertEquals(Arrays.asList("§8§m----------§r §5" + link[1] + " §8§m----------", "§f", "§5" + link[1] + "§7 » §r§f" + link[2], "§f", RULE),
					run(player, link[0]));
		}
	}

	@Test
	void youtuberListsEachChannel() {
		List<String> lines = run(new Player("Alex", "epiclinks.youtuber"), "youtuber");
		assertEquals(Arrays.asList("§8§m----------§r §cYouTubers §8§m----------", "§cFirstChannel§7 » §fhttps://video.example.com/first",
				"§cSecondChannel§7 » §fhttps://video.example.com/second, https://video.example.com/second-live", RULE), lines);
	}

	@Test
	void infoShowsNameAuthorAndVersion() {
		List<String> lines = run(new Player("Alex", "epiclinks.info"), "epiclinks");
		assertTrue(lines.containsAll(Arrays.asList("§7» §5Plugin Name§7: §fEpicLinks", "§7» §5Author Name§7: §f[Dalsato]", "§7» §5Version§7: §fv1.0")));
	}

	@Test
	void reloadRereadsAndRewritesConfig() throws Exception {
		Player player = new Player("Alex", "epiclinks.reload", "epiclinks.forums");
		String edited = new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8).replace("forums.example.com", "forums.example.org");
		Files.write(config().toPath(), edited.getBytes(StandardCharsets.UTF_8));
		// The file edit has no effect until elreload rereads it; the next forums reply then
		// carries the .org link.
		assertEquals(Collections.singletonList("§8[§5Epic§fLinks§8]§7: §aconfig has been reloaded!"), run(player, "elreload"));
		assertEquals("§5Forums§7 » §r§fhttps://forums.example.org", run(player, "forums").get(2));
		// Deleting the file and reloading must recreate it, so elreload also writes the defaults
		// when the file is missing.
		assertTrue(config().delete());
		run(player, "elreload");
		assertTrue(config().exists());
	}

	@Test
	void joinGreetsWithNameAndFourLinks() {
		// The greeting is the third line the joining player receives, and the four links are the
		// fifth to eighth.
		List<String> lines = server.join("Alex").getReceived();
		assertEquals("§7 » §7Welcome, §fAlex§7!", lines.get(2));
		assertEquals(Arrays.asList("§5Website§7 » §r§fhttps://www.example.com", "§5Forums§7 » §r§fhttps://forums.example.com",
				"§5Store§7 » §r§fhttps://store.example.com", "§5Communication§7 » §r§fhttps://chat.example.com"), lines.subList(4, 8));
	}

	@Test
	void jsonMsgDispatchesEscapedTellraw() {
		// Quotes and backslashes in both text and URL must come out escaped in the JSON, and &a
		// must become §a. The tellraw line lands on the console because no plug-in declares
		// tellraw.
		Json.msg(new Player("Alex"), "&aSay \"hi\" \\o/", "https://x.example.com/?q=\"a\\b");
		assertEquals("tellraw Alex [\"\",{\"text\":\"§aSay \\\"hi\\\" \\\\o/\",\"clickEvent\":{\"action\":\"open_url\",\"value\":\"https://x.example.com/?q=\\\"a\\\\b\"}}]",
				console.getReceived().get(console.getReceived().size() - 1));
	}

	@Test
	void refusesConsoleAndPlayersWithoutPermission() {
		// The double space comes from joining "a " and " player" in the refusal text.
		assertEquals(Collections.singletonList("§5Epic§fLinks §7» §cYou must be a  player to use this command!"), run(console, "forums"));
		Player player = new Player("Alex");
		assertEquals(Collections.singletonList(NO_PERMISSION), run(player, "forums"));
		// Unlike forums, store returns false after the no-permission text, so its usage "/store"
		// follows.
		assertEquals(Arrays.asList(NO_PERMISSION, "/store"), run(player, "store"));
	}

	@Test
	void disabledCommandsSendNothingOrUsage() throws Exception {
		Files.write(config().toPath(), "forums-enabled: false\nyoutubers-enabled: false\n".getBytes(StandardCharsets.UTF_8));
		// getConfig caches its result, so the rewritten file is only seen after reloadConfig;
		// unwritten keys still come from the bundled defaults.
		Core.getPlugin().reloadConfig();
		Player player = new Player("Alex", "epiclinks.forums", "epiclinks.youtuber");
		// Disabled forums returns true silently, while disabled youtuber returns false, so only
		// its usage is shown.
		assertEquals(Collections.emptyList(), run(player, "forums"));
		assertEquals(Collections.singletonList("/youtuber"), run(player, "youtuber"));
	}
}
