/*
 * Shows a paged table of player entries from a local list, ten rows per page, under server figures
 * read from LeaderboardData.currentStats. The constructor fills the list with twelve fixed sample
 * entries. m_7856_ adds Previous, Next and Close buttons, which only change currentPage or close
 * the screen. m_88315_ reads currentPage on each frame to choose which slice of the list to draw.
 * Ranks come from list position, so the order of the list is the ranking.
 */
package com.example.minecraftmod.screen;

import com.example.minecraftmod.hud.LeaderboardData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LeaderboardScreen extends Screen {
    /**
     * Used by the Next bound, the slice in m_88315_ and the page count alike, so changing it
     * changes all three together.
     */
    private static final int ENTRIES_PER_PAGE = 10;
    /**
     * Zero-based; the checks in the Previous and Next callbacks are what keep it between 0 and the
     * last page.
     */
    private int currentPage = 0;
    private List<LeaderboardData.PlayerEntry> leaderboard = new ArrayList<>();

    public LeaderboardScreen() {
        super(Component.m_237113_("Server Leaderboard"));
        initExampleData();
    }

    /**
     * Twelve entries in falling order of the first number. At ten per page they make two pages,
     * and the second holds ranks 11 and 12.
     */
    private void initExampleData() {
        // Erstelle Beispieldaten
        leaderboard.add(new LeaderboardData.PlayerEntry("Player1", 150, 25, System.currentTimeMillis(), 50));
        leaderboard.add(new LeaderboardData.PlayerEntry("Player2", 120, 30, System.currentTimeMillis(), 45));
        leaderboard.add(new LeaderboardData.PlayerEntry("Player3", 100, 40, System.currentTimeMillis(), 40));
        leaderboard.add(new LeaderboardData.PlayerEntry("Player4", 95, 35, System.currentTimeMillis(), 38));
        leaderboard.add(new LeaderboardData.PlayerEntry("Player5", 80, 50, System.currentTimeMillis(), 35));
        leaderboard.add(new LeaderboardData.PlayerEntry("Player6", 70, 55, System.currentTimeMillis(), 32));
        leaderboard.add(new LeaderboardData.PlayerEntry("Player7", 65, 60, System.currentTimeMillis(), 30));
        leaderboard.add(new LeaderboardData.PlayerEntry("Player8", 60, 65, System.currentTimeMillis(), 28));
        leaderboard.add(new LeaderboardData.PlayerEntry("Player9", 55, 70, System.currentTimeMillis(), 26));
        leaderboard.add(new LeaderboardData.PlayerEntry("Player10", 50, 75, System.currentTimeMillis(), 24));
        leaderboard.add(new LeaderboardData.PlayerEntry("Player11", 45, 80, System.currentTimeMillis(), 22));
        leaderboard.add(new LeaderboardData.PlayerEntry("Player12", 40, 85, System.currentTimeMillis(), 20));
    }

    @Override
    protected void m_7856_() {
        // These callbacks only move currentPage and do not rebuild, because m_88315_ recomputes
        // the slice from it on every frame.
        this.m_142416_(Button.m_253074_(
                Component.m_237113_("Previous"),
                button -> {
                    if (currentPage > 0) {
                        currentPage--;
                    }
                }
            ).m_252987_(this.f_96543_ / 2 - 210, this.f_96544_ - 30, 100, 20).m_253136_());

        this.m_142416_(Button.m_253074_(
                Component.m_237113_("Next"),
                button -> {
                    // Ceiling page count: 12 / 10.0 = 1.2 rounds up to 2, so Next stops at page
                    // index 1; an empty list gives 0 and Next never advances.
                    int maxPages = (int) Math.ceil(leaderboard.size() / (double) ENTRIES_PER_PAGE);
                    if (currentPage < maxPages - 1) {
                        currentPage++;
                    }
                }
            ).m_252987_(this.f_96543_ / 2 + 110, this.f_96544_ - 30, 100, 20).m_253136_());

        // Sits between Previous (centre -210 to -110) and Next (+110 to +210), leaving 60 px of
        // space on each side.
        this.m_142416_(Button.m_253074_(
                Component.m_237113_("Close"),
                button -> this.m_7379_()
            ).m_252987_(this.f_96543_ / 2 - 50, this.f_96544_ - 30, 100, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        this.m_280273_(guiGraphics);

        // Title
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 10, 0xFFFFFF);

        // Server Info
        int statsY = 30;
        guiGraphics.m_280488_(this.f_96547_,
            "Server: " + LeaderboardData.currentStats.serverName,
            20, statsY, 0xAAAAAA);
        guiGraphics.m_280488_(this.f_96547_,
            "Players: " + LeaderboardData.currentStats.totalPlayers + "/" + LeaderboardData.currentStats.maxPlayers,
            20, statsY + 15, 0xAAAAAA);
        guiGraphics.m_280488_(this.f_96547_,
            "TPS: " + String.format("%.2f", LeaderboardData.currentStats.tps),
            20, statsY + 30, 0xAAAAAA);

        // Header
        int headerY = 70;
        // The header and the rows share the x positions 20, 50, 200, 280, 360 and 420, so a column
        // has to be moved in both places.
        guiGraphics.m_280488_(this.f_96547_, "#", 20, headerY, 0xFFFF00);
        guiGraphics.m_280488_(this.f_96547_, "Player", 50, headerY, 0xFFFF00);
        guiGraphics.m_280488_(this.f_96547_, "Kills", 200, headerY, 0xFFFF00);
        guiGraphics.m_280488_(this.f_96547_, "Deaths", 280, headerY, 0xFFFF00);
        guiGraphics.m_280488_(this.f_96547_, "K/D", 360, headerY, 0xFFFF00);
        guiGraphics.m_280488_(this.f_96547_, "Level", 420, headerY, 0xFFFF00);

        // Leaderboard entries
        int startIndex = currentPage * ENTRIES_PER_PAGE;
        // Clamped to the list size, so a short last page draws only what is left; on the second
        // page of twelve, i runs 10 and 11.
        int endIndex = Math.min(startIndex + ENTRIES_PER_PAGE, leaderboard.size());

        int y = headerY + 20;
        for (int i = startIndex; i < endIndex; i++) {
            LeaderboardData.PlayerEntry entry = leaderboard.get(i);
            // The rank is global rather than per page: the first row of page 2 shows 11.
            int rank = i + 1;

            // Color based on rank
            int color = rank <= 3 ? 0xFFFF00 : 0xFFFFFF; // Top 3 in yellow

            guiGraphics.m_280488_(this.f_96547_, String.valueOf(rank), 20, y, color);
            guiGraphics.m_280488_(this.f_96547_, entry.name, 50, y, color);
            // Kills and deaths always use fixed green and red; only the rank, name, K/D and level
            // columns use the rank colour.
            guiGraphics.m_280488_(this.f_96547_, String.valueOf(entry.kills), 200, y, 0x00FF00);
            guiGraphics.m_280488_(this.f_96547_, String.valueOf(entry.deaths), 280, y, 0xFF0000);
            guiGraphics.m_280488_(this.f_96547_,
                String.format("%.2f", entry.getKDRatio()),
                360, y, color);
            guiGraphics.m_280488_(this.f_96547_, String.valueOf(entry.level), 420, y, color);

            // Rows are 15 px apart starting at y 90, so ten rows end at y 225.
            y += 15;
        }

        // Page info
        int maxPages = (int) Math.ceil(leaderboard.size() / (double) ENTRIES_PER_PAGE);
        // Shows currentPage + 1 over the ceiling page count, for example Page 2/2 on the last page
        // of twelve entries.
        guiGraphics.m_280137_(this.f_96547_,
            "Page " + (currentPage + 1) + "/" + maxPages,
            this.f_96543_ / 2, this.f_96544_ - 50, 0xAAAAAA);

        super.m_88315_(guiGraphics, pMouseX, pMouseY, pPartialTick);
    }

    @Override
    public void m_7379_() {
        // Passes null because this screen keeps no reference to a screen to return to.
        this.f_96541_.m_91152_(null);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
