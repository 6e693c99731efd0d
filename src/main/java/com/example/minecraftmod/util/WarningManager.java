/*
 * Records moderator warnings per player in a concurrent map of synchronized lists, keyed by the
 * lower-cased player name so lookups ignore case. The static initializer reads them from a
 * pipe-separated text file, and addWarning and clearWarnings rewrite the whole file after each
 * change. Reads hand back either a copy of one player's list or a read-only view of the whole map.
 */
package com.example.minecraftmod.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Warning system - tracks warnings issued to players
 */
public class WarningManager {
    /**
     * Each list is created synchronized so that concurrent adds to one player's list don't
     * interfere. The stored Warning keeps the player name as first given.
     */
    private static final Map<String, List<Warning>> warnings = new ConcurrentHashMap<>();
    private static final Path WARNINGS_FILE = FMLPaths.GAMEDIR.get().resolve("config/starsutilities_warnings.txt");
    
    static {
        loadWarnings();
    }
    
    private static void loadWarnings() {
        try {
            if (!Files.exists(WARNINGS_FILE)) return;
            
            for (String line : Files.readAllLines(WARNINGS_FILE)) {
                // The line form is player|moderator|reason|timestamp. A reason containing '|'
                // splits into more parts, which are joined back between moderator and timestamp.
                String[] parts = line.split("\\|");
                if (parts.length >= 4) {
                    String player = parts[0].trim();
                    String moderator = parts[1].trim();
                    // For the line Steve|Mod|spam|again|12345 there are five parts, so the reason
                    // is parts 2 and 3 joined as spam|again and the timestamp is 12345. Lines with
                    // fewer than four parts are skipped.
                    String reason = String.join("|", Arrays.copyOfRange(parts, 2, parts.length - 1)).trim();
                    long timestamp = Long.parseLong(parts[parts.length - 1].trim());
                    
                    // Keyed in lower case like addWarning, so warnings loaded for Steve and
                    // warnings added for steve share one list.
                    warnings.computeIfAbsent(player.toLowerCase(Locale.ROOT), k -> Collections.synchronizedList(new ArrayList<>()))
                            .add(new Warning(moderator, player, reason, timestamp));
                }
            }
        } catch (IOException e) {
            System.err.println("Failed to load warnings: " + e.getMessage());
        }
    }
    
    private static void saveWarnings() {
        try {
            Files.createDirectories(WARNINGS_FILE.getParent());
            StringBuilder sb = new StringBuilder();
            
            // Writes every warning of every player in the four-field order loadWarnings reads
            // back, timestamp last, so a reason containing '|' still parses.
            for (List<Warning> list : warnings.values()) {
                for (Warning w : list) {
                    sb.append(w.getPlayer()).append("|")
                      .append(w.getModerator()).append("|")
                      .append(w.getReason()).append("|")
                      .append(w.getTimestamp()).append("\n");
                }
            }
            
            Files.writeString(WARNINGS_FILE, sb.toString());
        } catch (IOException e) {
            System.err.println("Failed to save warnings: " + e.getMessage());
        }
    }
    
    public static void addWarning(String moderator, String player, String reason) {
        String key = player.toLowerCase(Locale.ROOT);
        warnings.computeIfAbsent(key, k -> Collections.synchronizedList(new ArrayList<>()))
                .add(new Warning(moderator, player, reason));
        saveWarnings();
    }
    
    public static List<Warning> getWarnings(String player) {
        // Returns a copy, so callers can't alter the stored list; an unknown player yields a new
        // empty list.
        return new ArrayList<>(warnings.getOrDefault(player.toLowerCase(Locale.ROOT), Collections.emptyList()));
    }
    
    public static void clearWarnings(String player) {
        warnings.remove(player.toLowerCase(Locale.ROOT));
        saveWarnings();
    }
    
    public static Map<String, List<Warning>> getAllWarnings() {
        // The map view is read-only, but the lists inside it are the live synchronized lists.
        return Collections.unmodifiableMap(warnings);
    }
    
    public static class Warning {
        private final String moderator;
        private final String player;
        private final String reason;
        private final long timestamp;
        
        public Warning(String moderator, String player, String reason) {
            this.moderator = moderator;
            this.player = player;
            this.reason = reason;
            // Stamps the current time; the four-argument constructor instead restores a saved time
            // while loading.
            this.timestamp = System.currentTimeMillis();
        }
        
        public Warning(String moderator, String player, String reason, long timestamp) {
            this.moderator = moderator;
            this.player = player;
            this.reason = reason;
            this.timestamp = timestamp;
        }
        
        public String getModerator() { return moderator; }
        public String getPlayer() { return player; }
        public String getReason() { return reason; }
        public long getTimestamp() { return timestamp; }
        
        public String getFormattedTimestamp() {
            // Shows only the time of day in the JVM's default time zone, so warnings from
            // different days can look alike.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            return sdf.format(new Date(timestamp));
        }
    }
}
