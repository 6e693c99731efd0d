package com.example.minecraftmod.event;

import com.example.minecraftmod.MinecraftModMain;
import com.example.minecraftmod.config.HUDConfig;
import com.example.minecraftmod.util.PlayerRole;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles player events like login to detect and set player roles/ranks
 */
@OnlyIn(Dist.CLIENT)
@Mod.EventBusSubscriber(modid = MinecraftModMain.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class PlayerLoginEvents {
    
    /**
     * Detects when player logs in and sets their rank based on username
     */
    @SubscribeEvent
    public static void onPlayerLogin(ClientPlayerNetworkEvent.LoggingIn event) {
        // When the player is null the role is left unchanged; it is only set on a login event that
        // carries a player.
        if (event.getPlayer() != null) {
            String username = event.getPlayer().m_7755_().getString();
            // Update player's role when they log in
            PlayerRole.onPlayerLogin(username);
            HUDConfig.roles.playerRole = PlayerRole.getPlayerRole().name();
        }
    }
}
