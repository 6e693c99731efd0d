/*
 * Records one suspicious event: the player name, the item stack as returned by m_41777_, a
 * quantity, a position, a type, a reason, and the local time at construction. The values are set
 * in the constructor and only read afterwards. getFormattedTimestamp, getLocationString and
 * toString turn them into display text. ActivityTracker keeps these records, and
 * SuspiciousActivityScreen draws them.
 */
package com.example.minecraftmod.util;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SuspiciousActivity {
    private String playerName;
    private ItemStack item;
    private int quantity;
    private double x, y, z;
    /**
     * Taken from the system clock in the default time zone, and stored without any zone.
     */
    private LocalDateTime timestamp;
    private ActivityType type;
    private String reason;

    public enum ActivityType {
        CHEST_DEPOSIT("Chest Deposit"),
        CHEST_LARGE_DEPOSIT("Large Chest Deposit"),
        ILLEGAL_ITEM("Illegal Item"),
        UNUSUAL_TIME("Unusual Time"),
        DUPLICATE_ITEM("Duplicate Item"),
        VALUABLE_TRANSFER("Valuable Transfer");

        private final String displayName;

        ActivityType(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }
    }

    public SuspiciousActivity(String playerName, ItemStack item, int quantity, double x, double y, double z, 
                            ActivityType type, String reason) {
        this.playerName = playerName;
        // item must not be null, because m_41777_ is called on it.
        this.item = item.m_41777_(); // Copy the item
        this.quantity = quantity;
        this.x = x;
        this.y = y;
        this.z = z;
        // The time is when the record was constructed, not a time passed in by the caller.
        this.timestamp = LocalDateTime.now();
        this.type = type;
        this.reason = reason;
    }

    public String getPlayerName() {
        return playerName;
    }

    public ItemStack getItem() {
        return item;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public LocalDateTime getTimestamp() {
        return timestamp;
    }

    public ActivityType getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public String getFormattedTimestamp() {
        // Uses a 24-hour clock to the second; a new formatter is built on every call.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return timestamp.format(formatter);
    }

    public String getLocationString() {
        // Rounds each coordinate to one decimal, so 12.345 shows as "X: 12.3"; String.format uses
        // the default locale, which may print a comma as the decimal separator.
        return String.format("X: %.1f, Y: %.1f, Z: %.1f", x, y, z);
    }

    @Override
    public String toString() {
        // Combines the timestamp, player, item name, quantity, location, type display name and
        // reason into one line, for example "[...] Steve - Diamond x64 at X: 1.0, Y: 64.0, Z: -3.5
        // (Chest Deposit) - Reason: ...".
        return String.format("[%s] %s - %s x%d at %s (%s) - Reason: %s",
            getFormattedTimestamp(),
            playerName,
            item.m_41786_().getString(),
            quantity,
            getLocationString(),
            type.getDisplayName(),
            reason);
    }
}
