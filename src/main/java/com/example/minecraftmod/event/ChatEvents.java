package com.example.minecraftmod.event;

import com.example.minecraftmod.MinecraftModMain;
import com.example.minecraftmod.util.TagManager;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * No bus is given, so this subscribes on the Forge event bus.
 */
@Mod.EventBusSubscriber(modid = MinecraftModMain.MODID)
public class ChatEvents {

    /**
     * Prepend player tags to chat messages on the server side.
     * This ensures all players see the same tag format.
     */
    @SubscribeEvent
    public static void onServerChat(ServerChatEvent event) {
        ServerPlayer player = event.getPlayer();
        String playerName = player.m_7755_().getString();
        
        // Get the player's tag from the server
        String primaryTag = TagManager.getFormattedTagDisplay(playerName);
        
        // Cancel the original event
        event.setCanceled(true);
        
        // Build the formatted message with tag
        Component chatMessage;
        
        // The original message is already cancelled, so this broadcast is the only copy players
        // receive; a null or empty tag falls back to the untagged form.
        if (primaryTag != null && !primaryTag.isEmpty()) {
            // §f makes the name white and §r resets formatting before the message text.
            chatMessage = Component.m_237113_(primaryTag + " §f" + playerName + "§r: ")
                .m_7220_(event.getMessage());
        } else {
            chatMessage = Component.m_237113_("§f" + playerName + "§r: ")
                .m_7220_(event.getMessage());
        }
        
        // Broadcast to all players
        PlayerList playerList = player.m_20194_().m_6846_();
        playerList.m_240416_(chatMessage, false);
    }
}
