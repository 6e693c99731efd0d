/*
 * Keeps a static log of SuspiciousActivity records in arrival order, capped at 1000, along with a
 * count of records per player name, and answers queries over both. recordActivity is the only
 * method that adds records, and it keeps the count in step when it evicts the oldest record. Every
 * method that returns records builds a new list, so callers cannot change the log through a
 * returned list. clearActivities and clearPlayerActivities remove records from the log and the
 * counts together.
 */
package com.example.minecraftmod.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ActivityTracker {
    private static final int MAX_ACTIVITIES = 1000;
    private static final List<SuspiciousActivity> activities = new ArrayList<>();
    /**
     * The keys are exact player names, so "Steve" and "steve" are counted separately, even though
     * getPlayerActivities and clearPlayerActivities match names ignoring case.
     */
    private static final Map<String, Integer> playerViolationCount = new HashMap<>();

    public static void recordActivity(SuspiciousActivity activity) {
        activities.add(activity);
        playerViolationCount.put(activity.getPlayerName(), playerViolationCount.getOrDefault(activity.getPlayerName(), 0) + 1);
        
        // When the 1001st record arrives, the record at index 0, which is the oldest, is dropped
        // and its player's count is lowered by one, so the log holds 1000 records again.
        if (activities.size() > MAX_ACTIVITIES) {
            SuspiciousActivity oldest = activities.remove(0);
            if (playerViolationCount.get(oldest.getPlayerName()) > 0) {
                playerViolationCount.put(oldest.getPlayerName(), playerViolationCount.get(oldest.getPlayerName()) - 1);
            }
        }
    }

    public static List<SuspiciousActivity> getAllActivities() {
        return new ArrayList<>(activities);
    }

    public static List<SuspiciousActivity> getPlayerActivities(String playerName) {
        List<SuspiciousActivity> playerActivities = new ArrayList<>();
        for (SuspiciousActivity activity : activities) {
            if (activity.getPlayerName().equalsIgnoreCase(playerName)) {
                playerActivities.add(activity);
            }
        }
        return playerActivities;
    }

    public static List<SuspiciousActivity> getActivitiesByType(SuspiciousActivity.ActivityType type) {
        List<SuspiciousActivity> typedActivities = new ArrayList<>();
        for (SuspiciousActivity activity : activities) {
            if (activity.getType() == type) {
                typedActivities.add(activity);
            }
        }
        return typedActivities;
    }

    public static List<SuspiciousActivity> getRecentActivities(int count) {
        // With 25 records and a count of 10, this returns indices 15 to 24, oldest first; a count
        // larger than the log returns the whole log.
        int startIndex = Math.max(0, activities.size() - count);
        return new ArrayList<>(activities.subList(startIndex, activities.size()));
    }

    public static int getPlayerViolationCount(String playerName) {
        return playerViolationCount.getOrDefault(playerName, 0);
    }

    public static List<String> getPlayersRankedByViolations() {
        // Highest count comes first, and ties follow HashMap iteration order; players whose count
        // has fallen to 0 through eviction are still listed; Stream.toList returns an unmodifiable
        // list.
        return playerViolationCount.entrySet().stream()
            .sorted((a, b) -> b.getValue().compareTo(a.getValue()))
            .map(Map.Entry::getKey)
            .toList();
    }

    public static void clearActivities() {
        activities.clear();
        playerViolationCount.clear();
    }

    public static void clearPlayerActivities(String playerName) {
        activities.removeIf(a -> a.getPlayerName().equalsIgnoreCase(playerName));
        // This removes every key that matches ignoring case, so the counts for "Steve" and "steve"
        // are dropped together.
        playerViolationCount.keySet().removeIf(name -> name.equalsIgnoreCase(playerName));
    }

    public static int getTotalActivityCount() {
        return activities.size();
    }
}
