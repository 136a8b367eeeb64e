package me.dortanor.simplestaff.events;

import me.dortanor.simplestaff.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class BanJoinListener implements Listener {

	Main plugin = Main.getPlugin(Main.class);
	private String prefix = plugin.getConfig().getString("prefix");

	@EventHandler
	public void onJoin(PlayerLoginEvent event){
		if(event.getPlayer().isBanned()){
			event.disallow(PlayerLoginEvent.Result.KICK_BANNED, format("&6Reason&8: &7you have been &6banned&7. If you have been wrongly &6banned&7, you can make a ban appeal here, &6https://www.appeals.example/forum/forum.php&7."));
		}
	}

	private String format(String format) {
		return ChatColor.translateAlternateColorCodes('&', format);
	}

}
