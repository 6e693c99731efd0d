/*
 * Keeps a catalog of tag definitions keyed by upper-case name, and a map from player name to the
 * tag names that player holds. Both are filled once in the static initializer. The catalog starts
 * from fixed entries plus one reward tag per quest from QuestTracker, and holdings are read from a
 * text file of name=TAG,TAG lines. Each change made through addTagToPlayer or removeTagFromPlayer
 * rewrites that whole file, and the query methods read both maps to return sets, lists or a
 * display prefix. Neither map is synchronized.
 */
package com.example.minecraftmod.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.fml.loading.FMLPaths;

public class TagManager {
    /**
     * Catalog keyed by the upper-case form of each tag name. Every lookup upper-cases with
     * Locale.ROOT, so results don't depend on the server's default locale.
     */
    private static final Map<String, Tag> availableTags = new HashMap<>();
    /**
     * Maps a player name, matched exactly as given, to the set of tag keys that player holds.
     * Empty sets may stay in memory but are never written out.
     */
    private static final Map<String, Set<String>> playerTags = new HashMap<>();
    private static final Path TAGS_FILE = FMLPaths.GAMEDIR.get().resolve("config/starsutilities_tags.txt");
    
    static {
        // Field initializers run first in textual order, so both maps and the file path exist
        // before this block fills them.
        initializeDefaultTags();
        loadPlayerTags();
    }
    
    private static void initializeDefaultTags() {
        // Purchasable tags
        availableTags.put("EXALTED", new Tag("Exalted", "[Exalted]", 0xFFD700, "diamond", 64, "Premium status - costs 64 diamonds"));
        availableTags.put("BANISHED", new Tag("Banished", "[Banished]", 0xFF0000, "emerald", 32, "Outcast status - costs 32 emeralds"));
        availableTags.put("BLESSED", new Tag("Blessed", "[Blessed]", 0x00FF00, "emerald", 16, "Holy status - costs 16 emeralds"));
        availableTags.put("CURSED", new Tag("Cursed", "[Cursed]", 0x8B008B, "diamond", 32, "Dark status - costs 32 diamonds"));
        availableTags.put("LEGENDARY", new Tag("Legendary", "[Legendary]", 0xFFFFFF, "diamond", 128, "Ultimate status - costs 128 diamonds"));
        availableTags.put("VETERAN", new Tag("Veteran", "[Veteran]", 0x4169E1, "diamond", 16, "Long-time player - costs 16 diamonds"));
        availableTags.put("ELITE", new Tag("Elite", "[Elite]", 0xFFA500, "emerald", 48, "Top tier player - costs 48 emeralds"));
        availableTags.put("VANGUARD", new Tag("Vanguard", "[Vanguard]", 0xFF6347, "diamond", 24, "Early adopter - costs 24 diamonds"));
        
        // Earnable tags
        availableTags.put("EXPLORER", new Tag("Explorer", "[Explorer]", 0x90EE90, "Earned by exploring distant lands"));
        availableTags.put("BUILDER", new Tag("Builder", "[Builder]", 0xDEB887, "Earned by creating amazing structures"));
        availableTags.put("SURVIVOR", new Tag("Survivor", "[Survivor]", 0x808080, "Earned by surviving 100 days"));
        availableTags.put("HUNTER", new Tag("Hunter", "[Hunter]", 0x8B4513, "Earned by defeating difficult mobs"));

        // Quest reward tags, which QuestTracker.completeQuest awards by name
        for (Quest quest : QuestTracker.getAllQuests()) {
            // The key is the reward tag's name upper-cased, the same form getTag and
            // addTagToPlayer look up, so a quest reward sharing a fixed tag's name replaces that
            // entry.
            availableTags.put(quest.getRewardTag().getName().toUpperCase(Locale.ROOT), quest.getRewardTag());
        }
    }
    
    private static void loadPlayerTags() {
        try {
            // With no file yet, every player simply starts with no tags.
            if (!Files.exists(TAGS_FILE)) return;
            
            for (String line : Files.readAllLines(TAGS_FILE)) {
                // Lines with no '=' or more than one are skipped, as is a line like Steve= whose
                // split drops the empty trailing part. Tag names after '=' are kept exactly as
                // written, without per-name trimming or case change, while hasTag and the catalog
                // lookups use upper-case keys.
                String[] parts = line.split("=");
                if (parts.length == 2) {
                    String playerName = parts[0].trim();
                    String[] tags = parts[1].trim().split(",");
                    Set<String> tagSet = new HashSet<>(Arrays.asList(tags));
                    playerTags.put(playerName, tagSet);
                }
            }
        } catch (IOException e) {
            System.err.println("Failed to load player tags: " + e.getMessage());
        }
    }
    
