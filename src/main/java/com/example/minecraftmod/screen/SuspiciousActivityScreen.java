/*
 * Pages through the records held by ActivityTracker, eight at a time, with buttons to show every
 * record or only the last ten, open the details screen for the top-ranked player, clear every
 * record, and go back to the screen it was opened from. The constructor takes a snapshot through
 * loadActivities. m_7856_ then lays out the buttons from currentPage, totalPages and filterType.
 * Each handler that changes those fields calls m_7856_ again, so the button labels and whether
 * Previous and Next appear follow the new state. m_88315_ draws only the slice of
 * displayedActivities that belongs to currentPage.
 */
package com.example.minecraftmod.screen;

import com.example.minecraftmod.util.ActivityTracker;
import com.example.minecraftmod.util.SuspiciousActivity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SuspiciousActivityScreen extends Screen {
    private final Screen parentScreen;
    /**
     * A separate list returned by ActivityTracker when the screen is built or a filter button is
     * pressed, so records added later appear only after one of those buttons reloads it.
     */
    private List<SuspiciousActivity> displayedActivities;
    private int currentPage = 0;
    private final int itemsPerPage = 8;
    private int totalPages;
    private int centerX, centerY;
    /**
     * Holds "ALL" or "RECENT" and is read only to put the " >" marker on the matching filter
     * button's label.
     */
    private String filterType = "ALL";

    public SuspiciousActivityScreen(Screen parentScreen) {
        super(Component.m_237113_("Suspicious Activities Log"));
        this.parentScreen = parentScreen;
        this.displayedActivities = new ArrayList<>();
        loadActivities();
    }

    private void loadActivities() {
        displayedActivities = ActivityTracker.getAllActivities();
        // Ceiling division: 17 records give (17 + 7) / 8 = 3 pages, while 0 records give 0, which
        // is raised to 1 so the title reads "Page 1 of 1" and page index 0 stays valid.
        totalPages = Math.max(1, (displayedActivities.size() + itemsPerPage - 1) / itemsPerPage);
        // Keeps the page in range when the list has shrunk; for example, on page index 2 with only
        // 9 records left there are 2 pages, so the index drops to 1.
        if (currentPage >= totalPages) {
            currentPage = totalPages - 1;
        }
    }

    @Override
    protected void m_7856_() {
        // Every button x position below is an offset from centerX, so the layout stays centred as
        // the width in f_96543_ changes.
        this.centerX = this.f_96543_ / 2;
        this.centerY = this.f_96544_ / 2;

        this.m_169413_();

        // Filter buttons
        this.m_142416_(Button.m_253074_(Component.m_237113_("All Activity" + (filterType.equals("ALL") ? " >" : "")),
            button -> {
                filterType = "ALL";
                // The page is reset before loadActivities runs, so the new list is always shown
                // from its first page.
                currentPage = 0;
                loadActivities();
                // Running m_7856_ again rebuilds the buttons, which moves the " >" marker to this
                // button.
                this.m_7856_();
            })
            .m_252987_(centerX - 250, 15, 100, 20)
            .m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Recent (10)" + (filterType.equals("RECENT") ? " >" : "")),
            button -> {
                filterType = "RECENT";
                currentPage = 0;
                // This path skips loadActivities and its clamp; at most 10 records gives at most 2
                // pages, and the page index was just set to 0, so no clamp is needed.
                displayedActivities = ActivityTracker.getRecentActivities(10);
                totalPages = Math.max(1, (displayedActivities.size() + itemsPerPage - 1) / itemsPerPage);
                this.m_7856_();
            })
            .m_252987_(centerX - 130, 15, 100, 20)
            .m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Top Violators"),
            button -> {
                // Show details of the top violator
                List<String> players = ActivityTracker.getPlayersRankedByViolations();
                // When no violations are recorded, an empty name is passed on; when players tie on
                // count, which one comes first depends on the tracker's HashMap order.
                String topPlayer = players.isEmpty() ? "" : players.get(0);
                this.f_96541_.m_91152_(
                    new PlayerActivityDetailsScreen(this, topPlayer));
            })
            .m_252987_(centerX + 10, 15, 100, 20)
            .m_253136_());

        // Previous/Next buttons
        if (currentPage > 0) {
            this.m_142416_(Button.m_253074_(Component.m_237113_("< Previous"),
                button -> {
                    currentPage--;
                    this.m_7856_();
                })
                .m_252987_(centerX - 150, f_96544_ - 50, 80, 20)
                .m_253136_());
        }

        // With a single page, neither Previous nor Next is added.
        if (currentPage < totalPages - 1) {
            this.m_142416_(Button.m_253074_(Component.m_237113_("Next >"),
                button -> {
                    currentPage++;
                    this.m_7856_();
                })
                .m_252987_(centerX + 70, f_96544_ - 50, 80, 20)
                .m_253136_());
        }

        // Clear button
        this.m_142416_(Button.m_253074_(Component.m_237113_("§cClear All"),
            button -> {
                // This clears the tracker for every screen, not just this view, and then returns
                // to parentScreen rather than showing an empty log.
                ActivityTracker.clearActivities();
                this.f_96541_.m_91152_(parentScreen);
            })
            .m_252987_(centerX - 50, f_96544_ - 50, 100, 20)
            .m_253136_());

        // Back button
        this.m_142416_(Button.m_253074_(Component.m_237113_("Back"),
            button -> this.m_7379_())
            .m_252987_(centerX - 150, f_96544_ - 25, 300, 20)
            .m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        this.m_280273_(guiGraphics);

        // Draw title with page info
        guiGraphics.m_280137_(this.f_96547_,
            "§6Suspicious Activity Log - Page " + (currentPage + 1) + " of " + totalPages,
            centerX, 10, 0xFFFFFF);

        // Draw activities
        int yOffset = 45;
        // For example, page index 1 gives startIndex 8 and endIndex min(16, size), so a list of 11
        // records shows records 8 to 10.
        int startIndex = currentPage * itemsPerPage;
        int endIndex = Math.min(startIndex + itemsPerPage, displayedActivities.size());

        // This tests the whole list, not the page slice; the clamp in loadActivities keeps the
        // slice non-empty whenever the list is not empty.
        if (displayedActivities.isEmpty()) {
            guiGraphics.m_280137_(this.f_96547_,
                "§aNo suspicious activities recorded.",
                centerX, centerY, 0xFFFFFF);
        } else {
            for (int i = startIndex; i < endIndex; i++) {
                SuspiciousActivity activity = displayedActivities.get(i);

                // Time and player info
                guiGraphics.m_280488_(this.f_96547_,
                    String.format("§e[%s]", activity.getFormattedTimestamp()),
                    20, yOffset, 0xFFFFFF);

                guiGraphics.m_280488_(this.f_96547_,
                    String.format("§f%s", activity.getPlayerName()),
                    150, yOffset, 0xFFDDDD);

                // Item info
                guiGraphics.m_280488_(this.f_96547_,
                    String.format("§c%s x%d §8(%s)",
                        activity.getItem().m_41786_().getString(),
                        activity.getQuantity(),
                        activity.getType().getDisplayName()),
                    20, yOffset + 12, 0xFFFFFF);

                // Location
                guiGraphics.m_280488_(this.f_96547_,
                    String.format("§8%s", activity.getLocationString()),
                    20, yOffset + 24, 0x888888);

                // Each record uses rows at +0, +12 and +24 plus a gap, so eight records run from y
                // = 45 down to about y = 349.
                yOffset += 40;
            }
        }

        // This is called after the record text, so whatever the parent class draws appears on top
        // of it.
        super.m_88315_(guiGraphics, pMouseX, pMouseY, pPartialTick);
    }

    @Override
    public void m_7379_() {
        // The Back button also goes through this method, so both ways out return to the same
        // parentScreen.
        this.f_96541_.m_91152_(parentScreen);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
