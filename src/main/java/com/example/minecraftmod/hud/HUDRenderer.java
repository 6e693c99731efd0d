/*
 * Draws a text overlay each time render is called, reading every position, color and toggle from
 * the static HUDConfig sections at call time. render stacks the enabled lines top to bottom,
 * advancing a running y only for the sections it draws, then appends the armor and held-tool
 * blocks. Each line passes through drawHUDLine, which applies the configured alpha and scales
 * within a pushed pose. lastFrameNanos, used for the FPS line, is the only state kept between
 * calls.
 */
package com.example.minecraftmod.hud;

import com.example.minecraftmod.config.HUDConfig;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HUDRenderer {
    private static final Minecraft minecraft = Minecraft.m_91087_();
    /**
     * Starts at 0 and is updated only while the FPS line is shown, so the first reading after that
     * line is enabled spans the whole gap since the last one.
     */
    private static long lastFrameNanos;

    public static void render(GuiGraphics guiGraphics) {
        // Every later read of these two fields, such as the coordinates and armor slots, relies on
        // this guard.
        if (minecraft.f_91074_ == null || minecraft.f_91073_ == null) {
            return;
        }

        if (!HUDConfig.display.enabled) {
            return;
        }

        int x = HUDConfig.position.x;
        int y = HUDConfig.position.y;
        float scale = HUDConfig.position.scale;
        // Truncated, e.g. scale 1.5 gives 16 px.
        int lineHeight = (int)(11 * scale);
        int textColor = HUDConfig.colors.textColor;
        int bgColor = HUDConfig.colors.backgroundColor;

        if (HUDConfig.position.rightSide) {
            // Uses a fixed 150 px allowance rather than size.width; if m_85445_() returns 854 and
            // x is 10, the panel starts at 694.
            x = minecraft.m_91268_().m_85445_() - x - 150;
        }

        if (HUDConfig.appearance.showBackground) {
            // The backdrop has the configured fixed size however many lines follow it.
            guiGraphics.m_280509_(x, y, x + HUDConfig.size.width, y + HUDConfig.size.height,
                    applyTransparency(bgColor, HUDConfig.appearance.transparency));
        }

        // Each block below adds lineHeight only when it draws, so hidden lines leave no gaps.
        int currentY = y;

        if (HUDConfig.display.showBiome) {
            String biome = getBiomeName();
            drawHUDLine(guiGraphics, x, currentY, "Biome: " + biome, textColor, scale);
            currentY += lineHeight;
        }

        if (HUDConfig.display.showWorldType) {
            String worldType = getWorldType();
            drawHUDLine(guiGraphics, x, currentY, "World: " + worldType, textColor, scale);
            currentY += lineHeight;
        }

        if (HUDConfig.display.showPlayerCount) {
            int playerCount = getPlayerCount();
            drawHUDLine(guiGraphics, x, currentY, "Online: " + playerCount, textColor, scale);
            currentY += lineHeight;
        }

        if (HUDConfig.display.showPing) {
            int ping = getPing();
            drawHUDLine(guiGraphics, x, currentY, "Ping: " + ping + "ms", textColor, scale);
            currentY += lineHeight;
        }

        if (HUDConfig.display.showCoordinates) {
            // The casts drop any fraction toward zero, so -3.7 shows as -3.
            int px = (int)minecraft.f_91074_.m_20185_();
            int py = (int)minecraft.f_91074_.m_20186_();
            int pz = (int)minecraft.f_91074_.m_20189_();
            drawHUDLine(guiGraphics, x, currentY, "XYZ: " + px + " " + py + " " + pz, textColor, scale);
            currentY += lineHeight;
        }

        if (HUDConfig.display.showFPS) {
            // Seconds since the previous frame drew the HUD. The 0.001 floor prevents division by
            // zero and caps the result at 1000; a value of 0.016 gives 62.
            long now = System.nanoTime();
            float frameTime = (now - lastFrameNanos) / 1.0e9f;
            lastFrameNanos = now;
            int fps = Math.max(0, (int)(1.0 / Math.max(0.001, frameTime)));
            drawHUDLine(guiGraphics, x, currentY, "FPS: " + fps, textColor, scale);
            currentY += lineHeight;
        }

        if (HUDConfig.display.showArmor) {
            currentY += 5;
            drawArmorDurability(guiGraphics, x, currentY, textColor, scale);
        }

        if (HUDConfig.display.showToolDurability) {
            // From the armor header's y this moves past the header and its four rows plus 5 px; at
            // scale 1 that is 60 px.
            if (HUDConfig.display.showArmor) currentY += lineHeight * 5 + 5;
            drawToolDurability(guiGraphics, x, currentY, textColor, scale);
        }
    }

    /**
     * Divides x and y by scale before drawing so the scaled pose maps them back to their screen
     * position: x = 10 at scale 2 is drawn at 5 and lands at 10, while 15 truncates to 7 and lands
     * at 14.
     */
    private static void drawHUDLine(GuiGraphics guiGraphics, int x, int y, String text, int color, float scale) {
        // Replaces the color's own alpha, so even the opaque durability colors follow the
        // configured transparency.
        int finalColor = applyTransparency(color, HUDConfig.appearance.transparency);
        PoseStack pose = guiGraphics.m_280168_();
        // Must pair with the pop below, or the scale carries into later draws on the same
        // GuiGraphics.
        pose.m_85836_();
        pose.m_85841_(scale, scale, scale);
        int scaledX = (int)(x / scale);
        int scaledY = (int)(y / scale);
        guiGraphics.m_280056_(minecraft.f_91062_, text, scaledX, scaledY, finalColor, false);
        pose.m_85849_();
    }

    /**
     * Keeps the RGB bits and sets the top byte to alpha, e.g. 0x80123456 with alpha 200 gives
     * 0xC8123456; alpha fits only in 0 to 255.
     */
    private static int applyTransparency(int color, int alpha) {
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        return (alpha << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Rows sit at fixed offsets of one to four line heights below the header, so an empty slot
     * leaves a blank row; render's tool offset assumes this five-line height.
     */
    private static void drawArmorDurability(GuiGraphics guiGraphics, int x, int y, int textColor, float scale) {
        drawHUDLine(guiGraphics, x, y, "Armor:", textColor, scale);
        int lineHeight = (int)(11 * scale);

        // Rows are drawn only when m_6168_() gives a non-null iterable with at least one element;
        // slots 3 down to 0 feed the Helmet, Chest, Legs and Boots rows.
        if (minecraft.f_91074_.m_6168_() != null && minecraft.f_91074_.m_6168_().iterator().hasNext()) {
            ItemStack helmet = minecraft.f_91074_.m_150109_().m_36052_(3);
            if (!helmet.m_41619_()) {
                drawDurabilityBar(guiGraphics, x, y + lineHeight, "Helmet", helmet.m_41773_(), helmet.m_41776_(), textColor, scale);
            }
            ItemStack chestplate = minecraft.f_91074_.m_150109_().m_36052_(2);
            if (!chestplate.m_41619_()) {
                drawDurabilityBar(guiGraphics, x, y + lineHeight * 2, "Chest", chestplate.m_41773_(), chestplate.m_41776_(), textColor, scale);
            }
            ItemStack leggings = minecraft.f_91074_.m_150109_().m_36052_(1);
            if (!leggings.m_41619_()) {
                drawDurabilityBar(guiGraphics, x, y + lineHeight * 3, "Legs", leggings.m_41773_(), leggings.m_41776_(), textColor, scale);
            }
            ItemStack boots = minecraft.f_91074_.m_150109_().m_36052_(0);
            if (!boots.m_41619_()) {
                drawDurabilityBar(guiGraphics, x, y + lineHeight * 4, "Boots", boots.m_41773_(), boots.m_41776_(), textColor, scale);
            }
        }
    }

    private static void drawToolDurability(GuiGraphics guiGraphics, int x, int y, int textColor, float scale) {
        ItemStack mainHand = minecraft.f_91074_.m_21205_();
        // Nothing, not even the header, is drawn unless the main-hand stack is non-empty and
        // m_41763_() is true.
        if (!mainHand.m_41619_() && mainHand.m_41763_()) {
            drawHUDLine(guiGraphics, x, y, "Tool:", textColor, scale);
            int damage = mainHand.m_41773_();
            int maxDamage = mainHand.m_41776_();
            drawDurabilityBar(guiGraphics, x, y + (int)(11 * scale), mainHand.m_41786_().getString(), damage, maxDamage, textColor, scale);
        }
    }

    private static void drawDurabilityBar(GuiGraphics guiGraphics, int x, int y, String name, int damage, int maxDamage, int textColor, float scale) {
        // Remaining durability and a truncated percentage: max 250 with damage 100 gives 150 and
        // 60% in green; over 25 up to 50 is yellow, and 25 or below is red.
        int durability = maxDamage - damage;
        int percent = (int)((float)durability / maxDamage * 100);
        int color = percent > 50 ? 0xFF00FF00 : (percent > 25 ? 0xFFFFFF00 : 0xFFFF0000);
        drawHUDLine(guiGraphics, x, y, name + ": " + durability + "/" + maxDamage + " (" + percent + "%)", color, scale);
    }

    private static String getBiomeName() {
        if (minecraft.f_91074_ == null || minecraft.f_91073_ == null) return "Unknown";
        Holder<Biome> biome = minecraft.f_91073_.m_204166_(minecraft.f_91074_.m_20183_());
        // Falls back to "Custom Biome" when the holder carries no key.
        return biome.m_203543_().map(biomeKey -> biomeKey.m_135782_().m_135815_()).orElse("Custom Biome");
    }

    private static String getWorldType() {
        if (minecraft.f_91073_ == null) return "Unknown";
        // Any world where m_5466_() is false is labeled Survival.
        return minecraft.f_91073_.m_6106_().m_5466_() ? "Hardcore" : "Survival";
    }

    private static int getPlayerCount() {
        // Falls back to 1 without a connection.
        if (minecraft.m_91403_() == null) return 1;
        return minecraft.m_91403_().m_105142_().size();
    }

    private static int getPing() {
        if (minecraft.m_91403_() == null || minecraft.f_91074_ == null) return 0;
        // Also 0 when no entry matches the player's m_20148_() value; the lookup runs twice, once
        // to test and once to read.
        return minecraft.m_91403_().m_104949_(minecraft.f_91074_.m_20148_()) != null
                ? minecraft.m_91403_().m_104949_(minecraft.f_91074_.m_20148_()).m_105330_()
                : 0;
    }
}
