/*
 * Builds a three-tab settings screen whose buttons change the static HUDConfig fields in place.
 * Each click changes one value and relabels only its own button. m_7856_ takes the centre from
 * f_96543_ and f_96544_ and calls m_169413_. It then creates the three tab buttons, the controls
 * for the tab in currentTab, and a Back button. A tab click stores its index and reruns m_7856_,
 * so the '>' marker and the controls follow the new tab, and m_88315_ picks its heading from the
 * same index.
 */
package com.example.minecraftmod.screen;

import com.example.minecraftmod.config.HUDConfig;
import com.example.minecraftmod.util.PlayerRole;

import java.util.Arrays;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HUDConfigScreen extends Screen {
    /**
     * Stored once and never reassigned; m_7379_ hands it to f_96541_.m_91152_ when this screen is
     * left.
     */
    private final Screen parentScreen;
    /**
     * Half the screen size, recomputed on every m_7856_ run; the tab builders and m_88315_ read
     * it, so they rely on m_7856_ having run first.
     */
    private int centerX;
    private int centerY;
    /**
     * 0 is Display, 1 Appearance and 2 Roles. It lives on the instance, so a rebuild keeps the
     * chosen tab, while a newly made screen starts on Display.
     */
    private int currentTab = 0;

    /**
     * Only sets the title and keeps the caller's screen; centre values and buttons are set up
     * later in m_7856_.
     */
    public HUDConfigScreen(Screen parentScreen) {
        super(Component.m_237113_("Minecraft Mod Configuration"));
        this.parentScreen = parentScreen;
    }

    @Override
    protected void m_7856_() {
        // Integer halving rounds odd sizes down, so a width of 427 gives centerX 213.
        this.centerX = this.f_96543_ / 2;
        this.centerY = this.f_96544_ / 2;

        this.m_169413_();

        // Tab buttons
        this.m_142416_(Button.m_253074_(
            Component.m_237113_("Display " + (this.currentTab == 0 ? ">" : "")),
            button -> {
                // Changing the index alone would leave the old tab's controls in place; rerunning
                // m_7856_ rebuilds everything for tab 0 and moves the '>' marker onto this label.
                this.currentTab = 0;
                this.m_7856_();
            }
        ).m_252987_(this.centerX - 150, 15, 90, 20).m_253136_());

        // The three tabs sit at y 15 across centerX-150 to centerX+150, are 90, 100 and 90 px
        // wide, and leave 10 px gaps between them.
        this.m_142416_(Button.m_253074_(
            Component.m_237113_("Appearance " + (this.currentTab == 1 ? ">" : "")),
            button -> {
                this.currentTab = 1;
                this.m_7856_();
            }
        ).m_252987_(this.centerX - 50, 15, 100, 20).m_253136_());

        this.m_142416_(Button.m_253074_(
            Component.m_237113_("Roles " + (this.currentTab == 2 ? ">" : "")),
            button -> {
                this.currentTab = 2;
                this.m_7856_();
            }
        ).m_252987_(this.centerX + 60, 15, 90, 20).m_253136_());

        // Content based on tab
        if (this.currentTab == 0) {
            // Only one branch runs per build, so only the selected tab's controls exist at a time;
            // all three builders start their rows at centerY-80.
            initDisplayTab();
        } else if (this.currentTab == 1) {
            initAppearanceTab();
        } else if (this.currentTab == 2) {
            initRolesTab();
        }

        // Back button
        this.m_142416_(Button.m_253074_(
                Component.m_237113_("Back"),
                button -> this.m_7379_()
            ).m_252987_(this.centerX - 50, this.f_96544_ - 30, 100, 20).m_253136_());
    }

    /**
     * Adds eight ON/OFF toggles, one per HUDConfig.display flag. Each callback flips its flag and
     * rebuilds only its own label with the same text pattern, so a click needs no full rebuild.
     */
    private void initDisplayTab() {
        // Rows start 80 px above centre and step 21 px (a 20 px button plus a 1 px gap), so the
        // eighth row sits at centerY + 67 and ends above Back at any height from 234.
        int yPos = this.centerY - 80;

        this.m_142416_(Button.m_253074_(
                Component.m_237113_("Biome: " + (HUDConfig.display.showBiome ? "ON" : "OFF")),
                button -> {
                    // The flag is flipped before the label is rebuilt, so the text shows the new
                    // state; a button reading OFF reads ON after one click.
                    HUDConfig.display.showBiome = !HUDConfig.display.showBiome;
                    button.m_93666_(Component.m_237113_("Biome: " + (HUDConfig.display.showBiome ? "ON" : "OFF")));
                }
            ).m_252987_(this.centerX - 100, yPos, 200, 20).m_253136_());
        yPos += 21;

        this.m_142416_(Button.m_253074_(
                Component.m_237113_("World Type: " + (HUDConfig.display.showWorldType ? "ON" : "OFF")),
                button -> {
                    HUDConfig.display.showWorldType = !HUDConfig.display.showWorldType;
                    button.m_93666_(Component.m_237113_("World Type: " + (HUDConfig.display.showWorldType ? "ON" : "OFF")));
                }
            ).m_252987_(this.centerX - 100, yPos, 200, 20).m_253136_());
        yPos += 21;

        this.m_142416_(Button.m_253074_(
                Component.m_237113_("Player Count: " + (HUDConfig.display.showPlayerCount ? "ON" : "OFF")),
                button -> {
                    HUDConfig.display.showPlayerCount = !HUDConfig.display.showPlayerCount;
                    button.m_93666_(Component.m_237113_("Player Count: " + (HUDConfig.display.showPlayerCount ? "ON" : "OFF")));
                }
            ).m_252987_(this.centerX - 100, yPos, 200, 20).m_253136_());
        yPos += 21;

        this.m_142416_(Button.m_253074_(
                Component.m_237113_("Ping: " + (HUDConfig.display.showPing ? "ON" : "OFF")),
                button -> {
                    HUDConfig.display.showPing = !HUDConfig.display.showPing;
                    button.m_93666_(Component.m_237113_("Ping: " + (HUDConfig.display.showPing ? "ON" : "OFF")));
                }
            ).m_252987_(this.centerX - 100, yPos, 200, 20).m_253136_());
        yPos += 21;

        this.m_142416_(Button.m_253074_(
                Component.m_237113_("Coordinates: " + (HUDConfig.display.showCoordinates ? "ON" : "OFF")),
                button -> {
                    HUDConfig.display.showCoordinates = !HUDConfig.display.showCoordinates;
                    button.m_93666_(Component.m_237113_("Coordinates: " + (HUDConfig.display.showCoordinates ? "ON" : "OFF")));
                }
            ).m_252987_(this.centerX - 100, yPos, 200, 20).m_253136_());
        yPos += 21;

        this.m_142416_(Button.m_253074_(
                Component.m_237113_("FPS: " + (HUDConfig.display.showFPS ? "ON" : "OFF")),
                button -> {
                    HUDConfig.display.showFPS = !HUDConfig.display.showFPS;
                    button.m_93666_(Component.m_237113_("FPS: " + (HUDConfig.display.showFPS ? "ON" : "OFF")));
                }
            ).m_252987_(this.centerX - 100, yPos, 200, 20).m_253136_());
        yPos += 21;

        this.m_142416_(Button.m_253074_(
                Component.m_237113_("Armor: " + (HUDConfig.display.showArmor ? "ON" : "OFF")),
                button -> {
                    HUDConfig.display.showArmor = !HUDConfig.display.showArmor;
                    button.m_93666_(Component.m_237113_("Armor: " + (HUDConfig.display.showArmor ? "ON" : "OFF")));
                }
            ).m_252987_(this.centerX - 100, yPos, 200, 20).m_253136_());
        yPos += 21;

        this.m_142416_(Button.m_253074_(
                Component.m_237113_("Tool Durability: " + (HUDConfig.display.showToolDurability ? "ON" : "OFF")),
                button -> {
                    HUDConfig.display.showToolDurability = !HUDConfig.display.showToolDurability;
                    button.m_93666_(Component.m_237113_("Tool Durability: " + (HUDConfig.display.showToolDurability ? "ON" : "OFF")));
                }
            ).m_252987_(this.centerX - 100, yPos, 200, 20).m_253136_());
    }

    /**
     * Builds six controls over HUDConfig.appearance, size and position, spaced 25 px apart, so the
     * last starts at centerY+45. The numeric controls step upward and wrap back to a floor rather
     * than growing without limit. The two boolean controls just flip.
     */
    private void initAppearanceTab() {
        int yPos = this.centerY - 80;

        // Transparency, cycled in steps of 25
        this.m_142416_(Button.m_253074_(
                Component.m_237113_("Transparency: " + HUDConfig.appearance.transparency),
                button -> {
                    // Worked cycle: 0, 25 … 250, then 275 is capped to 255, and 255 + 25 = 280
                    // wraps to 0 through the modulo. After any click the value is between 0 and
                    // 255.
                    HUDConfig.appearance.transparency = (HUDConfig.appearance.transparency + 25) % 280;
                    if (HUDConfig.appearance.transparency > 255) {
                        HUDConfig.appearance.transparency = 255;
                    }
                    button.m_93666_(Component.m_237113_("Transparency: " + HUDConfig.appearance.transparency));
                }
            ).m_252987_(this.centerX - 100, yPos, 200, 20).m_253136_());
        yPos += 25;

        // GUI Width/Height
        this.m_142416_(Button.m_253074_(
                Component.m_237113_("GUI Width: " + HUDConfig.size.width + "px"),
                button -> {
                    // Steps of 10; passing 300 resets to 100, so 300 becomes 310 and is then set
                    // to 100.
                    HUDConfig.size.width += 10;
                    if (HUDConfig.size.width > 300) HUDConfig.size.width = 100;
                    button.m_93666_(Component.m_237113_("GUI Width: " + HUDConfig.size.width + "px"));
                }
            ).m_252987_(this.centerX - 100, yPos, 200, 20).m_253136_());
        yPos += 25;

        this.m_142416_(Button.m_253074_(
                Component.m_237113_("GUI Height: " + HUDConfig.size.height + "px"),
                button -> {
                    HUDConfig.size.height += 10;
                    // Same pattern as the width, but the floor is 50: 300 becomes 310 and is then
                    // set to 50.
                    if (HUDConfig.size.height > 300) HUDConfig.size.height = 50;
                    button.m_93666_(Component.m_237113_("GUI Height: " + HUDConfig.size.height + "px"));
                }
            ).m_252987_(this.centerX - 100, yPos, 200, 20).m_253136_());
        yPos += 25;

        // Background, scale and position controls
        this.m_142416_(Button.m_253074_(
                Component.m_237113_("Background: " + (HUDConfig.appearance.showBackground ? "ON" : "OFF")),
                button -> {
                    HUDConfig.appearance.showBackground = !HUDConfig.appearance.showBackground;
                    button.m_93666_(Component.m_237113_("Background: " + (HUDConfig.appearance.showBackground ? "ON" : "OFF")));
                }
            ).m_252987_(this.centerX - 100, yPos, 200, 20).m_253136_());
        yPos += 25;

        this.m_142416_(Button.m_253074_(
                Component.m_237113_("Scale: " + String.format("%.1f", HUDConfig.position.scale) + "x"),
                button -> {
                    // Rounded to tenths after each step, so float error can't carry past 2.0.
                    HUDConfig.position.scale = Math.round((HUDConfig.position.scale + 0.1f) * 10) / 10.0f;
                    // Wraps after 2.0: 2.0 plus 0.1 rounds to 2.1, which resets to 0.5; the label
                    // shows one decimal.
                    if (HUDConfig.position.scale > 2.0f) HUDConfig.position.scale = 0.5f;
                    button.m_93666_(Component.m_237113_("Scale: " + String.format("%.1f", HUDConfig.position.scale) + "x"));
                }
            ).m_252987_(this.centerX - 100, yPos, 200, 20).m_253136_());
        yPos += 25;

        this.m_142416_(Button.m_253074_(
                Component.m_237113_("Position: " + (HUDConfig.position.rightSide ? "RIGHT" : "LEFT")),
                button -> {
                    // The boolean is shown as RIGHT or LEFT rather than ON or OFF.
                    HUDConfig.position.rightSide = !HUDConfig.position.rightSide;
                    button.m_93666_(Component.m_237113_("Position: " + (HUDConfig.position.rightSide ? "RIGHT" : "LEFT")));
                }
            ).m_252987_(this.centerX - 100, yPos, 200, 20).m_253136_());
    }

    /**
     * One button cycles through the nine names in the local array. Each choice is written both to
     * HUDConfig.roles.playerRole and through PlayerRole.setPlayerRole, so both receive the same
     * name.
     */
    private void initRolesTab() {
        int yPos = this.centerY - 80;

        this.m_142416_(Button.m_253074_(
                Component.m_237113_("Player Role: " + formatRoleName(HUDConfig.roles.playerRole)),
                button -> {
                    String[] roles = {"OWNER", "CO_OWNER", "ADMIN", "MOD", "MANAGER", "HELPER", "TRIAL_MOD", "WATCHDOG", "PLAYER"};
                    // indexOf gives -1 for a name not in the array, so the next index is 0 and the
                    // cycle restarts at OWNER. PLAYER, the last entry, also wraps to OWNER through
                    // the modulo.
                    int currentIndex = Arrays.asList(roles).indexOf(HUDConfig.roles.playerRole);
                    int nextIndex = (currentIndex + 1) % roles.length;
                    HUDConfig.roles.playerRole = roles[nextIndex];
                    PlayerRole.setPlayerRole(roles[nextIndex]);
                    button.m_93666_(Component.m_237113_("Player Role: " + formatRoleName(roles[nextIndex])));
                }
            ).m_252987_(this.centerX - 100, yPos, 200, 20).m_253136_());
    }

    /**
     * Only underscores change, to spaces, so CO_OWNER shows as CO OWNER and the letters keep their
     * case.
     */
    private String formatRoleName(String role) {
        return role.replace("_", " ");
    }

    /**
     * Draws the background through m_280273_ first. It then draws the heading centred at centerX,
     * y 5, just above the tab row at y 15, and calls super last.
     */
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // Verwende renderBackground mit GuiGraphics
        this.m_280273_(guiGraphics);

        // Tab 0 keeps the short heading; the other two replace it.
        String tabName = "Display";
        if (this.currentTab == 1) tabName = "Appearance Settings";
        else if (this.currentTab == 2) tabName = "Role Management (" + PlayerRole.getRoleName() + ")";

        guiGraphics.m_280137_(
            this.f_96547_,
            "Minecraft Mod - " + tabName,
            this.centerX,
            5,
            0xFFFFFF
        );

        super.m_88315_(guiGraphics, pMouseX, pMouseY, pPartialTick);
    }

    @Override
    public void m_7379_() {
        // Reached from the Back button; returns to whichever screen was passed to the constructor.
        this.f_96541_.m_91152_(parentScreen);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
