/*
 * Handles the kick command. After a permission check it looks up an online player from the first
 * argument, joins the remaining arguments into a reason and disconnects that player with a message
 * naming the sender. Unlike banning, a name with no online match ends the command with an error.
 */
package me.dortanor.simplestaff.commands;

import me.dortanor.simplestaff.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kick extends SSCommand{

    Main plugin = Main.getPlugin(Main.class);
    private String prefix = plugin.getConfig().getString("prefix");
    private String staffmodeprefix = plugin.getConfig().getString("staffmodeprefix");

    public Kick() {
        super("kick", "kick a player.", "<player> <reason>");
    }

    @Override
    public void run(CommandSender sender, String[] args) {
        String noPerm = plugin.getConfig().getString("No Permission");

        if (!sender.hasPermission("simplestaff.kick")) {
            sender.sendMessage(format(noPerm));
            return;
        }

        if(args.length == 0){
            sender.sendMessage(format(prefix + " &7please enter a name."));
            return;
        }
        String reason = "";
        // Offline or unknown names give null here.
        Player target = Bukkit.getPlayer(args[0]);
        if(target == null){
            sender.sendMessage(format(prefix + " &7that is not a player."));
            return;
        }
        // Each later argument gets a trailing space, so spam bot becomes "spam bot ". An empty
        // reason means the name was the sole argument.
        for(int i = 1; i < args.length; i ++){
            reason = reason + args[i] + " ";
        }
        // The empty case leaves the "for" part out of both messages.
        if(reason.isEmpty()){
            sender.sendMessage(format(prefix + " &7kicked player &6" + target.getName() + "&7."));
            target.kickPlayer(format(prefix + " &7you have been kicked by &6" + sender.getName() + "&7."));
        } else{
            sender.sendMessage(format(prefix + " &7kicked player &6" + target.getName() + "&7 for &6" + reason + "&7."));
            target.kickPlayer(format(prefix + " &7you have been kicked by &6" + sender.getName() + "&7 for &6" + reason + "&7."));
        }

    }
    private String format(String format) {
        return ChatColor.translateAlternateColorCodes('&', format);
    }
}
