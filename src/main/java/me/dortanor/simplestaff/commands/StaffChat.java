/*
 * Toggles a player's membership in staff chat by adding or removing their name in the staff
 * collection held on the plugin, then confirms the new state. Console senders are refused before
 * the permission is checked.
 */
package me.dortanor.simplestaff.commands;

import me.dortanor.simplestaff.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffChat extends SSCommand{

    Main plugin = Main.getPlugin(Main.class);
    private String prefix = plugin.getConfig().getString("prefix");
    private String staffprefix = plugin.getConfig().getString("staffprefix");

    public StaffChat() {
        super("staffchat", "join or leave staff chat.", "");
    }

    @Override
    public void run(CommandSender sender, String[] args) {
        String noPerm = plugin.getConfig().getString("No Permission");
        // p is null for non-player senders, but the check below returns before p is ever used.
        Player p = sender instanceof Player ? (Player) sender : null;

        if(!(sender instanceof Player)){
            sender.sendMessage(format(prefix + " &7only players can join staff chat."));
            return;
        }
        if(!sender.hasPermission("simplestaff.staffchat")){
            sender.sendMessage(format(noPerm));
            return;
        }
        // Membership is keyed by player name in a collection on the plugin instance, so code
        // reading plugin.staff sees the change.
        if(!plugin.staff.contains(p.getName())){
            plugin.staff.add(p.getName());
            // §8 is already a colour character, so format leaves it as is and converts just the &
            // codes.
            p.sendMessage(format(staffprefix + "§8 -> &7toggled &aON!"));
        } else if(plugin.staff.contains(p.getName())){
            plugin.staff.remove(p.getName());
            p.sendMessage(format(staffprefix + "§8 -> &7toggled &cOFF!"));
        }

    }
    private String format(String format) {
        return ChatColor.translateAlternateColorCodes('&', format);
    }
}
