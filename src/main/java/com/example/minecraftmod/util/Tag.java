/*
 * Two constructors split tags into two kinds. Bought tags carry a required item and a cost and are
 * not earnable. Earned tags, such as quest rewards from QuestTracker, have no item, a cost of 0
 * and are earnable. getFormattedDisplay wraps displayFormat in section-sign colour codes built
 * from the colour value, followed by a reset code.
 */
package com.example.minecraftmod.util;

/**
 * Represents a player tag with customizable display name and color
 */
public class Tag {
    private String name;
    private String displayFormat;
    private int color;
    private String requiredItem;
    private int cost;
    private boolean earnable;
    private String description;

    /**
     * Tags built this way always have earnable set to false.
     */
    public Tag(String name, String displayFormat, int color, String requiredItem, int cost, String description) {
        this.name = name;
        this.displayFormat = displayFormat;
        this.color = color;
        this.requiredItem = requiredItem;
        this.cost = cost;
        this.earnable = false;
        this.description = description;
    }

    /**
     * QuestTracker uses this form for quest rewards; requiredItem is left null, so callers must
     * handle null there.
     */
    public Tag(String name, String displayFormat, int color, String description) {
        this.name = name;
        this.displayFormat = displayFormat;
        this.color = color;
        this.requiredItem = null;
        this.cost = 0;
        this.earnable = true;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDisplayFormat() {
        return displayFormat;
    }

    public int getColor() {
        return color;
    }

    public String getRequiredItem() {
        return requiredItem;
    }

    public int getCost() {
        return cost;
    }

    public boolean isEarnable() {
        return earnable;
    }

    public String getDescription() {
        return description;
    }

    public String getFormattedDisplay() {
        // Convert to hex color for minecraft
        String hex = String.format("%06X", color);
        // For 0xFFD700 this gives "§x§F§F§D§7§0§0": "§x" followed by each hex digit with "§" in
        // front of it.
        String colorCode = "§x§" + hex.charAt(0) + "§" + hex.charAt(1) + "§" + hex.charAt(2) + "§" + hex.charAt(3) + "§" + hex.charAt(4) + "§" + hex.charAt(5);
        
        // The trailing "§r" resets formatting, so text after the tag does not take its colour.
        return colorCode + displayFormat + "§r";
    }
}
