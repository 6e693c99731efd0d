package com.example.minecraftmod.event;

import com.example.minecraftmod.MinecraftModMain;
import com.example.minecraftmod.util.QuestTracker;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Quest Event Listener Class
 * 
 * Listens for game events and updates quest progress accordingly.
 * Tracks player actions and awards quest progress automatically.
 */
@Mod.EventBusSubscriber(modid = MinecraftModMain.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class QuestEventListener {
    
    /**
     * Fixed constants, never updated, so distances in onPlayerTick are measured from (0, 0, 0).
     */
    private static final double LAST_X = 0.0;
    private static final double LAST_Y = 0.0;
    private static final double LAST_Z = 0.0;
    
    /**
     * Track when player breaks a block
     */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        if (player == null || player.m_9236_().f_46443_) return;
        
        String playerName = player.m_7755_().getString();
        
        // Increment progress for any block break
        QuestTracker.addQuestProgress(playerName, "MASTER_MINER", 1L);
        
        // A matching break counts toward both MASTER_MINER and ULTIMATE_EXCAVATOR.
        if (event.getState().m_60713_(Blocks.f_49992_)) {
            QuestTracker.addQuestProgress(playerName, "ULTIMATE_EXCAVATOR", 1L);
        }
    }
    
    /**
     * Track when player places a block
     */
    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Check if the entity is a player
        if (!(event.getEntity() instanceof Player)) {
            return;
        }
        
        Player player = (Player) event.getEntity();
        if (player.m_9236_().f_46443_) return;
        
        String playerName = player.m_7755_().getString();
        
        // Increment progress for any block placement
        QuestTracker.addQuestProgress(playerName, "GRAND_BUILDER", 1L);
    }
    
    /**
     * Track distance from the fixed reference point (updated in tick)
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // No phase check, so this runs for both START and END tick events.
        if (event.player == null || event.player.m_9236_().f_46443_) return;
        
        Player player = event.player;
        String playerName = player.m_7755_().getString();
        
        // Example: standing at (3, 4, 0) gives distance 5, so 5 is added on every call; at 10 or
        // more blocks from the origin nothing is added.
        double distance = Math.sqrt(
            Math.pow(player.m_20185_() - LAST_X, 2) +
            Math.pow(player.m_20186_() - LAST_Y, 2) +
            Math.pow(player.m_20189_() - LAST_Z, 2)
        );
        
        if (distance > 0 && distance < 10) { // Filter out teleportation
            // The cast truncates, so 9.9 adds 9 and any distance under 1 adds 0.
            QuestTracker.addQuestProgress(playerName, "DISTANT_EXPLORER", (long) distance);
        }
    }
    
    /**
     * Track when player flies with elytra
     */
    @SubscribeEvent
    public static void onElytraFlight(TickEvent.PlayerTickEvent event) {
        if (event.player == null || event.player.m_9236_().f_46443_) return;
        
        Player player = event.player;
        
        // Adds one per call while the condition holds; with no phase check, both tick phases
        // count.
        if (!player.m_21255_()) return;
        
        String playerName = player.m_7755_().getString();
        QuestTracker.addQuestProgress(playerName, "SKY_GLIDER", 1L);
    }
    
    /**
     * Track item pickups towards the GOURMAND quest
     */
    @SubscribeEvent
    public static void onFoodEaten(PlayerEvent.ItemPickupEvent event) {
        // Counts every item pickup, whatever the item.
        Player player = event.getEntity();
        if (player == null || player.m_9236_().f_46443_) return;
        
        String playerName = player.m_7755_().getString();
        QuestTracker.addQuestProgress(playerName, "GOURMAND", 1L);
    }
}
