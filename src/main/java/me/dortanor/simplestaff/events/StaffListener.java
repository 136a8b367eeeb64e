package me.dortanor.simplestaff.events;

import me.dortanor.simplestaff.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class StaffListener implements Listener{

	Main plugin = Main.getPlugin(Main.class);
	private String prefix = plugin.getConfig().getString("prefix");
	private String staffprefix = plugin.getConfig().getString("staffprefix");
	private String staffmodeprefix = plugin.getConfig().getString("staffmodeprefix");

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {

		Player p = e.getPlayer();

		if (plugin.staff.contains(p.getName())) {
			e.setCancelled(true);
			for (Player pl : Bukkit.getOnlinePlayers()) {
				if (pl.hasPermission("simplestaff.staffchat.receive")) {
					String cformat = plugin.getConfig().getString("ChatFormat");
					cformat = cformat.replace("%player%", p.getName());
					cformat = cformat.replace("%displayname%", p.getDisplayName());
					cformat = cformat.replace("%prefix%", prefix);
					cformat = cformat.replace("%staffprefix%", staffprefix);
					cformat = cformat.replace("%message%", e.getMessage());

					pl.sendMessage(format(staffprefix + cformat));

				}
			}
		}
		if (plugin.staffmode.contains(p.getName())) {
			e.setCancelled(true);

			String smformat = plugin.getConfig().getString("StaffModeChatFormat");

			smformat = smformat.replace("%player%", p.getName());
			smformat = smformat.replace("%displayname%", p.getDisplayName());
			smformat = smformat.replace("%prefix%", prefix);
			smformat = smformat.replace("%smprefix%", staffmodeprefix);
			smformat = smformat.replace("%message%", e.getMessage());

			plugin.getServer().broadcastMessage(format(staffmodeprefix + smformat));

		}
	}

	private String format(String format) {
		return ChatColor.translateAlternateColorCodes('&', format);
	}

}
