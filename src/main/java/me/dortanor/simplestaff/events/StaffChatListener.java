/*
 * Moves chat from names in plugin.staff into a staff channel: the public message is cancelled, and
 * each online player with the receive permission gets ChatFormat with its placeholders filled and
 * staffprefix prepended.
 */
package me.dortanor.simplestaff.events;

import me.dortanor.simplestaff.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class StaffChatListener implements Listener {
	Main plugin = Main.getPlugin(Main.class);
	
	/**
	 * Both prefixes are read once, when the listener is built, so later config changes don't reach
	 * them.
	 */
	private String prefix = plugin.getConfig().getString("prefix");
	private String staffprefix = plugin.getConfig().getString("staffprefix");
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if(plugin.staff.contains(p.getName())) {
			e.setCancelled(true);
			for(Player pl : Bukkit.getOnlinePlayers()) {
				if(pl.hasPermission("simplestaff.staffchat.receive")) {
					String cformat = plugin.getConfig().getString("ChatFormat");
					cformat = cformat.replaceAll("%player%", p.getName());
					cformat = cformat.replaceAll("%displayname%", p.getDisplayName());
					cformat = cformat.replaceAll("%prefix%", prefix);
					cformat = cformat.replaceAll("%staffprefix%", staffprefix);
					cformat = cformat.replace("%message%", e.getMessage());
					// Colour codes are translated after the message is inserted, so & codes typed
					// by staff also become colours.
					pl.sendMessage(format(staffprefix + cformat));
				}
			}
		}
	}
	private String format(String format) {
		return ChatColor.translateAlternateColorCodes('&', format);
	}
}
