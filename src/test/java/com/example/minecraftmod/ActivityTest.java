/*
 * Drives the running game with text commands and checks what ActivityTracker records when players
 * right-click chests, how the tracker caps and counts its entries, and how the activity log
 * screens opened with J show them. The game and its two logged-in players are created once for the
 * whole class, but the tracker is emptied before every test, so each test sees only the activities
 * it causes. Types and entries are read back in recorded order through getAllActivities.
 */
package com.example.minecraftmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.example.minecraftmod.screen.PlayerActivityDetailsScreen;
import com.example.minecraftmod.screen.SuspiciousActivityScreen;
import com.example.minecraftmod.util.ActivityTracker;
import com.example.minecraftmod.util.SuspiciousActivity;
import com.example.minecraftmod.util.SuspiciousActivity.ActivityType;

import net.minecraft.client.main.Main;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

class ActivityTest {
    private static Main game;

    @BeforeAll
    static void start() throws Exception {
        game = TestGame.start("activity");
        game.run("login Steve");
        game.run("login Alex");
    }

    @BeforeEach
    void clear() {
        // The tracker is static and outlives each test, so without this a test would also see the
        // previous test's entries.
        ActivityTracker.clearActivities();
    }

    private static List<ActivityType> types() {
        return ActivityTracker.getAllActivities().stream().map(SuspiciousActivity::getType).toList();
    }

    @Test
    void chestRightClickRecordsWhatIsInTheFirstSlot() {
        // Places a chest at 1 64 1 holding three diamond stacks of 100, 10 and 5.
        game.run("chest 1 64 1 diamond 100 diamond 10 diamond 5");
        game.run("click Steve 1 64 1");
        // One click yields these four entries in this order; the first carries the summed quantity
        // 115, and the second reports the three same-item stacks.
        assertEquals(List.of(ActivityType.CHEST_LARGE_DEPOSIT, ActivityType.DUPLICATE_ITEM, ActivityType.VALUABLE_TRANSFER,
                ActivityType.CHEST_DEPOSIT), types());
        SuspiciousActivity large = ActivityTracker.getAllActivities().get(0);
        assertEquals("Steve", large.getPlayerName());
        assertEquals(100 + 10 + 5, large.getQuantity());
        assertEquals("X: 1.0, Y: 64.0, Z: 1.0", large.getLocationString());
        assertEquals("Found 3 stacks of same item in chest", ActivityTracker.getAllActivities().get(1).getReason());

        ActivityTracker.clearActivities();
        game.run("chest 2 64 2 iron_ingot 64");
        game.run("click Alex 2 64 2");
        game.run("chest 3 64 3");
        game.run("click Alex 3 64 3");
        // A chest of 64 ingots and an empty chest each give a single plain CHEST_DEPOSIT, with
        // quantities 64 and 0, so an empty chest is still recorded.
        assertEquals(List.of(ActivityType.CHEST_DEPOSIT, ActivityType.CHEST_DEPOSIT), types());
        assertEquals(List.of(64, 0), ActivityTracker.getAllActivities().stream().map(SuspiciousActivity::getQuantity).toList());

        ActivityTracker.clearActivities();
        game.run("place Steve stone 4 64 4");
        game.run("click Steve 4 64 4");
        // Clicking a block that is not a chest records nothing.
        assertTrue(types().isEmpty());
    }

    @Test
    void trackerKeepsTheNewestThousandAndCountsPerPlayer() {
        ItemStack dirt = new ItemStack(Item.byId("dirt"));
        ActivityTracker.recordActivity(new SuspiciousActivity("Old", dirt, 1, 0, 0, 0, ActivityType.CHEST_DEPOSIT, "first"));
        // Adds 1000 entries after "Old"; i % 3 == 0 picks Bob for i = 0, 3, …, 999, which is 334
        // entries, and Eve gets the other 666.
        for (int i = 0; i < 1000; i++) {
            ActivityTracker.recordActivity(new SuspiciousActivity(i % 3 == 0 ? "Bob" : "Eve", dirt, 1, 0, 0, 0,
                    ActivityType.CHEST_DEPOSIT, "n" + i));
        }
        // 1001 entries went in but only 1000 stay, and the oldest left is n0, so "Old" was dropped
        // first and its count falls back to 0.
        assertEquals(1000, ActivityTracker.getTotalActivityCount());
        assertEquals("n0", ActivityTracker.getAllActivities().get(0).getReason());
        assertEquals(0, ActivityTracker.getPlayerViolationCount("Old"));
        assertEquals(334, ActivityTracker.getPlayerViolationCount("Bob"));
        // The violation count matches the name exactly, so "bob" gets 0, while getPlayerActivities
        // matches "bob" to Bob's 334 entries.
        assertEquals(0, ActivityTracker.getPlayerViolationCount("bob"));
        assertEquals(334, ActivityTracker.getPlayerActivities("bob").size());
        // Eve's 666 ranks above Bob's 334.
        assertEquals(List.of("Eve", "Bob"), ActivityTracker.getPlayersRankedByViolations().subList(0, 2));
        // The last two entries come back in recorded order, older first.
        assertEquals(List.of("n998", "n999"), ActivityTracker.getRecentActivities(2).stream().map(SuspiciousActivity::getReason).toList());
    }

    @Test
    void activityLogKeyShowsRecordedActivitiesAndTopViolator() {
        game.run("chest 5 64 5 gold_ingot 3");
        game.run("click Steve 5 64 5");
        game.run("chest 6 64 6 diamond 70");
        game.run("click Alex 6 64 6");
        game.pressKey("J");
        assertTrue(game.minecraft.f_91080_ instanceof SuspiciousActivityScreen);
        List<String> log = TestGame.texts(game.screen());
        assertEquals("§6Suspicious Activity Log - Page 1 of 1", log.get(0));
        assertEquals(List.of("§fSteve", "§cGold Ingot x3 §8(Chest Deposit)", "§8X: 5.0, Y: 64.0, Z: 5.0"), log.subList(2, 5));
        assertTrue(log.contains("§fAlex") && log.contains("§cClear All"), log.toString());
        // The joined text must not contain the character Â.
        assertFalse(String.join("", log).contains("Â"), log.toString());

        // Alex, with three violations from the 70-diamond chest, is the player opened from Top
        // Violators.
        game.press("Top Violators");
        assertTrue(game.minecraft.f_91080_ instanceof PlayerActivityDetailsScreen);
        List<String> details = TestGame.texts(game.screen());
        assertEquals("§6Activities for Alex (§c3 violations§6)", details.get(0));
        assertEquals("§fDiamond x70", details.get(2));
        assertEquals("§cLarge Chest Deposit§8 - Deposited 70 items (more than one stack)", details.get(3));
        assertFalse(String.join("", details).contains("Â"), details.toString());
        game.press("Back");
        assertTrue(game.minecraft.f_91080_ instanceof SuspiciousActivityScreen);
        // Clear All empties the tracker and leaves no screen open.
        game.press("§cClear All");
        assertEquals(null, game.minecraft.f_91080_);
        assertEquals(0, ActivityTracker.getTotalActivityCount());
    }
}
