// Stand-in for Minecraft 1.20.1 with Forge 47 (stubs/), not the real game: only what the mod calls.
package net.minecraft.client;

/** A key binding; every press of its key counts one click, taken back one at a time by consumeClick. */
public class KeyMapping {
    private final String name;
    private final int key;
    private int clickCount;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
    }

    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public void click() {
        clickCount++;
    }

    public String getName() {
        return name;
    }

    /** The GLFW key code, -1 when unbound. */
    public int getKey() {
        return key;
    }
}
