/*
 * Scores players for x-ray-like behaviour from events reported by callers. Each report method
 * updates a per-player record of counters and a time-windowed list of ore reveals; when its rule
 * fires, it calls logViolation, which appends to a capped per-player log and raises the total.
 * getSuspicionLevel turns the record into a 0–100 score, which the suspect queries use for
 * filtering and ranking. All state is in memory, keyed by the exact player name, and only the
 * clear methods remove it.
 */
package com.example.minecraftmod.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * X-Ray Detection System
 * Tracks and detects x-ray behavior based on anomalous ore detection patterns
 */
public class XRayDetector {
    
    // Player data storage
    private static final Map<String, PlayerXRayData> playerXRayData = new ConcurrentHashMap<>();
    private static final Map<String, List<XRayViolation>> violationsLog = new ConcurrentHashMap<>();
    
    // Configuration
    private static final int ORE_REVEAL_THRESHOLD = 8;      // Suspicious if more than 8 ores revealed
    private static final int TIME_WINDOW_MS = 5000;         // Within 5 seconds
    private static final int VIOLATION_THRESHOLD = 3;
    private static final int MAX_LOG_SIZE = 1000;            // Max logged violations per player
    
    /**
     * Represents a single x-ray violation
     */
    public static class XRayViolation {
        public String type;
        public String details;
        public long timestamp;
        
        public XRayViolation(String type, String details) {
            this.type = type;
            this.details = details;
            this.timestamp = System.currentTimeMillis();
        }
        
        public String getFormattedTimestamp() {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            return sdf.format(new Date(timestamp));
        }
    }
    
    /**
     * Player-specific x-ray data
     */
    public static class PlayerXRayData {
        /**
         * Holds only reveals within TIME_WINDOW_MS of the latest one, because addOreReveal prunes
         * before each add. Without new reveals, stale entries stay and still count toward the
         * score.
         */
        public List<OreReveal> recentOreReveals = Collections.synchronizedList(new ArrayList<>());
        /**
         * Counts per ore type as the caller names it and is never reset except by clearing the
         * player, so it is a running tally.
         */
        public Map<String, Integer> suspiciousMineCounts = new ConcurrentHashMap<>();
        public int multiOreGazeEvents = 0;
        public int beelines = 0;
        public int impossibleVisions = 0;
        public int totalViolations = 0;
        /**
         * Set when the record is created and moved forward only by ore reveals, not by the other
         * reports.
         */
        public long lastSuspiciousActivity = System.currentTimeMillis();
        
        public void addOreReveal(String oreType, double distance) {
            long now = System.currentTimeMillis();
            
            // Remove old reveals outside time window
            recentOreReveals.removeIf(reveal -> (now - reveal.timestamp) > TIME_WINDOW_MS);
            
            recentOreReveals.add(new OreReveal(oreType, distance, now));
            lastSuspiciousActivity = now;
        }
        
        public Map<String, Integer> getSuspiciousMineCounts() {
            // Returns a copy, so callers can't change the counts through it.
            return new HashMap<>(suspiciousMineCounts);
        }
    }
    
    /**
     * Ore reveal event data
     */
    public static class OreReveal {
        public String oreType;
        public double distance;
        public long timestamp;
        
        public OreReveal(String oreType, double distance, long timestamp) {
            this.oreType = oreType;
            this.distance = distance;
            this.timestamp = timestamp;
        }
    }
    
    /**
     * Report an ore block discovery through x-ray-like behavior
     */
    public static void reportOreReveal(String playerName, String oreType, double distance) {
        playerXRayData.computeIfAbsent(playerName, k -> new PlayerXRayData())
                .addOreReveal(oreType, distance);
        
        // This is the same record computeIfAbsent just returned and updated.
        PlayerXRayData data = playerXRayData.get(playerName);
        // The ninth reveal within 5 s logs a violation, and each further reveal inside the window
        // logs another.
        if (data.recentOreReveals.size() > ORE_REVEAL_THRESHOLD) {
            logViolation(playerName, "EXCESSIVE_ORE_REVEALS", 
                String.format("Revealed %d ores in %dms", data.recentOreReveals.size(), TIME_WINDOW_MS));
        }
    }
    
    /**
     * Report a suspicious mining pattern
     */
    public static void reportSuspiciousMine(String playerName, String oreType) {
        PlayerXRayData data = playerXRayData.computeIfAbsent(playerName, k -> new PlayerXRayData());
        data.suspiciousMineCounts.merge(oreType, 1, Integer::sum);
        
        int count = data.suspiciousMineCounts.get(oreType);
        // The sixth suspicious mine of one ore type logs a violation, and so does every later one,
        // because the tally never drops.
        if (count > 5) {
            logViolation(playerName, "SUSPICIOUS_MINING_PATTERN",
                String.format("Mined %d %s suspiciously", count, oreType));
        }
    }
    
    /**
     * Report simultaneous ore gazing (looking at multiple ores at once)
     */
    public static void reportMultipleOreGaze(String playerName, int oreCount) {
        // Gazes at 5 or fewer ores are ignored entirely and create no record.
        if (oreCount > 5) {
            PlayerXRayData data = playerXRayData.computeIfAbsent(playerName, k -> new PlayerXRayData());
            data.multiOreGazeEvents++;
            logViolation(playerName, "MULTIPLE_ORE_GAZE",
                String.format("Looking at %d ores simultaneously", oreCount));
        }
    }
    
