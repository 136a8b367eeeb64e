/*
 * Toggles staff mode for a player by keeping their name in the plugin's staffmode collection, and
 * grants or removes flight along with it. Senders that are not players, or that lack the
 * permission, are turned away first. Each call flips the state based on whether the name is
 * already present.
 */
package me.dortanor.simplestaff.commands;

import me.dortanor.simplestaff.Main;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffMode extends SSCommand{

    Main plugin = Main.getPlugin(Main.class);
    private String prefix = plugin.getConfig().getString("prefix");
    private String staffmodeprefix = plugin.getConfig().getString("staffmodeprefix");

    public StaffMode() {
        super("staffmode", "join or leave staff mode.", "");
    }

    @Override
    public void run(CommandSender sender, String[] args) {
        String noPerm = plugin.getConfig().getString("No Permission");
        Player p = sender instanceof Player ? (Player) sender : null;

        if(!(sender instanceof Player)){
            sender.sendMessage(format(prefix + " &7only players can join staff mode."));
            return;
        }

        if(!sender.hasPermission("simplestaff.staffmode")){
            sender.sendMessage(format(noPerm));
            return;
        }

        // Presence of the name decides the direction, so repeated calls alternate between on and
        // off.
        if(!plugin.staffmode.contains(p.getName())){
            plugin.staffmode.add(p.getName());
            p.sendMessage(format(staffmodeprefix + "§8 -> &7toggled &aON!"));
            // Flight is changed only for survival players. In other game modes the setting is left
            // untouched; creative, for instance, already lets players fly.
            if(p.getGameMode() == GameMode.SURVIVAL){
                p.setAllowFlight(true);
            }
        } else if(plugin.staffmode.contains(p.getName())){
            plugin.staffmode.remove(p.getName());
            p.sendMessage(format(staffmodeprefix + "§8 -> &7toggled &cOFF!"));
            if(p.getGameMode() == GameMode.SURVIVAL){
                p.setAllowFlight(false);
            }
        }

    }
    private String format(String format) {
        return ChatColor.translateAlternateColorCodes('&', format);
    }
}
