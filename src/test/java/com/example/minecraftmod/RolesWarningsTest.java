/*
 * Checks role handling and stored warnings through the running game and the config files. The
 * first login claims ownership in the owner file, and the role shows on the Roles tab of the
 * settings screen. Role parsing and the permission checks are tested directly. WarningManager's
 * file is pre-written before any lookup, so the warning test starts from its three lines. Tests
 * share one game and its config folder, and the ownership test logs every player out again when it
 * ends.
 */
package com.example.minecraftmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.example.minecraftmod.util.PlayerRole;
import com.example.minecraftmod.util.PlayerRole.Role;
import com.example.minecraftmod.util.WarningManager;

import net.minecraft.client.main.Main;

class RolesWarningsTest {
    private static Main game;

    @BeforeAll
    static void start() throws Exception {
        game = TestGame.start("roles");
        // The file holds a valid line, a line with too few fields that is skipped, and a line
        // whose reason contains pipes; the whole reason is kept because the timestamp is taken as
        // the last field.
        Files.writeString(TestGame.config("roles", "starsutilities_warnings.txt"),
                "Steve|Mod|Spamming|1000\nbroken|line\nAlex|Mod|Spam|with|pipes|2000\n");
    }

    @Test
    void firstLoginOwnsTheServerAndOthersArePlayers() throws Exception {
        Path ownerFile = TestGame.config("roles", "starsutilities_owner.txt");
        game.run("login Steve");
        // The first player to log in is written to the owner file with no trailing newline.
        assertEquals("Steve", Files.readString(ownerFile));
        assertEquals(Role.OWNER, PlayerRole.getPlayerRole());
        assertEquals("Player Role: OWNER", roleButton());
        game.press("Player Role");
        // Pressing the role button moves OWNER on to CO OWNER, and the screen title then calls the
        // role Co-Owner.
        assertEquals("Player Role: CO OWNER", roleButton());
        assertEquals("Minecraft Mod - Role Management (Co-Owner)", game.screen().get(0).text());
        game.run("logout Steve");
        game.run("login steve");
        // The owner name is matched case-sensitively, so "steve" is only a PLAYER.
        assertEquals(Role.PLAYER, PlayerRole.getPlayerRole());
        assertEquals("Player Role: PLAYER", roleButton());
        game.run("logout steve");
        // Spaces and a newline around the stored name are ignored when the file is read.
        Files.writeString(ownerFile, "  Steve\n");
        game.run("login Steve");
        assertTrue(PlayerRole.isOwner());
        game.run("logout Steve");
    }

    /** The label of the Roles tab's button, on a newly opened settings screen. */
    private static String roleButton() {
        game.pressKey("U");
        game.press("Roles");
        // Index 3 is the first button after the three tab buttons.
        return game.minecraft.f_91080_.getButtons().get(3).getMessage().getString();
    }

    @Test
    void ranksFollowDeclarationOrder() {
        // fromString accepts a hyphen or a space and any letter case; an unknown name falls back
        // to PLAYER.
        assertEquals(Role.CO_OWNER, Role.fromString("co-owner"));
        assertEquals(Role.TRIAL_MOD, Role.fromString("Trial Mod"));
        assertEquals(Role.PLAYER, Role.fromString("king"));
        PlayerRole.setPlayerRole("mod");
        assertTrue(PlayerRole.hasPermission(Role.HELPER) && PlayerRole.isMod() && PlayerRole.isWatchdog());
        assertFalse(PlayerRole.hasPermission(Role.ADMIN) || PlayerRole.isAdmin());
        PlayerRole.setPlayerRole(Role.TRIAL_MOD);
        assertTrue(PlayerRole.isTrialMod());
        assertFalse(PlayerRole.isHelper() || PlayerRole.isWatchdog());
        assertEquals(0xFF7F7F, PlayerRole.getRoleColor());
    }

    @Test
    void warningsPersistUnderAnyLetterCase() throws Exception {
        List<WarningManager.Warning> loaded = WarningManager.getWarnings("STEVE");
        assertEquals(1, loaded.size());
        assertEquals("Spamming", loaded.get(0).getReason());
        assertEquals(1000, loaded.get(0).getTimestamp());
        assertEquals("Spam|with|pipes", WarningManager.getWarnings("Alex").get(0).getReason());

        // Lookup ignores letter case, so "steve" adds to Steve's list, but the new file line keeps
        // the spelling that was passed in.
        WarningManager.addWarning("Admin", "steve", "Griefing");
        assertEquals(List.of("Mod", "Admin"), WarningManager.getWarnings("Steve").stream().map(WarningManager.Warning::getModerator).toList());
        List<String> lines = Files.readAllLines(TestGame.config("roles", "starsutilities_warnings.txt"));
        assertEquals(3, lines.size());
        assertTrue(lines.contains("Steve|Mod|Spamming|1000") && lines.contains("Alex|Mod|Spam|with|pipes|2000"), lines.toString());
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("steve|Admin|Griefing|")), lines.toString());

        // Clearing under any case removes the lines for both spellings and leaves only Alex's.
        WarningManager.clearWarnings("STEVE");
        assertTrue(WarningManager.getWarnings("steve").isEmpty());
        assertEquals("Alex|Mod|Spam|with|pipes|2000\n", Files.readString(TestGame.config("roles", "starsutilities_warnings.txt")));
    }
}
