/*
 * Teleports the sending player to an online player named in the first argument and tells both of
 * them. A name with no online match and a console sender both get the same "not a player" reply.
 */
package me.dortanor.simplestaff.commands;

import me.dortanor.simplestaff.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Teleport extends SSCommand{

    Main plugin = Main.getPlugin(Main.class);
    private String prefix = plugin.getConfig().getString("prefix");
    private String staffprefix = plugin.getConfig().getString("staffprefix");

    public Teleport() {
        super("tp", "teleport to players.", "<name>");
    }

    @Override
    public void run(CommandSender sender, String[] args) {
        String noPerm = plugin.getConfig().getString("No Permission");
        if(!sender.hasPermission("simplestaff.teleport")){
            sender.sendMessage(format(noPerm));
            return;
        }
        if(args.length == 0){
            sender.sendMessage(format(prefix + " &7please enter a name."));
            return;
        }
        Player target = Bukkit.getPlayer(args[0]);
        // instanceof is false for null, so this also catches names with no online match.
        if(target instanceof Player){
            // A console sender has no location to move, so it falls through to the error reply.
            if(sender instanceof Player){
                Player p = (Player) sender;
                // Uses the target's position at the moment of the call; later movement by the
                // target is not followed.
                p.teleport(target.getLocation());
                p.sendMessage(format(prefix + " &7you teleported to &6" + target.getName() + "&7."));
                target.sendMessage(format(prefix + " &6" + p.getName() + " &7teleported to you&7."));
            } else{
                sender.sendMessage(format(prefix + " &7that is not a player."));
            }
        } else{
            sender.sendMessage(format(prefix + " &7that is not a player."));
        }
    }
    private String format(String format) {
        return ChatColor.translateAlternateColorCodes('&', format);
    }
}
