package com.example.minecraftmod.event;

import com.example.minecraftmod.MinecraftModMain;
import com.example.minecraftmod.util.QuestTracker;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Teleport Quest Event Listener
 * 
 * Tracks ender pearl use for the TELEPORT_MASTER quest.
 */
@Mod.EventBusSubscriber(modid = MinecraftModMain.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TeleportEventListener {
    
    /**
     * Track when player right-clicks with an Ender Pearl, which throws it at once
     */
    @SubscribeEvent
    public static void onEnderPearlThrow(PlayerInteractEvent.RightClickItem event) {
        // Check if the entity is a player
        if (!(event.getEntity() instanceof Player)) {
            return;
        }
        
        Player player = event.getEntity();
        // The server's copy of each right-click adds one.
        if (player.m_9236_().f_46443_) return;
        
        // Get the item being used
        var item = event.getItemStack();
        
        // Check if it's an Ender Pearl using the item's name
        String itemName = item.m_41720_().toString().toLowerCase();
        // Matched by substring of the lowercased item string, so both spellings, and any other
        // name containing them, count.
        if (itemName.contains("ender_pearl") || itemName.contains("enderpearl")) {
            String playerName = player.m_7755_().getString();
            
            // Award progress to the TELEPORT_MASTER quest
            QuestTracker.addQuestProgress(playerName, "TELEPORT_MASTER", 1L);
        }
    }
}
