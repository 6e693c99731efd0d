package com.example.minecraftmod.event;

import com.example.minecraftmod.MinecraftModMain;
import com.example.minecraftmod.util.QuestTracker;

import java.util.HashMap;
import java.util.Map;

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
     * Each player's last counted position (x, y, z), by name; onPlayerTick measures from it.
     */
    private static final Map<String, double[]> LAST_POSITIONS = new HashMap<>();
    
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
     * Track distance from the last counted position (updated in tick)
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // No phase check, so this runs for both START and END tick events; a phase in which the
        // player hasn't moved measures 0.
        if (event.player == null || event.player.m_9236_().f_46443_) return;
        
        Player player = event.player;
        String playerName = player.m_7755_().getString();
        
        // A player's first tick starts from where they stand. Example: moving from (0, 0, 0) to
        // (3, 4, 0) gives distance 5; a jump of 10 or more blocks adds nothing.
        double[] last = LAST_POSITIONS.computeIfAbsent(playerName,
                k -> new double[] {player.m_20185_(), player.m_20186_(), player.m_20189_()});
        double distance = Math.sqrt(
            Math.pow(player.m_20185_() - last[0], 2) +
            Math.pow(player.m_20186_() - last[1], 2) +
            Math.pow(player.m_20189_() - last[2], 2)
        );
        
        if (distance > 0 && distance < 10) { // Filter out teleportation
            // The cast truncates, so 9.9 adds 9; under 1 adds 0 and the last position stays,
            // so small steps add up until a whole block is counted.
            QuestTracker.addQuestProgress(playerName, "DISTANT_EXPLORER", (long) distance);
        }
        if (distance >= 1) {
            last[0] = player.m_20185_();
            last[1] = player.m_20186_();
            last[2] = player.m_20189_();
        }
    }
    
    /**
     * Track when player flies with elytra
     */
    @SubscribeEvent
    public static void onElytraFlight(TickEvent.PlayerTickEvent event) {
        if (event.player == null || event.player.m_9236_().f_46443_) return;
        // Player tick fires for both START and END; keeping only END counts each tick once.
        if (event.phase != TickEvent.Phase.END) return;
        
        Player player = event.player;
        
        // Adds one per tick while the condition holds.
        if (!player.m_21255_()) return;
        
        String playerName = player.m_7755_().getString();
        QuestTracker.addQuestProgress(playerName, "SKY_GLIDER", 1L);
    }
    
    /**
     * Track item pickups towards the GOURMAND quest
     */
    @SubscribeEvent
    public static void onItemPickup(PlayerEvent.ItemPickupEvent event) {
        // Counts every item pickup, whatever the item.
        Player player = event.getEntity();
        if (player == null || player.m_9236_().f_46443_) return;
        
        String playerName = player.m_7755_().getString();
        QuestTracker.addQuestProgress(playerName, "GOURMAND", 1L);
    }
}
