/*
 * Handles the ban command. After a permission check it takes a player name and optional reason
 * words from the arguments, then adds that name to the server's name ban list. If the name matches
 * an online player, that player is kicked with a message before the ban is recorded. Otherwise the
 * name is banned as typed, so players who are offline can be banned as well. Every outgoing text
 * passes through format, which turns & codes into colours.
 */
package me.dortanor.simplestaff.commands;

import me.dortanor.simplestaff.Main;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Ban extends SSCommand{

    Main plugin = Main.getPlugin(Main.class);
    /**
     * Read once when the command object is built, so a later config reload does not change this
     * stored prefix.
     */
    private String prefix = plugin.getConfig().getString("prefix");
    private String staffmodeprefix = plugin.getConfig().getString("staffmodeprefix");

    public Ban() {
        super("ban", "ban a player.", "<player> <reason>");
    }

    @Override
    public void run(CommandSender sender, String[] args) {
        String noPerm = plugin.getConfig().getString("No Permission");

        if (!sender.hasPermission("simplestaff.ban")) {
            sender.sendMessage(format(noPerm));
            return;
        }
        if (!(sender instanceof Player)) {
            sender.sendMessage(format(prefix + " only players can use that command."));
        }

        if(args.length == 0){
            sender.sendMessage(format(prefix + " &7please enter a name."));
            return;
        }
        String reason = "";
        String target = args[0];
        // Bukkit.getPlayer matches an online player by name, or returns null when none fits. That
        // null chooses between banning the typed name and banning plus kicking.
        Player t = Bukkit.getPlayer(args[0]);
        if(t == null){
            // Appends every argument after the name, each followed by a space. For Steve spam bot
            // the reason is "spam bot " with a trailing space; with the name alone it stays empty.
            for(int i = 1; i < args.length; i ++){
                reason = reason + args[i] + " ";
            }
            if(reason.isEmpty()){
                sender.sendMessage(format(prefix + " &7banned player &6" + target + "&7."));
                // A null expiry date makes the ban permanent, and the sender's name is stored as
                // the ban source.
                Bukkit.getBanList(BanList.Type.NAME).addBan(target, format(reason), null, sender.getName());
            } else{
                sender.sendMessage(format(prefix + " &7banned player &6" + target + "&7 for &6" + reason + "&7."));
                Bukkit.getBanList(BanList.Type.NAME).addBan(target, format(reason), null, sender.getName());
            }
        } else{

            for(int i = 1; i < args.length; i ++){
                reason = reason + args[i] + " ";
            }
            if(reason.isEmpty()){
                sender.sendMessage(format(prefix + " &7banned player &6" + t.getName() + "&7."));
                // The player is kicked before the ban is added. With no reason, the kick message
                // names the sender instead.
                t.kickPlayer(format(prefix + " &7you have been banned by &6" + sender.getName() + "&7. If you have been wrongly banned, you can make a ban appeal here, &6https://www.server.example/forum/forum.php&7."));
                // Uses the matched player's full name rather than the typed argument, so a partial
                // name like Ste bans Steve.
                Bukkit.getBanList(BanList.Type.NAME).addBan(t.getName(), format(reason), null, sender.getName());
            } else{
                sender.sendMessage(format(prefix + " &7banned player &6" + t.getName() + "&7."));
                t.kickPlayer(format(prefix + " &7you have been banned for &6" + reason + "&7. If you have been wrongly banned, you can make a ban appeal here, &6https://www.server.example/forum/forum.php&7."));
                Bukkit.getBanList(BanList.Type.NAME).addBan(t.getName(), format(reason), null, sender.getName());
            }
        }

    }
    /**
     * Translates &-prefixed colour codes into the section-sign codes that Minecraft clients
     * render; all other text passes through unchanged.
     */
    private String format(String format) {
        return ChatColor.translateAlternateColorCodes('&', format);
    }
}
