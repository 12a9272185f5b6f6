package me.dalsato.epiclinks.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Json {
	
	public static void msg(Player player, String msg, String URL) {
        msg = ChatColor.translateAlternateColorCodes('&', msg);//Color text, so as it's not plain-text
        // Sent as a console tellraw so the text becomes a clickable link that opens URL; escaping
        // keeps quotes from closing the JSON string.
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tellraw "+player.getName()+" [\"\",{\"text\":\""+escape(msg)+"\",\"clickEvent\":{\"action\":\"open_url\",\"value\":\""+escape(URL)+"\"}}]");
    }

	//escapes backslashes and quotes so the text stays inside its JSON string
	private static String escape(String text) {
		// A null here is concatenated as the literal text "null".
		if (text == null) return null;
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}

}
