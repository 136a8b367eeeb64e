/*
 * Reports the plugin's version from its description file. With the argument check, it instead
 * hands the sender to VersionManager for a version check.
 */
package me.dortanor.simplestaff.commands;

import me.dortanor.simplestaff.Main;
import me.dortanor.simplestaff.utils.VersionManager;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Version extends SSCommand {

    Main plugin = Main.getPlugin(Main.class);
    private String prefix = plugin.getConfig().getString("prefix");
    private String staffprefix = plugin.getConfig().getString("staffprefix");

    /**
     * Built once per Version object and given the plugin instance.
     */
    VersionManager vm = new VersionManager(plugin);

    public Version() {
        super("version", "version command.", "check");
    }

    @Override
    public void run(CommandSender sender, String[] args) {
        String noPerm = plugin.getConfig().getString("No Permission");
        if(!sender.hasPermission("simplestaff.version")){
            sender.sendMessage(format(noPerm));
            return;
        }
        // With no arguments the local version is shown. A first argument other than check, in any
        // letter case, gets no reply.
        if(args.length == 0){
            sender.sendMessage(format(prefix + " &7using version &6" + plugin.getDescription().getVersion()));
        }
        else if(args[0].equalsIgnoreCase("check")){

            vm.versionCheckerCommand(sender);

        }
    }

    private String format(String format) {
        return ChatColor.translateAlternateColorCodes('&', format);
    }
}
