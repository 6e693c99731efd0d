/*
 * Checks quest progress from player actions, the Teleport Master completion and the tag it earns,
 * and how chat is rebroadcast with or without a tag. It also checks how TagManager reads the tags
 * file and rewrites it when tags change. The tags file is written before any player logs in, so
 * the tag tests start from the file's contents. Broadcast chat lines are read from the list kept
 * by the game's server.
 */
package com.example.minecraftmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.example.minecraftmod.util.QuestTracker;
import com.example.minecraftmod.util.TagManager;

import net.minecraft.client.main.Main;

class QuestChatTest {
    private static Main game;
    private static Path tagsFile;

    @BeforeAll
    static void start() throws Exception {
        game = TestGame.start("quests");
        tagsFile = TestGame.config("quests", "starsutilities_tags.txt");
        // The file holds a line with no "=", two Carol lines of which the tests expect only the
        // later LEGENDARY to count, and a second tag for Bob that starts with a space.
        Files.writeString(tagsFile, "Bob=EXALTED, VETERAN\nnot a tag line\nCarol=GOURMAND\nCarol=LEGENDARY\nDave=LEGENDARY\n");
        for (String name : List.of("Steve", "Alex", "Pearl", "Dave")) {
            game.run("login " + name);
        }
    }

    private static List<String> broadcasts() {
        return game.server.m_6846_().broadcasts;
    }

    private static String lastBroadcast() {
        return broadcasts().get(broadcasts().size() - 1);
    }

    @Test
    void progressFromBlocksTicksFlightPickupsAndPearls() {
        // Placing and then breaking the sand, then breaking the block beneath it, gives one placed
        // block and two broken ones.
        game.run("place Steve sand 0 64 0");
        game.run("break Steve 0 64 0");
        game.run("break Steve 0 63 0");
        // The last hop, from 30 4 0 to 33 8 0, is exactly 5 blocks: 3 across and 4 up.
        for (String at : List.of("3 4 0", "3 4 0", "3.6 4 0", "4.2 4 0", "30 4 0", "33 8 0")) {
            game.run("move Steve " + at);
            game.run("tick Steve");
        }
        game.run("fly Steve on");
        game.run("tick Steve");
        game.run("pickup Steve apple");
        game.run("use Steve ender_pearl");
        game.run("use Steve apple");
        // Quest ids are accepted in either letter case.
        assertEquals(1, QuestTracker.getQuestProgress("Steve", "grand_builder"));
        assertEquals(2, QuestTracker.getQuestProgress("Steve", "MASTER_MINER"));
        assertEquals(1, QuestTracker.getQuestProgress("Steve", "ULTIMATE_EXCAVATOR"));
        assertEquals(1 + 5, QuestTracker.getQuestProgress("Steve", "DISTANT_EXPLORER"));
        assertEquals(1, QuestTracker.getQuestProgress("Steve", "SKY_GLIDER"));
        assertEquals(1, QuestTracker.getQuestProgress("Steve", "GOURMAND"));
        assertEquals(1, QuestTracker.getQuestProgress("Steve", "TELEPORT_MASTER"));
        // 1 out of 1000 is 0.1%.
        assertEquals("0.1% (1/1000)", QuestTracker.getQuest("teleport_master").getFormattedProgress(1));
    }

    @Test
    void thousandPearlsEarnTeleportMasterShownInChat() throws Exception {
        for (int i = 0; i < 999; i++) {
            game.run("use Pearl ender_pearl");
        }
        // 999 uses are one short of the 1000 target.
        assertFalse(QuestTracker.isQuestCompleted("Pearl", "TELEPORT_MASTER"));
        game.run("use Pearl ender_pearl");
        assertTrue(QuestTracker.isQuestCompleted("Pearl", "TELEPORT_MASTER"));
        assertEquals(1000, QuestTracker.getQuestProgress("Pearl", "TELEPORT_MASTER"));
        assertTrue(TagManager.hasTag("Pearl", "Teleport Master"));
        // The earned tag is saved in capitals, with its space kept.
        assertTrue(Files.readAllLines(tagsFile).contains("Pearl=TELEPORT MASTER"));
        game.run("chat Pearl I made it");
        // A tagged chat line gets the bracketed tag as a prefix, with two spaces before the name.
        assertEquals("§x§D§0§0§0§F§F[Teleport Master]§r  §fPearl§r: I made it", lastBroadcast());
    }

    @Test
    void chatIsRebroadcastWithOrWithoutATag() {
        int before = broadcasts().size();
        game.run("chat Alex hello there");
        // An untagged player's message produces exactly one broadcast line.
        assertEquals(List.of("§fAlex§r: hello there"), broadcasts().subList(before, broadcasts().size()));
        game.run("chat Dave hi");
        assertEquals("§x§F§F§F§F§F§F[Legendary]§r  §fDave§r: hi", lastBroadcast());
    }

    @Test
    void tagsFileIsReadAsWrittenAndRewrittenOnChange() throws Exception {
        // The leading space in " VETERAN" is kept, so Bob's tag does not match "Veteran".
        assertEquals(Set.of("EXALTED", " VETERAN"), TagManager.getPlayerTags("Bob"));
        assertFalse(TagManager.hasTag("Bob", "Veteran"));
        assertEquals(Set.of("LEGENDARY"), TagManager.getPlayerTags("Carol"));
        assertEquals("Exalted", TagManager.getPlayerTagObjects("Bob").get(0).getName());

        // An unknown tag is rejected before the file is touched.
        assertThrows(IllegalArgumentException.class, () -> TagManager.addTagToPlayer("Bob", "Nonexistent"));
        assertFalse(Files.readString(tagsFile).contains("NONEXISTENT"));
        TagManager.addTagToPlayer("Bob", "hunter");
        assertTrue(TagManager.hasTag("Bob", "HUNTER"));
        TagManager.removeTagFromPlayer("Carol", "legendary");
        List<String> lines = Files.readAllLines(tagsFile);
        // The tags are compared as a set, so their order on the line does not matter.
        assertTrue(lines.stream().anyMatch(l -> l.startsWith("Bob=") && Set.of(l.substring(4).split(","))
                .equals(Set.of("EXALTED", " VETERAN", "HUNTER"))), lines.toString());
        // Removing Carol's only tag removes her line from the file.
        assertTrue(lines.stream().noneMatch(l -> l.startsWith("Carol=")), lines.toString());
        assertEquals(8, TagManager.getPurchasableTags().size());
        assertEquals(4 + 7, TagManager.getEarnableTags().size());
    }
}
