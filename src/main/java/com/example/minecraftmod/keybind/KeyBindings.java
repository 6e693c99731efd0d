/*
 * Defines seven key mappings under one category and reacts to them. registerKeyBindings must run
 * first: it creates every mapping and hands it to the registration event, and until then the
 * static fields are null and handleKeyPresses would fail on them. handleKeyPresses polls each
 * mapping's m_90859_(), either flipping HUDConfig.display flags that HUDRenderer reads on its next
 * draw or opening one of three screens.
 */
package com.example.minecraftmod.keybind;

import com.example.minecraftmod.config.HUDConfig;
import com.example.minecraftmod.screen.HUDConfigScreen;
import com.example.minecraftmod.screen.LeaderboardScreen;
import com.example.minecraftmod.screen.SuspiciousActivityScreen;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
public class KeyBindings {
    public static final String CATEGORY = "Minecraft Mod";
    public static KeyMapping TOGGLE_HUD;
    public static KeyMapping TOGGLE_BIOME;
    public static KeyMapping TOGGLE_ARMOR;
    public static KeyMapping TOGGLE_DURABILITY;
    public static KeyMapping OPEN_CONFIG;
    public static KeyMapping OPEN_LEADERBOARD;
    public static KeyMapping OPEN_ACTIVITY_LOG;

    public static void registerKeyBindings(RegisterKeyMappingsEvent event) {
        // Defaults are H for the HUD toggle and U, L and J for the config, leaderboard and
        // activity-log screens.
        TOGGLE_HUD = new KeyMapping("key.minecraftmod.toggle_hud", GLFW.GLFW_KEY_H, CATEGORY);
        // GLFW_KEY_UNKNOWN leaves these three keys unbound by default.
        TOGGLE_BIOME = new KeyMapping("key.minecraftmod.toggle_biome", GLFW.GLFW_KEY_UNKNOWN, CATEGORY);
        TOGGLE_ARMOR = new KeyMapping("key.minecraftmod.toggle_armor", GLFW.GLFW_KEY_UNKNOWN, CATEGORY);
        TOGGLE_DURABILITY = new KeyMapping("key.minecraftmod.toggle_durability", GLFW.GLFW_KEY_UNKNOWN, CATEGORY);
        OPEN_CONFIG = new KeyMapping("key.minecraftmod.open_config", GLFW.GLFW_KEY_U, CATEGORY);
        OPEN_LEADERBOARD = new KeyMapping("key.minecraftmod.open_leaderboard", GLFW.GLFW_KEY_L, CATEGORY);
        OPEN_ACTIVITY_LOG = new KeyMapping("key.minecraftmod.open_activity_log", GLFW.GLFW_KEY_J, CATEGORY);

        event.register(TOGGLE_HUD);
        event.register(TOGGLE_BIOME);
        event.register(TOGGLE_ARMOR);
        event.register(TOGGLE_DURABILITY);
        event.register(OPEN_CONFIG);
        event.register(OPEN_LEADERBOARD);
        event.register(OPEN_ACTIVITY_LOG);
    }

    public static void handleKeyPresses() {
        Minecraft minecraft = Minecraft.m_91087_();

        // Only the master toggle gives feedback, a message built from the new state such as "HUD:
        // OFF"; the three toggles below change their flag silently.
        if (TOGGLE_HUD.m_90859_()) {
            HUDConfig.display.enabled = !HUDConfig.display.enabled;
            Minecraft.m_91087_().f_91074_.m_5661_(
                    Component.m_237113_("HUD: " + (HUDConfig.display.enabled ? "ON" : "OFF")), true);
        }

        if (TOGGLE_BIOME.m_90859_()) {
            HUDConfig.display.showBiome = !HUDConfig.display.showBiome;
        }

        if (TOGGLE_ARMOR.m_90859_()) {
            HUDConfig.display.showArmor = !HUDConfig.display.showArmor;
        }

        if (TOGGLE_DURABILITY.m_90859_()) {
            HUDConfig.display.showToolDurability = !HUDConfig.display.showToolDurability;
        }

        // Each screen key acts only while f_91080_ is null.
        if (OPEN_CONFIG.m_90859_() && minecraft.f_91080_ == null) {
            minecraft.m_91152_(new HUDConfigScreen(null));
        }

        if (OPEN_LEADERBOARD.m_90859_() && minecraft.f_91080_ == null) {
            minecraft.m_91152_(new LeaderboardScreen());
        }

        if (OPEN_ACTIVITY_LOG.m_90859_() && minecraft.f_91080_ == null) {
            minecraft.m_91152_(new SuspiciousActivityScreen(null));
        }
    }
}
