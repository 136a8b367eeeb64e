/*
 * Answers a version check by comparing the plug-in's plugin.yml version with the first line read
 * from the config's VersionURL, then tells the sender whether they match. The prefix is read from
 * the config once, in the constructor.
 */
package me.dortanor.simplestaff.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import me.dortanor.simplestaff.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class VersionManager {

    private Main plugin;
    private String prefix;

    public VersionManager(Main plugin) {
        this.plugin = plugin;
        this.prefix = plugin.getConfig().getString("prefix");
    }

    public void versionCheckerCommand(CommandSender sender) {
        String version = plugin.getDescription().getVersion();
        String latest;
        // Every failure ends in the could-not-check message: a missing or malformed VersionURL, a
        // read error, or an empty body, where readLine gives null and trim throws.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(plugin.getConfig().getString("VersionURL")).openStream(), "UTF-8"))) {
            latest = in.readLine().trim();
        } catch (Exception e) {
            sender.sendMessage(format(prefix + " &7could not check for the latest version."));
            return;
        }
        // This is a plain text comparison, so any difference counts as a newer release: latest
        // "0.9" against running "1.0" still prints "version 0.9 is out".
        if (latest.equals(version)) {
            sender.sendMessage(format(prefix + " &7you are using the latest version &6" + version + "&7."));
        } else {
            sender.sendMessage(format(prefix + " &7version &6" + latest + " &7is out, you are using &6" + version + "&7."));
        }
    }

    /**
     * Turns & codes into section-sign colours, so "&7" becomes "§7".
     */
    private String format(String format) {
        return ChatColor.translateAlternateColorCodes('&', format);
    }
}
