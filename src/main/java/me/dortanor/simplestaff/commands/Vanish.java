/*
 * Hides or reveals the sending player from everyone online. The names of hidden players are kept
 * in this command's own vanished list, which decides which way each call toggles. Each toggle also
 * plays a visual effect at the sender's position, once for each online player. Non-players and
 * senders without the permission are stopped before any change.
 */
package me.dortanor.simplestaff.commands;

import java.util.ArrayList;

import me.dortanor.simplestaff.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Vanish extends SSCommand{

    Main plugin = Main.getPlugin(Main.class);
    /**
     * The list belongs to this command object rather than the plugin, so its state lasts as long
     * as this Vanish instance.
     */
    public ArrayList<String> vanished = new ArrayList<String>();
    private String prefix = plugin.getConfig().getString("prefix");
    private String staffmodeprefix = plugin.getConfig().getString("staffmodeprefix");

    public Vanish() {
        super("vanish", "vanish or un-vanish from players.", "");
    }

    @Override
    public void run(CommandSender sender, String[] args) {
        String noPerm = plugin.getConfig().getString("No Permission");
        Player p = sender instanceof Player ? (Player) sender : null;

        if(!(sender instanceof Player)){
            sender.sendMessage(format(prefix + " &7only players can join staff mode."));
            return;
        }
        if(!sender.hasPermission("simplestaff.vanish")){
            sender.sendMessage(format(noPerm));
            return;
        }
        // add happens only when the name is absent, so each name appears at most once and remove
        // clears it fully.
        if(!vanished.contains(p.getName())){
            vanished.add(p.getName());
            // Only players online at the moment of this call are affected.
            for(Player pl : Bukkit.getOnlinePlayers()) {
                pl.hidePlayer(p);
                // The effect is played at the sender's location in each viewer's world, so it
                // repeats once per online player.
                pl.getWorld().playEffect(p.getLocation(), Effect.BLAZE_SHOOT, 100);
            }
            p.sendMessage(format(staffmodeprefix + " &7your are now &ahidden &7from all players."));
        } else{
            vanished.remove(p.getName());
            for(Player pl : Bukkit.getOnlinePlayers()){
                pl.showPlayer(p);
                pl.getWorld().playEffect(p.getLocation(), Effect.BLAZE_SHOOT, 100);
            }
            p.sendMessage(format(staffmodeprefix + " &7your are now &cunhidden &7from all players."));
        }

    }
    private String format(String format) {
        return ChatColor.translateAlternateColorCodes('&', format);
    }
}
