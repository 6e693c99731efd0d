/*
 * Renders the HUD through the running game and checks each row's text, position and colour, the
 * background fill, scaling, right-side placement, transparency and the toggle keys. The players,
 * biome, armour and tool are set up once for the class. HUDConfig is replaced with fresh defaults
 * after each test, so settings changed in one test do not carry into the next.
 */
package com.example.minecraftmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.example.minecraftmod.config.HUDConfig;

import net.minecraft.client.gui.GuiGraphics.Drawn;
import net.minecraft.client.main.Main;

class HudTest {
    private static Main game;

    @BeforeAll
    static void start() throws Exception {
        game = TestGame.start("hud");
        // The number after each name is that player's ping; Steve's 42 appears in the Ping row.
        game.run("login Steve 42");
        game.run("login Alex 7");
        game.run("move Steve 3.5 64 -7.9");
        game.run("biome desert");
        // The last number is the damage taken: 165 - 100 = 65 is left on the helmet, 429 - 10 =
        // 419 on the boots and 1561 - 1500 = 61 on the pickaxe.
        game.run("wear Steve iron_helmet 100");
        game.run("wear Steve diamond_boots 10");
        game.run("hold Steve diamond_pickaxe 1500");
    }

    @AfterEach
    void defaults() {
        // The config sections are static fields, so they are replaced with new default objects
        // rather than left as a test set them.
        HUDConfig.display = new HUDConfig.Display();
        HUDConfig.position = new HUDConfig.Position();
        HUDConfig.appearance = new HUDConfig.Appearance();
    }

    @Test
    void drawsEveryRowOnRenderGuiPost() throws Exception {
        HUDConfig.display.showCoordinates = true;
        HUDConfig.display.showFPS = true;
        game.hud();
        // The first hud() call starts the timing; the 20 ms pause before the second call keeps the
        // measured FPS at 50 or below.
        Thread.sleep(20);
        List<Drawn> drawn = game.hud();
        int fps = Integer.parseInt(drawn.get(6).text().substring("FPS: ".length()));
        assertTrue(fps > 0 && fps <= 50, "FPS: " + fps);
        // XYZ drops fractions toward zero, so -7.9 shows as -7; percentages are cut down too, so
        // 419/429 (97.7%) shows as 97 and 61/1561 (3.9%) shows as 3.
        assertEquals(List.of("", "Biome: desert", "World: Survival", "Online: 2", "Ping: 42ms", "XYZ: 3 64 -7", "FPS: " + fps,
                "Armor:", "Helmet: 65/165 (39%)", "Boots: 419/429 (97%)", "Tool:", "Diamond Pickaxe: 61/1561 (3%)"),
                TestGame.texts(drawn));
        assertEquals(new Drawn("text", "Biome: desert", 10, 10, 0, 0, 0xFFFFFFFF), drawn.get(1));
        // Rows are 11 px apart, and each section header starts 16 px below the row before it: six
        // rows from y 10 put Armor at 10 + 5*11 + 16 = 81.
        assertEquals(new Drawn("text", "Armor:", 10, 81, 0, 0, 0xFFFFFFFF), drawn.get(7));
        // Durability colour depends on the percentage: 39% is yellow, 97% is green and 3% is red.
        assertEquals(0xFFFFFF00, drawn.get(8).color());
        assertEquals(0xFF00FF00, drawn.get(9).color());
        // Boots sit 44 px, four rows, below the Armor header; Tool follows 16 px lower at 141, and
        // the pickaxe 11 px below that.
        assertEquals(new Drawn("text", "Boots: 419/429 (97%)", 10, 125, 0, 0, 0xFF00FF00), drawn.get(9));
        assertEquals(new Drawn("text", "Tool:", 10, 141, 0, 0, 0xFFFFFFFF), drawn.get(10));
        assertEquals(new Drawn("text", "Diamond Pickaxe: 61/1561 (3%)", 10, 152, 0, 0, 0xFFFF0000), drawn.get(11));
    }

    @Test
    void backgroundFillUnderTheLinesUntilSwitchedOffOnTheConfigScreen() {
        // With default settings the first thing drawn is a black fill at 10,10, sized 160 by 100,
        // which matches the default GUI Width and Height.
        assertEquals(new Drawn("fill", "", 10, 10, 160, 100, 0xFF000000), game.hud().get(0));
        game.pressKey("U");
        game.press("Appearance");
        // Switches the background off through the config screen rather than by setting the field
        // directly.
        game.press("Background: ON");
        game.press("Back");
        assertTrue(game.hud().stream().noneMatch(d -> d.kind().equals("fill")));
    }

    @Test
    void scaleRightSideAndTransparency() {
        HUDConfig.position.scale = 2.0f;
        HUDConfig.position.rightSide = true;
        HUDConfig.appearance.transparency = 128;
        HUDConfig.appearance.showBackground = false;
        List<Drawn> drawn = game.hud();
        // With no fill, Biome is drawn first. Scale 2 doubles the 11 px row step to 22 (y 10 to
        // 32), the right side moves x to 266, and transparency 128 becomes the 0x80 alpha of every
        // colour.
        assertEquals(new Drawn("text", "Biome: desert", 266, 10, 0, 0, 0x80FFFFFF), drawn.get(0));
        assertEquals(new Drawn("text", "World: Survival", 266, 32, 0, 0, 0x80FFFFFF), drawn.get(1));
        assertEquals(0x8000FF00, drawn.get(6).color());
    }

    @Test
    void keysToggleTheHudAndItsRows() {
        game.pressKey("H");
        assertTrue(game.hud().isEmpty());
        assertEquals("[Action bar] HUD: OFF", last(game.minecraft.f_91074_.messages));
        game.pressKey("H");
        assertEquals("[Action bar] HUD: ON", last(game.minecraft.f_91074_.messages));
        // These three mappings start unbound, so they are pressed by mapping name.
        game.pressKey("key.minecraftmod.toggle_biome");
        game.pressKey("key.minecraftmod.toggle_armor");
        game.pressKey("key.minecraftmod.toggle_durability");
        List<String> texts = TestGame.texts(game.hud());
        assertFalse(texts.contains("Biome: desert") || texts.contains("Armor:") || texts.contains("Tool:"), texts.toString());
        assertTrue(texts.contains("Ping: 42ms"));
    }

    private static String last(List<String> lines) {
        return lines.get(lines.size() - 1);
    }
}
