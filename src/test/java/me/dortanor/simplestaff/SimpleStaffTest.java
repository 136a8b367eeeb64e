/*
 * Drives the plug-in end to end through org.bukkit.Server, which enables it from plugin.yml and
 * takes typed join, command and chat lines. Each test then checks the printed transcript for exact
 * coloured messages. Every run call builds a new server on the same temporary folder, so the
 * config.yml written by an earlier run in the same test is reused.
 * versionCheckNamesTheNewerVersion depends on this.
 */
package me.dortanor.simplestaff;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SimpleStaffTest {

    @TempDir
    Path plugins;

    /** Starts the stand-in server on the temporary plugins folder, types the lines, and returns what it printed. */
    private String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Server server = new Server(plugins.toFile(), new PrintStream(out, true, "UTF-8"));
        for (String line : lines) {
            server.handle(line);
        }
        return out.toString("UTF-8");
    }

    @Test
    void banKicksAnOnlinePlayerAndRefusesTheirLogin() throws Exception {
        // Mod joins as op so its commands pass the permission check. The later join as lower-case
        // "alex" is refused because ban names ignore case, and the bare /ban checks the
        // missing-name reply.
        String out = run("join Mod op", "join Alex", "join Bea", "Mod /ban Alex grief", "join alex", "console /ban Bea", "Mod /ban");
        assertTrue(out.contains("[Alex] kicked: §8[§6SimpleStaff§8] §7you have been banned for §6grief §7."));
        assertTrue(out.contains("[alex] kicked: §6Reason§8: §7you have been §6banned§7. If you have been wrongly §6banned§7, you can make a ban appeal here"));
        assertFalse(out.contains("alex joined"));
        assertTrue(out.contains("[Bea] kicked: §8[§6SimpleStaff§8] §7you have been banned by §6CONSOLE§7."));
        assertTrue(out.contains("[Mod] §8[§6SimpleStaff§8] §7please enter a name."));
    }

    @Test
    void banOfAnOfflineNameThenUnbanLetsThePlayerBackIn() throws Exception {
        // The upper-case "/unban STEVE" still lifts the ban on Steve. endsWith requires Steve's
        // successful join to be the very last output, right after the bare /unban reply.
        String out = run("join Mod op", "Mod /ban Steve", "join steve", "Mod /unban STEVE", "Mod /unban", "join Steve");
        assertTrue(out.contains("[Mod] §8[§6SimpleStaff§8] §7banned player §6Steve§7."));
        assertTrue(out.contains("[steve] kicked: §6Reason"));
        assertTrue(out.contains("[Mod] §8[§6SimpleStaff§8] §7unbanned player §6STEVE§7."));
        assertTrue(out.endsWith("[Mod] §8[§6SimpleStaff§8] §7please enter a name.\nSteve joined the game\n"));
    }

    @Test
    void kickWithAndWithoutReason() throws Exception {
        // Kicking removes Alex from the online map, so Alex's chat line gets the not-online note.
        // /kick Steve names nobody online and gets the not-a-player reply.
        String out = run("join Mod op", "join Alex", "join Bea", "Mod /kick Alex spam", "console /kick Bea", "Alex hi", "Mod /kick", "Mod /kick Steve");
        assertTrue(out.contains("[Alex] kicked: §8[§6SimpleStaff§8] §7you have been kicked by §6Mod§7 for §6spam §7."));
        assertTrue(out.contains("[Bea] kicked: §8[§6SimpleStaff§8] §7you have been kicked by §6CONSOLE§7."));
        assertTrue(out.contains("Alex is not online."));
        assertTrue(out.contains("[Mod] §8[§6SimpleStaff§8] §7please enter a name.\n[Mod] §8[§6SimpleStaff§8] §7that is not a player."));
    }

    @Test
    void staffChatReachesOnlyReceiversUntilToggledOff() throws Exception {
        // Between the two toggles, Mod's line reaches Admin in the staff format but not Alex, and
        // no plain "<Mod>" broadcast is printed. After the second toggle, Mod's chat is an
        // ordinary broadcast again.
        String out = run("join Mod op", "join Admin op", "join Alex", "Mod /staffchat", "Mod secret", "Mod /staffchat", "Mod open", "console /staffchat");
        assertTrue(out.contains("[Mod] §8[§cStaff§8]§8 -> §7toggled §aON!"));
        assertTrue(out.contains("[Admin] §8[§cStaff§8] §6Mod§8: §fsecret"));
        assertFalse(out.contains("[Alex] §8[§cStaff§8] §6Mod"));
        assertFalse(out.contains("<Mod> secret"));
        assertTrue(out.contains("[Alex] <Mod> open"));
        assertTrue(out.contains("[CONSOLE] §8[§6SimpleStaff§8] §7only players can join staff chat."));
    }

    @Test
    void staffModeAllowsFlightAndBroadcastsChatInItsFormat() throws Exception {
        // In staff mode, Mod's chat goes to everyone in the StaffMode format instead of the plain
        // one. The two toggles switch flight on and then off, and the console is refused.
        String out = run("join Mod op", "join Alex", "Mod /staffmode", "Mod hello", "Mod /staffmode", "console /staffmode");
        assertTrue(out.contains("[Mod] allow flight: true"));
        assertTrue(out.contains("[Alex] §8[§bStaffMode§8] §6Mod§8: §fhello"));
        assertFalse(out.contains("<Mod> hello"));
        assertTrue(out.contains("[Mod] §8[§bStaffMode§8]§8 -> §7toggled §cOFF!\n[Mod] allow flight: false"));
        assertTrue(out.contains("[CONSOLE] §8[§6SimpleStaff§8] §7only players can join staff mode."));
    }

    @Test
    void teleportToAPlayerAndToNoOrAnOfflineName() throws Exception {
        // "/tp alex" finds Alex regardless of case. Alex was the second join, so Alex stands at x
        // = 16 × 2 = 32, which is where Mod is sent.
        String out = run("join Mod op", "join Alex", "Mod /tp alex", "Mod /tp", "Mod /tp Bea");
        assertTrue(out.contains("[Mod] teleported to 32.0,64.0,0.0"));
        assertTrue(out.contains("[Mod] §8[§6SimpleStaff§8] §7you teleported to §6Alex§7."));
        assertTrue(out.contains("[Alex] §8[§6SimpleStaff§8] §6Mod §7teleported to you§7."));
        assertTrue(out.contains("[Mod] §8[§6SimpleStaff§8] §7please enter a name."));
        assertTrue(out.contains("[Mod] §8[§6SimpleStaff§8] §7that is not a player."));
    }

    @Test
    void vanishHidesFromEveryoneThenShowsAgain() throws Exception {
        // Mod was the first join, at x = 16, so the effect at 16.0,64.0,0.0 plays at Mod's own
        // spot right after Alex stops seeing Mod.
        String out = run("join Mod op", "join Alex", "Mod /vanish", "Mod /vanish", "console /vanish");
        assertTrue(out.contains("[Alex] no longer sees Mod\neffect BLAZE_SHOOT at 16.0,64.0,0.0"));
        assertTrue(out.contains("§7your are now §ahidden"));
        assertTrue(out.contains("[Alex] sees Mod again"));
        assertTrue(out.contains("§7your are now §cunhidden"));
        assertTrue(out.contains("[CONSOLE] §8[§6SimpleStaff§8] §7only players can join staff mode."));
    }

    @Test
    void versionShowsTheRunningVersionAndTheFailedCheck() throws Exception {
        // The version 1.0 comes from plugin.yml. With the config as shipped, the check is expected
        // to fail and print the could-not-check message.
        String out = run("join Mod op", "Mod /version", "Mod /version check");
        assertTrue(out.contains("[Mod] §8[§6SimpleStaff§8] §7using version §61.0"));
        assertTrue(out.contains("[Mod] §8[§6SimpleStaff§8] §7could not check for the latest version."));
    }

    @Test
    void versionCheckNamesTheNewerVersion() throws Exception {
        // A run with no lines only enables the plug-in, which creates SimpleStaff/config.yml for
        // the test to edit before the next run.
        run();
        Path latest = Files.write(plugins.resolve("latest.txt"), "2.0\n".getBytes("UTF-8"));
        Path config = plugins.resolve("SimpleStaff/config.yml");
        // replaceAll replaces the whole VersionURL line, whatever it held, with a file: URI of the
        // local file holding 2.0. The next check therefore reads 2.0 against 1.0.
        String yml = new String(Files.readAllBytes(config), "UTF-8").replaceAll("VersionURL: .*", "VersionURL: " + latest.toUri());
        Files.write(config, yml.getBytes("UTF-8"));
        String out = run("join Mod op", "Mod /version check");
        assertTrue(out.contains("[Mod] §8[§6SimpleStaff§8] §7version §62.0 §7is out, you are using §61.0§7."));
    }

    @Test
    void playerWithoutPermissionIsRefused() throws Exception {
        // Alex joined without op, so the permission check fails, Alex gets the refusal and Mod is
        // never kicked.
        String out = run("join Mod op", "join Alex", "Alex /kick Mod");
        assertTrue(out.contains("[Alex] §8[§6SimpleStaff§8] §cyou do not have permission to do that."));
        assertFalse(out.contains("[Mod] kicked"));
    }
}
