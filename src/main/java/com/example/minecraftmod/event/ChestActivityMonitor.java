/*
 * On the server, checks the contents of a chest each time a player right-clicks one, measured
 * against the item in its first slot, and records findings through ActivityTracker.
 * onRightClickBlock drops non-chests, then counts slot 0's item across all slots and the number of
 * slots that hold it. It scores that item with estimateItemValue and records up to three flagged
 * activities. It then always adds a general interaction record. The class keeps no state, so each
 * click is judged only on what the chest holds at that moment.
 */
package com.example.minecraftmod.event;

import com.example.minecraftmod.MinecraftModMain;
import com.example.minecraftmod.util.ActivityTracker;
import com.example.minecraftmod.util.SuspiciousActivity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MinecraftModMain.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ChestActivityMonitor {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // The click fires on both sides; only the server's copy of the chest holds its contents.
        if (event.getLevel().f_46443_) return;
        // Reads the block at the clicked position; anything but a chest returns here, so no
        // activity of any kind is recorded.
        Block block = event.getLevel().m_8055_(event.getPos()).m_60734_();
        
        // Check if it's a chest
        if (!(block instanceof ChestBlock)) {
            return;
        }

        BlockEntity blockEntity = event.getLevel().m_7702_(event.getPos());
        // A chest block without a chest block entity also returns before any record is made.
        if (!(blockEntity instanceof ChestBlockEntity chestBlockEntity)) {
            return;
        }

        Player player = event.getEntity();
        String playerName = player.m_7755_().getString();

        // Check chest contents for suspicious items
        int totalItems = 0;
        // Every check below is keyed to the item in slot 0; other items count only when they match
        // it.
        ItemStack suspiciousItem = chestBlockEntity.m_8020_(0);
        
        // If slot 0 is empty, the three checks are skipped and totalItems stays 0, so only the
        // general record below is made, carrying the empty stack.
        if (!suspiciousItem.m_41619_()) {
            // Adds up every stack of slot 0's item, so several stacks of it pass 64.
            for (int i = 0; i < chestBlockEntity.m_6643_(); i++) {
                ItemStack item = chestBlockEntity.m_8020_(i);
                if (item.m_150930_(suspiciousItem.m_41720_())) totalItems += item.m_41613_();
            }
            
            // Strictly more than 64: 64 of slot 0's item plus 10 more in another slot totals 74
            // and is recorded, while exactly 64 is not.
            if (totalItems > 64) { // More than a stack
                ActivityTracker.recordActivity(
                        new SuspiciousActivity(
                                playerName,
                                suspiciousItem,
                                totalItems,
                                event.getPos().m_123341_(),
                                event.getPos().m_123342_(),
                                event.getPos().m_123343_(),
                                SuspiciousActivity.ActivityType.CHEST_LARGE_DEPOSIT,
                                "Deposited " + totalItems + " items (more than one stack)"
                        )
                );
            }

            // Check for duplicate items
            int sameItemCount = 0;
            for (int i = 0; i < chestBlockEntity.m_6643_(); i++) {
                ItemStack item = chestBlockEntity.m_8020_(i);
                // Counts slots rather than items, slot 0 included; three slots holding 1 each give
                // 3 and are flagged even though totalItems is only 3.
                if (!item.m_41619_() && item.m_150930_(suspiciousItem.m_41720_())) {
                    sameItemCount++;
                }
            }
            
            if (sameItemCount > 2) {
                ActivityTracker.recordActivity(
                        new SuspiciousActivity(
                                playerName,
                                suspiciousItem,
                                totalItems,
                                event.getPos().m_123341_(),
                                event.getPos().m_123342_(),
                                event.getPos().m_123343_(),
                                SuspiciousActivity.ActivityType.DUPLICATE_ITEM,
                                "Found " + sameItemCount + " stacks of same item in chest"
                        )
                );
            }

            // Check for rare/valuable items - simplified check
            // Items with enchantments or rare materials
            int itemValue = estimateItemValue(suspiciousItem);
            // Only names containing diamond or netherite score 2000; every other branch returns
            // 800 or less, so those never reach this record.
            if (itemValue > 1000) {
                ActivityTracker.recordActivity(
                        new SuspiciousActivity(
                                playerName,
                                suspiciousItem,
                                totalItems,
                                event.getPos().m_123341_(),
                                event.getPos().m_123342_(),
                                event.getPos().m_123343_(),
                                SuspiciousActivity.ActivityType.VALUABLE_TRANSFER,
                                "Valuable item detected (estimated value: " + itemValue + ")"
                        )
                );
            }
        }

        // Record general chest interaction
        ActivityTracker.recordActivity(
                new SuspiciousActivity(
                        playerName,
                        suspiciousItem,
                        totalItems,
                        event.getPos().m_123341_(),
                        event.getPos().m_123342_(),
                        event.getPos().m_123343_(),
                        SuspiciousActivity.ActivityType.CHEST_DEPOSIT,
                        "Normal chest interaction"
                )
        );
    }

    /**
     * Estimates item value based on item type
     */
    private static int estimateItemValue(ItemStack item) {
        // The value comes from the item's lowercased string form, not from the stack's count or
        // enchantments, and the first matching substring wins.
        String itemName = item.m_41720_().toString().toLowerCase();
        
        // High-value items
        if (itemName.contains("diamond") || itemName.contains("netherite")) {
            return 2000;
        }
        // Tested after diamond, so a name with both scores 2000; a name with both gold and
        // enchanted scores 800 and never reaches the enchanted branch.
        if (itemName.contains("gold") || itemName.contains("emerald")) {
            return 800;
        }
        if (itemName.contains("iron")) {
            return 200;
        }
        if (itemName.contains("enchanted")) {
            return 500;
        }
        
        return 10; // Default low value
    }
}