    private static void savePlayerTags() {
        try {
            // Creates the config directory on the first save; the whole file is then replaced with
            // the current map.
            Files.createDirectories(TAGS_FILE.getParent());
            StringBuilder sb = new StringBuilder();
            
            for (Map.Entry<String, Set<String>> entry : playerTags.entrySet()) {
                // Players left with no tags are dropped from the file, so removing someone's last
                // tag removes their line.
                if (!entry.getValue().isEmpty()) {
                    sb.append(entry.getKey()).append("=")
                      .append(String.join(",", entry.getValue())).append("\n");
                }
            }
            
            Files.writeString(TAGS_FILE, sb.toString());
        } catch (IOException e) {
            System.err.println("Failed to save player tags: " + e.getMessage());
        }
    }
    
    public static Tag getTag(String tagName) {
        return availableTags.get(tagName.toUpperCase(Locale.ROOT));
    }
    
    public static Collection<Tag> getAllTags() {
        return availableTags.values();
    }
    
    public static List<Tag> getPurchasableTags() {
        List<Tag> purchasable = new ArrayList<>();
        for (Tag tag : availableTags.values()) {
            if (!tag.isEarnable()) {
                purchasable.add(tag);
            }
        }
        return purchasable;
    }
    
    public static List<Tag> getEarnableTags() {
        List<Tag> earnable = new ArrayList<>();
        for (Tag tag : availableTags.values()) {
            if (tag.isEarnable()) {
                earnable.add(tag);
            }
        }
        return earnable;
    }
    
    public static Set<String> getPlayerTags(String playerName) {
        // Returns the stored set itself when present, so a caller's changes alter it without
        // saving. An unknown player gets a new empty set that isn't stored.
        return playerTags.getOrDefault(playerName, new HashSet<>());
    }
    
    public static boolean hasTag(String playerName, String tagName) {
        return playerTags.getOrDefault(playerName, new HashSet<>()).contains(tagName.toUpperCase(Locale.ROOT));
    }
    
    public static void addTagToPlayer(String playerName, String tagName) {
        String upper = tagName.toUpperCase(Locale.ROOT);
        // An unknown name is rejected before anything changes, so this path never adds a key that
        // is missing from the catalog.
        if (!availableTags.containsKey(upper)) {
            throw new IllegalArgumentException("Tag " + tagName + " does not exist!");
        }
        
        playerTags.computeIfAbsent(playerName, k -> new HashSet<>()).add(upper);
        savePlayerTags();
    }
    
    public static void removeTagFromPlayer(String playerName, String tagName) {
        // For an unknown player the removal hits a throwaway set, but the file is still rewritten.
        playerTags.getOrDefault(playerName, new HashSet<>()).remove(tagName.toUpperCase(Locale.ROOT));
        savePlayerTags();
    }
    
    /**
     * The stored sets are HashSets, so the first tag is whichever the hash order yields, not the
     * one added first. The result is also null if that key isn't in the catalog.
     */
    public static Tag getPrimaryTag(String playerName) {
        Set<String> tags = playerTags.get(playerName);
        if (tags == null || tags.isEmpty()) return null;
        
        // Return first tag found
        return availableTags.get(tags.iterator().next());
    }
    
    public static List<Tag> getPlayerTagObjects(String playerName) {
        List<Tag> userTags = new ArrayList<>();
        for (String tagName : playerTags.getOrDefault(playerName, new HashSet<>())) {
            Tag tag = availableTags.get(tagName);
            if (tag != null) userTags.add(tag);
        }
        return userTags;
    }
    
    public static String getFormattedTagDisplay(String playerName) {
        Tag tag = getPrimaryTag(playerName);
        // A trailing space separates the tag from the text after it, and with no tag the result is
        // an empty string, so callers can prepend it unconditionally.
        return tag != null ? tag.getFormattedDisplay() + " " : "";
    }
}
