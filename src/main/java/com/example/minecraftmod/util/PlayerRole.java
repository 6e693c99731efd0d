/*
 * Holds one role for the local player as static state, and answers rank checks against it. The
 * role is chosen at login from an owner file under the game directory's config folder, or set
 * directly through setPlayerRole. The Role constants are compared by ordinal in hasPermission,
 * isAdmin, isMod, isManager and isHelper, so a lower ordinal passes more checks and reordering the
 * enum changes who passes. The role stays PLAYER until onPlayerLogin or setPlayerRole changes it.
 */
package com.example.minecraftmod.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.minecraftforge.fml.loading.FMLPaths;

public class PlayerRole {
    public enum Role {
        OWNER("Owner", 0xFFD700),      // Gold
        CO_OWNER("Co-Owner", 0xFFC700),  // Amber
        ADMIN("Admin", 0xEE82EE),      // Violet
        MOD("Mod", 0xFF6347),         // Tomato red
        MANAGER("Manager", 0xFFA500),  // Orange
        HELPER("Helper", 0x87CEEB),   // Sky blue
        TRIAL_MOD("Trial Mod", 0xFF7F7F), // Light red
        WATCHDOG("Watchdog", 0x4169E1), // Royal blue
        PLAYER("Player", 0xFFFFFF);      // White

        private final String name;
        private final int color;

        Role(String name, int color) {
            this.name = name;
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public int getColor() {
            return color;
        }

        /**
         * Normalises input before lookup, so "co-owner" becomes CO_OWNER and "Trial Mod" becomes
         * TRIAL_MOD; an unknown name falls back to PLAYER, while a null name throws a
         * NullPointerException that is not caught here.
         */
        public static Role fromString(String roleStr) {
            try {
                return Role.valueOf(roleStr.toUpperCase(Locale.ROOT).replace("-", "_").replace(" ", "_"));
            } catch (IllegalArgumentException e) {
                return PLAYER;
            }
        }
    }

    private static Role currentRole = Role.PLAYER;
    /**
     * The path is resolved once, when the class loads.
     */
    private static final Path OWNER_FILE = FMLPaths.GAMEDIR.get().resolve("config/starsutilities_owner.txt");

    public static void onPlayerLogin(String username) {
        try {
            // The first login on a game directory writes that username to the file and makes that
            // player OWNER; any later login compares against the trimmed file content.
            if (!Files.exists(OWNER_FILE)) {
                // First account to login becomes Owner
                Files.createDirectories(OWNER_FILE.getParent());
                Files.writeString(OWNER_FILE, username);
                currentRole = Role.OWNER;
            } else {
                String owner = Files.readString(OWNER_FILE).trim();
                // The comparison is exact and case-sensitive, and any other name is reset to
                // PLAYER on each login, replacing a role set earlier through setPlayerRole.
                currentRole = username.equals(owner) ? Role.OWNER : Role.PLAYER;
            }
        } catch (IOException e) {
            // Any read or write failure, including failing to create the config directory, leaves
            // the player as PLAYER.
            currentRole = Role.PLAYER;
        }
    }

    public static void setPlayerRole(String roleStr) {
        currentRole = Role.fromString(roleStr);
    }

    public static void setPlayerRole(Role role) {
        currentRole = role;
    }

    public static Role getPlayerRole() {
        return currentRole;
    }

    public static String getRoleName() {
        return currentRole.getName();
    }

    public static int getRoleColor() {
        return currentRole.getColor();
    }

    public static boolean hasPermission(Role requiredRole) {
        // For example, MOD (ordinal 3) passes a MANAGER requirement (ordinal 4) but fails an ADMIN
        // requirement (ordinal 2).
        return currentRole.ordinal() <= requiredRole.ordinal();
    }

    public static boolean isOwner() {
        return currentRole == Role.OWNER;
    }

    public static boolean isCoOwner() {
        return currentRole == Role.OWNER || currentRole == Role.CO_OWNER;
    }

    public static boolean isAdmin() {
        return currentRole.ordinal() <= Role.ADMIN.ordinal();
    }

    public static boolean isMod() {
        return currentRole.ordinal() <= Role.MOD.ordinal();
    }

    public static boolean isManager() {
        return currentRole.ordinal() <= Role.MANAGER.ordinal();
    }

    public static boolean isHelper() {
        return currentRole.ordinal() <= Role.HELPER.ordinal();
    }

    public static boolean isTrialMod() {
        // This is an exact match rather than an ordinal check, so OWNER and ADMIN return false
        // here.
        return currentRole == Role.TRIAL_MOD;
    }

    public static boolean isWatchdog() {
        // True for WATCHDOG and for OWNER, CO_OWNER, ADMIN and MOD, but false for MANAGER, HELPER,
        // TRIAL_MOD and PLAYER.
        return currentRole == Role.WATCHDOG || isMod();
    }
}