    /**
     * Report "beeline" mining pattern (direct path to ore)
     */
    public static void reportBeeline(String playerName, String oreType, int distance) {
        // Only distances under 20 count: 19 logs a violation, while 20 or more is ignored.
        if (distance < 20) {
            PlayerXRayData data = playerXRayData.computeIfAbsent(playerName, k -> new PlayerXRayData());
            data.beelines++;
            logViolation(playerName, "BEELINE_MINING",
                String.format("Mined directly to %s from %d blocks away", oreType, distance));
        }
    }
    
    /**
     * Report impossible vision (seeing through blocks)
     */
    public static void reportImpossibleVision(String playerName, String oreType) {
        // Every report counts and logs, with no threshold.
        PlayerXRayData data = playerXRayData.computeIfAbsent(playerName, k -> new PlayerXRayData());
        data.impossibleVisions++;
        logViolation(playerName, "IMPOSSIBLE_VISION",
            String.format("Detected %s through multiple solid blocks", oreType));
    }
    
    /**
     * Log a violation
     */
    private static void logViolation(String playerName, String type, String details) {
        violationsLog.computeIfAbsent(playerName, k -> Collections.synchronizedList(new ArrayList<>()))
                .add(new XRayViolation(type, details));
        
        List<XRayViolation> violations = violationsLog.get(playerName);
        // Drops the oldest entry once the log passes 1000, keeping at most 1000. totalViolations
        // below is not reduced, so it can exceed the log size.
        if (violations.size() > MAX_LOG_SIZE) {
            violations.remove(0);
        }
        
        // Creates a record if none exists, so every call ends with one counted violation.
        PlayerXRayData data = playerXRayData.computeIfAbsent(playerName, k -> new PlayerXRayData());
        data.totalViolations++;
    }
    
    /**
     * Get suspicion level (0-100)
     */
    public static int getSuspicionLevel(String playerName) {
        PlayerXRayData data = playerXRayData.get(playerName);
        if (data == null) return 0;
        
        int score = 0;
        
        // Violations contribute to score
        score += Math.min(data.totalViolations * 10, 30);
        
        // Recent ore reveals
        score += Math.min(data.recentOreReveals.size() * 2, 20);
        
        // Suspicious patterns
        score += Math.min(data.multiOreGazeEvents * 5, 15);
        score += Math.min(data.beelines * 8, 20);
        // One impossible-vision report already reaches this cap of 15, plus 10 from its violation.
        score += Math.min(data.impossibleVisions * 15, 15);
        
        return Math.min(score, 100);
    }
    
    /**
     * Get number of violations for a player
     */
    public static int getViolationCount(String playerName) {
        PlayerXRayData data = playerXRayData.get(playerName);
        return data == null ? 0 : data.totalViolations;
    }
    
    /**
     * Get all violations for a player
     */
    public static List<XRayViolation> getViolations(String playerName) {
        // Returns the live synchronized log when present, otherwise a new empty list that isn't
        // stored.
        return violationsLog.getOrDefault(playerName, new ArrayList<>());
    }
    
    /**
     * Get recent violations (last N)
     */
    public static List<XRayViolation> getRecentViolations(String playerName, int count) {
        List<XRayViolation> all = violationsLog.getOrDefault(playerName, new ArrayList<>());
        if (all.isEmpty()) return all;
        
        // Clamped at 0, so asking for more entries than exist returns the whole log; the copy
        // detaches the result from the live list.
        int startIndex = Math.max(0, all.size() - count);
        return new ArrayList<>(all.subList(startIndex, all.size()));
    }
    
    /**
     * Get list of suspicious players (suspicion level >= 50)
     */
    public static List<String> getSuspiciousPlayers() {
        List<String> suspicious = new ArrayList<>();
        for (Map.Entry<String, PlayerXRayData> entry : playerXRayData.entrySet()) {
            // The cutoff of 50 is fixed here rather than read from XRayConfig.SUSPICION_THRESHOLD.
            if (getSuspicionLevel(entry.getKey()) >= 50) {
                suspicious.add(entry.getKey());
            }
        }
        // Sort by suspicion level
        suspicious.sort((a, b) -> Integer.compare(getSuspicionLevel(b), getSuspicionLevel(a)));
        return suspicious;
    }
    
    /**
     * Get top N suspicious players
     */
    public static List<String> getTopSuspects(int count) {
        List<String> suspects = getSuspiciousPlayers();
        // Returns a view into the fresh list from getSuspiciousPlayers, capped at its size, so a
        // count above the number of suspects returns them all.
        return suspects.subList(0, Math.min(count, suspects.size()));
    }
    
    /**
     * Clear violations for a player
     */
    public static void clearViolations(String playerName) {
        // Removes both the scoring record and the log, so the player's score returns to 0.
        playerXRayData.remove(playerName);
        violationsLog.remove(playerName);
    }
    
    /**
     * Clear all violations
     */
    public static void clearAllViolations() {
        playerXRayData.clear();
        violationsLog.clear();
    }
    
    /**
     * Get player data for detailed analysis
     */
    public static PlayerXRayData getPlayerData(String playerName) {
        return playerXRayData.get(playerName);
    }
}
