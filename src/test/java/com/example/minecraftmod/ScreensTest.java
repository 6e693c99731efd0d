/*
 * Opens the settings and leaderboard screens with their keys and checks button labels, the title
 * line, layout, cycling values and paging. Buttons are found by label prefix and pressed directly,
 * and labels are read back to see each new value. A cycling value is often set in HUDConfig just
 * before a press, so that one press shows the step or wrap from a known start. After each test,
 * null is passed to m_91152_ so the next test does not begin with the previous screen.
 */
package com.example.minecraftmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.example.minecraftmod.config.HUDConfig;
import com.example.minecraftmod.hud.LeaderboardData;
import com.example.minecraftmod.screen.HUDConfigScreen;
import com.example.minecraftmod.screen.LeaderboardScreen;
import com.example.minecraftmod.util.PlayerRole;

import net.minecraft.client.gui.GuiGraphics.Drawn;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.main.Main;

class ScreensTest {
    private static Main game;

    @BeforeAll
    static void start() throws Exception {
        game = TestGame.start("screens");
        game.run("login Steve");
    }

    @AfterEach
    void close() {
        game.minecraft.m_91152_(null);
    }

    private static List<String> labels() {
        return game.minecraft.f_91080_.getButtons().stream().map(b -> b.getMessage().getString()).toList();
    }

    /**
     * Finds the first button whose label starts with the prefix, presses it and reads the label
     * from the same object, so the assertions rely on the button relabelling itself in place.
     */
    private static String pressAndRead(String label) {
        Button button = game.minecraft.f_91080_.getButtons().stream()
                .filter(b -> b.getMessage().getString().startsWith(label)).findFirst().orElseThrow();
        button.onPress();
        return button.getMessage().getString();
    }

    @Test
    void configScreenTabsButtonsAndBack() {
        game.pressKey("U");
        assertTrue(game.minecraft.f_91080_ instanceof HUDConfigScreen);
        // The active tab's label ends in ">" and the others end in a space; Coordinates and FPS
        // start OFF, and the rest start ON.
        assertEquals(List.of("Display >", "Appearance ", "Roles ", "Biome: ON", "World Type: ON", "Player Count: ON", "Ping: ON",
                "Coordinates: OFF", "FPS: OFF", "Armor: ON", "Tool Durability: ON", "Back"), labels());
        assertEquals("Minecraft Mod - Display", game.screen().get(0).text());
        List<Drawn> buttons = game.screen().stream().filter(d -> d.kind().equals("button")).toList();
        Drawn back = buttons.get(buttons.size() - 1);
        // Back must lie below every other button, with its top at or under each one's bottom edge.
        assertTrue(buttons.stream().allMatch(b -> b == back || b.y() + b.height() <= back.y()), buttons.toString());
        // Each toggle is pressed once, which flips it.
        for (String toggle : List.of("Biome", "World Type", "Player Count", "Ping", "Coordinates", "FPS", "Armor", "Tool Durability")) {
            pressAndRead(toggle);
        }
        assertEquals(List.of("Biome: OFF", "World Type: OFF", "Player Count: OFF", "Ping: OFF", "Coordinates: ON", "FPS: ON",
                "Armor: OFF", "Tool Durability: OFF"), labels().subList(3, 11));
        assertTrue(!HUDConfig.display.showBiome && HUDConfig.display.showFPS && !HUDConfig.display.showToolDurability);

        game.press("Appearance");
        assertEquals(List.of("Display ", "Appearance >", "Roles ", "Transparency: 255", "GUI Width: 160px", "GUI Height: 100px",
                "Background: ON", "Scale: 1.0x", "Position: LEFT", "Back"), labels());
        // Position toggles between LEFT and RIGHT.
        assertEquals("Position: RIGHT", pressAndRead("Position"));
        assertEquals("Minecraft Mod - Appearance Settings", game.screen().get(0).text());

        game.press("Roles");
        // The role label shows the config value with underscores turned into spaces.
        assertEquals(List.of("Display ", "Appearance ", "Roles >", "Player Role: " + HUDConfig.roles.playerRole.replace("_", " "), "Back"),
                labels());
        assertEquals("Minecraft Mod - Role Management (" + PlayerRole.getRoleName() + ")", game.screen().get(0).text());
        game.press("Back");
        assertNull(game.minecraft.f_91080_);
    }

