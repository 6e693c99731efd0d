// Stand-in for Minecraft 1.20.1 with Forge 47 (stubs/), not the real game: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Item.byId("air"), 0);

    private final Item item;
    private final int count;
    private int damage;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    public boolean m_41619_() {
        return count <= 0 || item.toString().equals("air");
    }

    public int m_41613_() {
        return count;
    }

    public Item m_41720_() {
        return item;
    }

    public ItemStack m_41777_() {
        // Copying an empty stack gives a new stack here, while the game returns EMPTY itself.
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    public boolean m_150930_(Item other) {
        return item == other;
    }

    public Component m_41786_() {
        return Component.m_237113_(Item.nameOf(item.toString()));
    }

    public boolean m_41763_() {
        return item.getMaxDamage() > 0;
    }

    public int m_41773_() {
        return damage;
    }

    public int m_41776_() {
        return item.getMaxDamage();
    }

    public void setDamageValue(int damage) {
        // The value is stored as given, where the game stores no less than 0.
        this.damage = damage;
    }
}
