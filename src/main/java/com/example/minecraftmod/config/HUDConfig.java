package com.example.minecraftmod.config;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * All settings are static, mutable and shared; every reader sees a change on its next read.
 */
@OnlyIn(Dist.CLIENT)
public class HUDConfig {

    // HUD Position and Scaling
    public static class Position {
        public int x = 10;          // X coordinate
        public int y = 10;          // Y coordinate
        public float scale = 1.0f;  // HUD scale
        public boolean rightSide = false; // Position on right side
    }

    // Colors and Appearance
    public static class Colors {
        /**
         * textColor and backgroundColor are written without an alpha byte, while accentColor
         * carries one (0xFF...).
         */
        public int textColor = 0xFFFFFF;     // White text
        public int backgroundColor = 0;
        public int accentColor = 0xFF00FF00;   // Green accent
    }

    // Size and Layout
    public static class Size {
        public int width = 160;     // HUD width
        public int height = 100;    // HUD height
    }

    // Display Options - Toggle what to show
    public static class Display {
        public boolean enabled = true;
        public boolean showBiome = true;
        public boolean showWorldType = true;
        public boolean showPlayerCount = true;
        public boolean showPing = true;
        public boolean showArmor = true;
        public boolean showToolDurability = true;
        public boolean showCoordinates = false;
        public boolean showFPS = false;
    }

    // Visual Effects
    public static class Appearance {
        /**
         * 255 is fully opaque and 0 fully transparent; nothing here clamps values outside 0-255.
         */
        public int transparency = 255;  // 0-255 alpha value
        public boolean showBackground = true;
    }

    /**
     * Each group is a single shared instance, so mutating or replacing it affects every reader.
     */
    public static Display display = new Display();
    public static Position position = new Position();
    public static Colors colors = new Colors();
    public static Size size = new Size();
    public static Appearance appearance = new Appearance();

    // Current player's rank and the display color of each rank
    public static Roles roles = new Roles();

    /**
     * playerRole holds a rank name; each of the nine ranks below has its own color field.
     */
    public static class Roles {
        public String playerRole = "PLAYER"; // Current player's rank
        
        // Colored Roles - 9 Distinct Rank Colors
        public int ownerColor = 0xFFD700;         // Gold - OWNER
        public int coOwnerColor = 0xFFC700;       // Dark Yellow - CO_OWNER
        public int adminColor = 0xEE82EE;         // Violet - ADMIN
        public int modColor = 0xFF6347;           // Tomato - MODERATOR
        public int managerColor = 0xFFA500;       // Orange - MANAGER
        public int helperColor = 0x87CEEB;        // Sky Blue - HELPER
        public int trialModColor = 0xFF7F7F;      // Light Red - TRIAL_MOD
        public int watchdogColor = 0x4169E1;      // Royal Blue - WATCHDOG
        public int playerColor = 0xFFFFFF;        // White - PLAYER
    }
}