    @Test
    void appearanceCyclesWrap() {
        game.pressKey("U");
        game.press("Appearance");
        // Transparency rises by 25: 225 becomes 250, then is capped at 255, and from 255 it wraps
        // to 0.
        HUDConfig.appearance.transparency = 225;
        assertEquals("Transparency: 250", pressAndRead("Transparency"));
        assertEquals("Transparency: 255", pressAndRead("Transparency"));
        assertEquals("Transparency: 0", pressAndRead("Transparency"));
        // A width above the range wraps to 100 px, and each later press adds 10.
        HUDConfig.size.width = 300;
        assertEquals("GUI Width: 100px", pressAndRead("GUI Width"));
        assertEquals("GUI Width: 110px", pressAndRead("GUI Width"));
        // A height above the range wraps to 50 px.
        HUDConfig.size.height = 300;
        assertEquals("GUI Height: 50px", pressAndRead("GUI Height"));
        // 1.9 steps to 2.0, the top of the range, and the next press wraps to 0.5.
        HUDConfig.position.scale = 1.9f;
        assertEquals("Scale: 2.0x", pressAndRead("Scale"));
        assertEquals("Scale: 0.5x", pressAndRead("Scale"));
    }

    @Test
    void roleCycleFollowsRankOrderAndWraps() {
        game.pressKey("U");
        game.press("Roles");
        // Set directly on the config; the button picks the current value up when pressed.
        HUDConfig.roles.playerRole = "TRIAL_MOD";
        assertEquals("Player Role: WATCHDOG", pressAndRead("Player Role"));
        assertEquals(PlayerRole.Role.WATCHDOG, PlayerRole.getPlayerRole());
        assertEquals("Player Role: PLAYER", pressAndRead("Player Role"));
        // After PLAYER the cycle wraps back to OWNER.
        assertEquals("Player Role: OWNER", pressAndRead("Player Role"));
        assertEquals("Player Role: CO OWNER", pressAndRead("Player Role"));
        assertEquals("Minecraft Mod - Role Management (Co-Owner)", game.screen().get(0).text());
    }

    @Test
    void leaderboardStatsRowsPagingAndKd() {
        game.pressKey("L");
        assertTrue(game.minecraft.f_91080_ instanceof LeaderboardScreen);
        List<Drawn> page = game.screen();
        List<String> texts = TestGame.texts(page);
        assertEquals(List.of("Server Leaderboard", "Server: Server", "Players: 1/10", "TPS: 20.00",
                "#", "Player", "Kills", "Deaths", "K/D", "Level"), texts.subList(0, 10));
        // K/D is kills divided by deaths, shown with two decimals: 150 / 25 = 6.00.
        assertEquals(List.of("1", "Player1", "150", "25", "6.00", "50"), texts.subList(10, 16));
        // Rows start at y 90 and are 15 px apart, and each row has six texts after the ten header
        // texts, so Player4 is at 90 + 3*15 = 135 and index 10 + 3*6 + 1 = 29; the first row's
        // colour is 0xFFFF00 and Player4's is 0xFFFFFF.
        assertEquals(new Drawn("text", "Player1", 50, 90, 0, 0, 0xFFFF00), page.get(11));
        assertEquals(new Drawn("text", "Player4", 50, 135, 0, 0, 0xFFFFFF), page.get(29));
        // Ten rows per page, so twelve entries make two pages.
        assertTrue(texts.contains("Page 1/2") && texts.contains("Player10") && !texts.contains("Player11"));

        game.press("Next");
        texts = TestGame.texts(game.screen());
        // 45 / 80 = 0.5625 shows as 0.56, and 40 / 85 = 0.47.
        assertEquals(List.of("11", "Player11", "45", "80", "0.56", "22", "12", "Player12", "40", "85", "0.47", "20", "Page 2/2"),
                texts.subList(10, 23));
        // Next on the last page and Previous on the first page leave the page unchanged.
        game.press("Next");
        assertTrue(TestGame.texts(game.screen()).contains("Page 2/2"));
        game.press("Previous");
        game.press("Previous");
        assertTrue(TestGame.texts(game.screen()).contains("Page 1/2"));

        // The ratio is a finite 5.0 even though one of the entry's counts is zero.
        assertEquals(5.0, new LeaderboardData.PlayerEntry("A", 5, 0, 0, 1).getKDRatio());
        game.press("Close");
        assertNull(game.minecraft.f_91080_);
    }
}
