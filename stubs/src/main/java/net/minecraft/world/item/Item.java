// Stand-in for Minecraft 1.20.1 with Forge 47 (stubs/), not the real game: only what the mod calls.
package net.minecraft.world.item;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import net.minecraft.world.level.ItemLike;

/** Items by id ("diamond_sword"); tools and armor wear out as in the game, by material and kind. */
public class Item implements ItemLike {
    private static final Map<String, Item> BY_ID = new ConcurrentHashMap<>();
    private static final Map<String, Integer> TOOL_USES = Map.of(
            "wooden", 59, "stone", 131, "iron", 250, "golden", 32, "diamond", 1561, "netherite", 2031);
    private static final Map<String, Integer> ARMOR_FACTOR = Map.of(
            "leather", 5, "chainmail", 15, "iron", 15, "golden", 7, "diamond", 33, "netherite", 37);
    private static final Map<String, Integer> ARMOR_BASE = Map.of(
            "boots", 13, "leggings", 15, "chestplate", 16, "helmet", 11);
    private static final Set<String> TOOLS = Set.of("sword", "pickaxe", "axe", "shovel", "hoe");

    private final String id;
    private final int maxDamage;

    private Item(String id) {
        this.id = id;
        String material = id.contains("_") ? id.substring(0, id.lastIndexOf('_')) : "";
        String kind = id.substring(id.lastIndexOf('_') + 1);
        // Ids outside these tools and armour pieces, such as bow, shield, elytra or turtle_helmet,
        // get 0 here and so take no damage, unlike the game, where they wear out.
        this.maxDamage = TOOLS.contains(kind) ? TOOL_USES.getOrDefault(material, 0)
                : ARMOR_BASE.getOrDefault(kind, 0) * ARMOR_FACTOR.getOrDefault(material, 0);
    }

    public static Item byId(String id) {
        return BY_ID.computeIfAbsent(id, Item::new);
    }

    /** "diamond_sword" reads "Diamond Sword". */
    public static String nameOf(String id) {
        return Arrays.stream(id.split("_"))
                .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
                .collect(Collectors.joining(" "));
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    @Override
    public String toString() {
        return id;
    }
}
