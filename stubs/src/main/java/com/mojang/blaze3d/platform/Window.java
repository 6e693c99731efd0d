// Stand-in for Minecraft 1.20.1 with Forge 47 (stubs/), not the real game: only what the mod calls.
package com.mojang.blaze3d.platform;

/** The game window, by its size in gui-scaled pixels. */
public class Window {
    public final int width;
    public final int height;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int m_85445_() {
        return width;
    }
}
