/*
 * Lists one player's SuspiciousActivity records, seven per page, with a violation count in the
 * heading. The record list is fetched once from ActivityTracker in the constructor, and the page
 * count is derived from it there. The count is fetched again on every frame. m_7856_ adds Previous
 * and Next only when a page exists in that direction, so each page change reruns m_7856_ to add or
 * drop them.
 */
package com.example.minecraftmod.screen;

import com.example.minecraftmod.util.ActivityTracker;
import com.example.minecraftmod.util.SuspiciousActivity;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PlayerActivityDetailsScreen extends Screen {
    private final Screen parentScreen;
    private final String playerName;
    /**
     * Read once at construction; totalPages comes from its size at that moment.
     */
    private final List<SuspiciousActivity> activities;

    private int currentPage = 0;
    private final int itemsPerPage = 7;
    private int totalPages;

    private int centerX;
    private int centerY;

    public PlayerActivityDetailsScreen(Screen parentScreen, String playerName) {
        super(Component.m_237113_("Player Activity Details"));
        this.parentScreen = parentScreen;
        this.playerName = playerName;
        this.activities = ActivityTracker.getPlayerActivities(playerName);
        // Ceiling division: 15 records give (15 + 6) / 7 = 3 pages. An empty list gives 0, which
        // is raised to 1 so the footer reads Page 1 of 1.
        this.totalPages = Math.max(1, (activities.size() + itemsPerPage - 1) / itemsPerPage);
    }

    @Override
    protected void m_7856_() {
        this.centerX = this.f_96543_ / 2;
        this.centerY = this.f_96544_ / 2;

        this.m_169413_();

        // Pagination-Buttons
        if (currentPage > 0) {
            this.m_142416_(Button.m_253074_(
                    Component.m_237113_("< Previous"),
                    button -> {
                        // The rebuild is needed here because the set of buttons itself depends on
                        // currentPage.
                        currentPage--;
                        this.m_7856_();
                    }
                ).m_252987_(this.centerX - 150, this.f_96544_ - 50, 80, 20).m_253136_());
        }

        if (currentPage < totalPages - 1) {
            this.m_142416_(Button.m_253074_(
                    Component.m_237113_("Next >"),
                    button -> {
                        currentPage++;
                        this.m_7856_();
                    }
                ).m_252987_(this.centerX + 70, this.f_96544_ - 50, 80, 20).m_253136_());
        }

        // Zurück-Button
        this.m_142416_(Button.m_253074_(
                Component.m_237113_("Back"),
                button -> this.m_7379_()
            ).m_252987_(this.centerX - 50, this.f_96544_ - 25, 100, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        // Verwende renderBackground mit GuiGraphics
        this.m_280273_(guiGraphics);

        // Titel
        int violationCount = ActivityTracker.getPlayerViolationCount(playerName);
        guiGraphics.m_280137_(
            this.f_96547_,
            String.format("\u00a76Activities for %s (\u00a7c%d violations\u00a76)", playerName, violationCount),
            this.centerX,
            10,
            0xFFFFFF
        );

        // Aktivitätsliste
        int yOffset = 40;
        int startIndex = currentPage * itemsPerPage;
        // Clamped so the last page draws only what remains; with 15 records, page 3 draws index 14
        // alone.
        int endIndex = Math.min(startIndex + itemsPerPage, activities.size());

        // With no records, a centred message replaces the list and the slice bounds go unused.
        if (activities.isEmpty()) {
            guiGraphics.m_280137_(
                this.f_96547_,
                "\u00a7aNo activities for this player.",
                this.centerX,
                this.centerY,
                0xFFFFFF
            );
        } else {
            for (int i = startIndex; i < endIndex; i++) {
                // The § codes in each string colour parts of the line separately from the colour
                // argument.
                SuspiciousActivity activity = activities.get(i);

                // Zeitpunkt
                guiGraphics.m_280488_(this.f_96547_,
                    String.format("\u00a7e[%s]", activity.getFormattedTimestamp()),
                    20, yOffset, 0xFFFFFF);

                // Item-Info
                guiGraphics.m_280488_(this.f_96547_,
                    String.format("\u00a7f%s x%d", activity.getItem().m_41786_().getString(), activity.getQuantity()),
                    150, yOffset, 0xFFDDDD);

                // Grund & Typ
                guiGraphics.m_280488_(this.f_96547_,
                    String.format("\u00a7c%s\u00a78 - %s", activity.getType().getDisplayName(), activity.getReason()),
                    20, yOffset + 12, 0x888888);

                // Position
                guiGraphics.m_280488_(this.f_96547_,
                    String.format("\u00a78Location: %s", activity.getLocationString()),
                    20, yOffset + 24, 0x555555);

                yOffset += 40;
            }
        }

        // Seiten-Info
        guiGraphics.m_280137_(
            this.f_96547_,
            String.format("Page %d of %d", currentPage + 1, totalPages),
            this.centerX,
            this.f_96544_ - 60,
            0x888888
        );

        // super is called after all the text has been drawn.
        super.m_88315_(guiGraphics, pMouseX, pMouseY, pPartialTick);
    }

    @Override
    public void m_7379_() {
        // Returns to the screen passed to the constructor.
        this.f_96541_.m_91152_(parentScreen);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
