// Stand-in for Minecraft 1.20.1 with Forge 47 (stubs/), not the real game: only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    /** Armor slots: 0 boots, 1 leggings, 2 chestplate, 3 helmet. */
    public final List<ItemStack> armor = Arrays.asList(ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY);
    public ItemStack mainHand = ItemStack.EMPTY;

    public ItemStack m_36052_(int slot) {
        return armor.get(slot);
    }
}
