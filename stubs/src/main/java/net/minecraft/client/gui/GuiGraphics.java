// Stand-in for Minecraft 1.20.1 with Forge 47 (stubs/), not the real game: only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

/** Records what is drawn, at screen coordinates, in the order drawn; nothing is rendered. */
public class GuiGraphics {
    /** kind is "text", "centred" (x is the centre), "fill" or "button"; colour is ARGB or RGB as given. */
    public record Drawn(String kind, String text, int x, int y, int width, int height, int color) {
        @Override
        public String toString() {
            String size = kind.equals("text") || kind.equals("centred") ? "" : " " + width + "x" + height;
            return String.format("%s \"%s\" at %d,%d%s colour %08X", kind, text, x, y, size, color);
        }
    }

    public final List<Drawn> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    private void add(String kind, String text, int x, int y, int width, int height, int color) {
        float s = pose.scale();
        drawn.add(new Drawn(kind, text, Math.round(x * s), Math.round(y * s), Math.round(width * s), Math.round(height * s), color));
    }

    public void m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        add("text", text, x, y, 0, 0, color);
    }

    public void m_280488_(Font font, String text, int x, int y, int color) {
        add("text", text, x, y, 0, 0, color);
    }

    public void m_280137_(Font font, String text, int x, int y, int color) {
        add("centred", text, x, y, 0, 0, color);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        add("centred", text.getString(), x, y, 0, 0, color);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        add("fill", "", x1, y1, x2 - x1, y2 - y1, color);
    }

    public void button(String label, int x, int y, int width, int height) {
        add("button", label, x, y, width, height, 0xFFFFFF);
    }
}
