/*
 * Removes a name from the server's name ban list after a permission check. The name is used as
 * typed, and the success message is sent whether or not that name was banned.
 */
package me.dortanor.simplestaff.commands;

import me.dortanor.simplestaff.Main;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Unban extends SSCommand{

    Main plugin = Main.getPlugin(Main.class);
    private String prefix = plugin.getConfig().getString("prefix");
    private String staffmodeprefix = plugin.getConfig().getString("staffmodeprefix");

    public Unban() {
        super("unban", "unban a player.", "<player>");
    }

    @Override
    public void run(CommandSender sender, String[] args) {
        String noPerm = plugin.getConfig().getString("No Permission");
        if (!sender.hasPermission("simplestaff.unban")) {
            sender.sendMessage(format(noPerm));
            return;
        }
        if(args.length == 0){
            sender.sendMessage(format(prefix + " &7please enter a name."));
            return;
        }
        // No lookup is done, so the spelling must match the banned name.
        String target = args[0];
        sender.sendMessage(format(prefix + " &7unbanned player &6" + target + "&7."));
        // The list is keyed by name, so the player does not need to be online.
        Bukkit.getBanList(BanList.Type.NAME).pardon(target);

    }

    private String format(String format) {
        return ChatColor.translateAlternateColorCodes('&', format);
    }
}
