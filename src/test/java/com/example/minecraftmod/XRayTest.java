/*
 * Checks X-ray detection on two levels: fast ore mining in the running game and how it reaches
 * ActivityTracker, and XRayDetector's report thresholds, suspicion levels and suspect lists when
 * called directly. It also checks how XRayConfig matches ore names. mineOres breaks ores one after
 * another with no pause, which builds the streak the detector watches. Both the tracker and the
 * detector are cleared before each test, because their state is static.
 */
package com.example.minecraftmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.example.minecraftmod.util.ActivityTracker;
import com.example.minecraftmod.util.SuspiciousActivity;
import com.example.minecraftmod.util.XRayConfig;
import com.example.minecraftmod.util.XRayDetector;

import net.minecraft.client.main.Main;

class XRayTest {
    private static Main game;

    @BeforeAll
    static void start() throws Exception {
        game = TestGame.start("xray");
        game.run("login Steve");
        game.run("login Alex");
    }

    @BeforeEach
    void clear() {
        // Both stores are static, so a streak or violation from one test would otherwise leak into
        // the next.
        ActivityTracker.clearActivities();
        XRayDetector.clearAllViolations();
    }

    /** Breaks valuable ores one after another, with no pause between them. */
    private static void mineOres(String player, int count) {
        for (int i = 0; i < count; i++) {
            // Each ore gets its own x, so count different positions are used along y 10.
            game.run("place " + player + " deepslate_diamond_ore " + i + " 10 0");
            game.run("break " + player + " " + i + " 10 0");
        }
    }

    @Test
    void fastOreStreakIsRecordedAfterTheThreshold() {
        mineOres("Steve", 6);
        // Six quick breaks stay under the threshold; the seventh records one entry.
        assertEquals(0, ActivityTracker.getTotalActivityCount());
        mineOres("Steve", 1);
        List<SuspiciousActivity> activities = ActivityTracker.getAllActivities();
        assertEquals(1, activities.size());
        assertEquals(SuspiciousActivity.ActivityType.ILLEGAL_ITEM, activities.get(0).getType());
        assertEquals("Suspicious rapid ore mining pattern detected", activities.get(0).getReason());
        // The recorded item is the ore that was broken.
        assertEquals("Deepslate Diamond Ore", activities.get(0).getItem().m_41786_().getString());
        assertEquals(1, XRayDetector.getViolationCount("Steve"));
        assertEquals("SUSPICIOUS_MINING_PATTERN", XRayDetector.getViolations("Steve").get(0).type);

        game.run("wait 600");
        mineOres("Steve", 1);
        mineOres("Steve", 5);
        // After the wait a new run of 1 + 5 = 6 breaks is again under the threshold, so no second
        // entry appears.
        assertEquals(1, ActivityTracker.getTotalActivityCount());
    }

    @Test
    void otherBlocksAndCreativePlayersAreIgnored() {
        // Stone is not a watched ore, however fast it is broken.
        for (int i = 0; i < 8; i++) {
            game.run("place Steve stone " + i + " 20 0");
            game.run("break Steve " + i + " 20 0");
        }
        // Ores broken in creative mode are ignored.
        game.run("creative Alex on");
        mineOres("Alex", 8);
        game.run("creative Alex off");
        assertEquals(0, ActivityTracker.getTotalActivityCount());
        assertEquals(0, XRayDetector.getViolationCount("Alex"));
    }

    @Test
    void logoutResetsTheStreak() {
        mineOres("Alex", 6);
        game.run("logout Alex");
        game.run("login Alex");
        mineOres("Alex", 2);
        // Six breaks before the logout and two after would make eight, yet nothing is recorded.
        assertEquals(0, ActivityTracker.getTotalActivityCount());
    }

    @Test
    void detectorThresholdsAndSuspicionLevel() {
        for (int i = 0; i < 8; i++) {
            // Eight reveals at 12.0 add 2 each, 16 in all, without a violation.
            XRayDetector.reportOreReveal("Eve", "Diamond Ore", 12.0);
        }
        assertEquals(0, XRayDetector.getViolationCount("Eve"));
        assertEquals(16, XRayDetector.getSuspicionLevel("Eve"));
        // The ninth reveal crosses the threshold: the violation adds 10 on top of 9 * 2 = 18.
        XRayDetector.reportOreReveal("Eve", "Diamond Ore", 12.0);
        assertEquals(1, XRayDetector.getViolationCount("Eve"));
        assertEquals(10 + 18, XRayDetector.getSuspicionLevel("Eve"));

        // A beeline of 20 and a gaze at 5 ores are at the limits and add nothing; the beeline of
        // 19 below adds 18.
        XRayDetector.reportBeeline("Bob", "Gold", 20);
        XRayDetector.reportMultipleOreGaze("Bob", 5);
        assertEquals(0, XRayDetector.getSuspicionLevel("Bob"));
        XRayDetector.reportBeeline("Bob", "Gold", 19);
        assertEquals(18, XRayDetector.getSuspicionLevel("Bob"));
        XRayDetector.reportMultipleOreGaze("Bob", 6);
        XRayDetector.reportImpossibleVision("Bob", "Gold");
        // With the gaze at 6 ores and one impossible-vision report, the level reaches 30 + 8 + 5 +
        // 15 = 58.
        assertEquals(30 + 8 + 5 + 15, XRayDetector.getSuspicionLevel("Bob"));
        for (int i = 0; i < 10; i++) {
            XRayDetector.reportBeeline("Bob", "Gold", 1);
            XRayDetector.reportMultipleOreGaze("Bob", 9);
            XRayDetector.reportOreReveal("Bob", "Gold", 3.0);
        }
        // Ten more rounds of reports leave the level capped at 100.
        assertEquals(100, XRayDetector.getSuspicionLevel("Bob"));
        // Eve, at 28, is left out of both lists.
        assertEquals(List.of("Bob"), XRayDetector.getSuspiciousPlayers());
        assertEquals(List.of("Bob"), XRayDetector.getTopSuspects(5));

        XRayDetector.clearViolations("Bob");
        assertEquals(0, XRayDetector.getSuspicionLevel("Bob"));
        assertTrue(XRayDetector.getViolations("Bob").isEmpty());
    }

    @Test
    void oreNamesMatchBareIdsInAnyCase() {
        // Ore names match in any case and as bare names.
        assertTrue(XRayConfig.shouldHideOre("DEEPSLATE_DIAMOND_ORE"));
        assertTrue(XRayConfig.shouldHideOre("lapis"));
        assertFalse(XRayConfig.shouldHideOre("iron_ore"));
        // A namespaced id does not match.
        assertFalse(XRayConfig.shouldHideOre("minecraft:diamond_ore"));
        assertEquals("Redstone", XRayConfig.getOreDisplayName("Deepslate_Redstone_Ore"));
        assertTrue(XRayConfig.shouldHideOre("deepslate_emerald_ore"));
        assertEquals("Emerald", XRayConfig.getOreDisplayName("deepslate_emerald_ore"));
        assertEquals("Unknown", XRayConfig.getOreDisplayName("coal_ore"));
        // HIDE_IRON is static, so resetDefaults is needed to return iron to not hidden for later
        // tests.
        XRayConfig.HIDE_IRON = true;
        assertTrue(XRayConfig.shouldHideOre("iron"));
        XRayConfig.resetDefaults();
        assertFalse(XRayConfig.shouldHideOre("iron"));
    }
}
