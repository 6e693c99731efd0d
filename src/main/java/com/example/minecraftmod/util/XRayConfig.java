/*
 * Holds mutable public static settings for x-ray detection and for hiding ores from suspected
 * players, with defaults set in the field initializers. Two lookups map an ore name, in plain,
 * _ore or deepslate_..._ore form and in any case, to its hide flag or a display name.
 * resetDefaults writes the initial values back.
 */
package com.example.minecraftmod.util;

import java.util.Locale;

/**
 * X-Ray Detection Configuration
 */
public class XRayConfig {
    // Detection toggles
    public static boolean ENABLE_XRAY_DETECTION = true;
    public static boolean LOG_XRAY_ATTEMPTS = true;
    
    // Violation thresholds (flags players as suspicious)
    public static int SUSPICION_THRESHOLD = 50;
    public static int VIOLATIONS_TO_FLAG = 3;
    
    // Detection sensitivity
    public static int ORE_REVEALS_THRESHOLD = 8;
    public static int TIME_WINDOW_MS = 5000;
    
    // Alert settings
    public static boolean NOTIFY_ADMINS_ON_DETECTION = true;
    public static int ADMIN_NOTIFICATION_THRESHOLD = 70;
    
    // Ore hiding
    public static boolean HIDE_ORES_FROM_SUSPECTED = true;
    
    // Suspicious mining patterns
    public static int SUSPICIOUS_MINE_THRESHOLD = 5;
    public static int BEELINE_DETECTION_RANGE = 20;
    
    // Visual detection
    public static boolean DETECT_IMPOSSIBLE_VISION = true;
    
    // Storage
    public static int MAX_VIOLATIONS_PER_PLAYER = 1000;
    public static boolean PERSIST_XRAY_DATA = true;
    public static String DATA_STORAGE_FILE = "xray_data.json";
    
    // Individual ore toggles for hiding/detecting
    public static boolean HIDE_DIAMONDS = true;
    public static boolean HIDE_EMERALDS = true;
    public static boolean HIDE_GOLD = true;
    public static boolean HIDE_IRON = false;
    public static boolean HIDE_COPPER = false;
    public static boolean HIDE_LAPIS = true;
    public static boolean HIDE_REDSTONE = true;
    
    /**
     * Check if a specific ore type should be hidden from suspected x-ray users
     */
    public static boolean shouldHideOre(String oreType) {
        // Matching is case-insensitive via Locale.ROOT, and a null name throws. A name outside the
        // seven ore groups, such as coal_ore, is never hidden. Each case reads the flag's current
        // value, so changes to the fields apply on the next call.
        return switch(oreType.toLowerCase(Locale.ROOT)) {
            case "diamond", "diamond_ore", "deepslate_diamond_ore" -> HIDE_DIAMONDS;
            case "emerald", "emerald_ore", "deepslate_emerald_ore" -> HIDE_EMERALDS;
            case "gold", "gold_ore", "deepslate_gold_ore" -> HIDE_GOLD;
            case "iron", "iron_ore", "deepslate_iron_ore" -> HIDE_IRON;
            case "copper", "copper_ore", "deepslate_copper_ore" -> HIDE_COPPER;
            case "lapis", "lapis_ore", "deepslate_lapis_ore" -> HIDE_LAPIS;
            case "redstone", "redstone_ore", "deepslate_redstone_ore" -> HIDE_REDSTONE;
            default -> false;
        };
    }
    
    /**
     * Get readable name for ore type
     */
    public static String getOreDisplayName(String oreType) {
        // Uses the same name groups as shouldHideOre, so DEEPSLATE_LAPIS_ORE gives Lapis and an
        // unlisted ore gives Unknown.
        return switch(oreType.toLowerCase(Locale.ROOT)) {
            case "diamond", "diamond_ore", "deepslate_diamond_ore" -> "Diamond";
            case "emerald", "emerald_ore", "deepslate_emerald_ore" -> "Emerald";
            case "gold", "gold_ore", "deepslate_gold_ore" -> "Gold";
            case "iron", "iron_ore", "deepslate_iron_ore" -> "Iron";
            case "copper", "copper_ore", "deepslate_copper_ore" -> "Copper";
            case "lapis", "lapis_ore", "deepslate_lapis_ore" -> "Lapis";
            case "redstone", "redstone_ore", "deepslate_redstone_ore" -> "Redstone";
            default -> "Unknown";
        };
    }
    
    /**
     * Currently a no-op; the defaults above are used.
     */
    public static void loadConfig() {
    }
    
    /**
     * Currently a no-op.
     */
    public static void saveConfig() {
    }
    
    /**
     * Reset to defaults
     */
    public static void resetDefaults() {
        // This is the only other place the defaults are written, so it must match the field
        // initializers; a field added above but not here keeps any changed value after a reset.
        ENABLE_XRAY_DETECTION = true;
        LOG_XRAY_ATTEMPTS = true;
        HIDE_ORES_FROM_SUSPECTED = true;
        SUSPICION_THRESHOLD = 50;
        VIOLATIONS_TO_FLAG = 3;
        ORE_REVEALS_THRESHOLD = 8;
        TIME_WINDOW_MS = 5000;
        NOTIFY_ADMINS_ON_DETECTION = true;
        ADMIN_NOTIFICATION_THRESHOLD = 70;
        HIDE_DIAMONDS = true;
        HIDE_EMERALDS = true;
        HIDE_GOLD = true;
        HIDE_IRON = false;
        HIDE_COPPER = false;
        HIDE_LAPIS = true;
        HIDE_REDSTONE = true;
        SUSPICIOUS_MINE_THRESHOLD = 5;
        BEELINE_DETECTION_RANGE = 20;
        DETECT_IMPOSSIBLE_VISION = true;
        MAX_VIOLATIONS_PER_PLAYER = 1000;
        PERSIST_XRAY_DATA = true;
        DATA_STORAGE_FILE = "xray_data.json";
    }
}
