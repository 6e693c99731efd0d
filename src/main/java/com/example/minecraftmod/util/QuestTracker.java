/*
 * Registers seven quests when the class loads and keeps each player's progress per quest in
 * memory. Progress is keyed first by player name and then by upper-cased quest id.
 * addQuestProgress is the only write path: it adds to the stored amount and, on the call that
 * first reaches a quest's target, passes the reward tag's name to TagManager. Completion is never
 * stored; the read methods work it out by comparing stored progress with each quest's target.
 */
package com.example.minecraftmod.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class QuestTracker {
    /**
     * The keys are the upper-case ids that match Quest.getQuestId, which is why lookups upper-case
     * the id first.
     */
    private static final Map<String, Quest> availableQuests = new HashMap<>();
    /**
     * The outer key is the exact, case-sensitive player name; the inner key is the upper-cased
     * quest id.
     */
    private static final Map<String, Map<String, Long>> playerQuestProgress = new HashMap<>();

    static {
        // This runs once, on first use of the class, so every lookup sees the seven quests already
        // registered.
        initializeDefaultQuests();
    }

    private static void initializeDefaultQuests() {
        // Ultimate Excavator - break 5,000,000 sand blocks
        Tag excavatorTag = new Tag("Ultimate Excavator", "[Ultimate Excavator]", 0xFFD700, 
            "Break 5,000,000 blocks of sand");
        availableQuests.put("ULTIMATE_EXCAVATOR", new Quest(
            "ULTIMATE_EXCAVATOR",
            "Ultimate Excavator",
            Quest.QuestType.SAND_BLOCKS_BROKEN,
            5000000,
            excavatorTag,
            "Break 5,000,000 blocks of sand"
        ));

        // Master Miner - break 10,000,000 blocks total
        Tag minerTag = new Tag("Master Miner", "[Master Miner]", 0x8B7355,
            "Mine 10,000,000 blocks");
        availableQuests.put("MASTER_MINER", new Quest(
            "MASTER_MINER",
            "Master Miner",
            Quest.QuestType.BLOCKS_BROKEN,
            10000000,
            minerTag,
            "Break 10,000,000 blocks total"
        ));

        // Grand Builder - place 5,000,000 blocks
        Tag builderTag = new Tag("Grand Builder", "[Grand Builder]", 0xDEB887,
            "Place 5,000,000 blocks");
        availableQuests.put("GRAND_BUILDER", new Quest(
            "GRAND_BUILDER",
            "Grand Builder",
            Quest.QuestType.BLOCKS_PLACED,
            5000000,
            builderTag,
            "Place 5,000,000 blocks"
        ));

        // Distant Explorer - travel 1,000,000 blocks
        Tag explorerTag = new Tag("Distant Explorer", "[Distant Explorer]", 0x90EE90,
            "Travel 1,000,000 blocks");
        availableQuests.put("DISTANT_EXPLORER", new Quest(
            "DISTANT_EXPLORER",
            "Distant Explorer",
            Quest.QuestType.DISTANCE_TRAVELED,
            1000000,
            explorerTag,
            "Travel a total distance of 1,000,000 blocks"
        ));

        // Sky Glider - fly 500,000 blocks with Elytra
        Tag elytraTag = new Tag("Sky Glider", "[Sky Glider]", 0x87CEEB,
            "Fly 500,000 blocks with Elytra");
        availableQuests.put("SKY_GLIDER", new Quest(
            "SKY_GLIDER",
            "Sky Glider",
            Quest.QuestType.ELYTRA_FLIGHT_DISTANCE,
            500000,
            elytraTag,
            "Fly 500,000 blocks using Elytra"
        ));

        // Teleport Master - use 1,000 Ender Pearls
        Tag teleporterTag = new Tag("Teleport Master", "[Teleport Master]", 0xD000FF,
            "Teleport using 1,000 Ender Pearls");
        availableQuests.put("TELEPORT_MASTER", new Quest(
            "TELEPORT_MASTER",
            "Teleport Master",
            Quest.QuestType.ENDER_PEARL_USED,
            1000,
            teleporterTag,
            "Use 1,000 Ender Pearls to teleport"
        ));

        // Gourmand - eat 100,000 items
        Tag gourmandTag = new Tag("Gourmand", "[Gourmand]", 0xFF6347,
            "Eat 100,000 food items");
        availableQuests.put("GOURMAND", new Quest(
            "GOURMAND",
            "Gourmand",
            Quest.QuestType.ITEMS_EATEN,
            100000,
            gourmandTag,
            "Eat 100,000 food items"
        ));
    }

    public static Quest getQuest(String questId) {
        // Upper-casing with Locale.ROOT makes the lookup case-insensitive, so "master_miner" finds
        // MASTER_MINER; a null id throws a NullPointerException.
        return availableQuests.get(questId.toUpperCase(Locale.ROOT));
    }

    public static Collection<Quest> getAllQuests() {
        // HashMap.values() is a live view in no fixed order, not a copy.
        return availableQuests.values();
    }

    public static long getQuestProgress(String playerName, String questId) {
        // The fallback map is never stored, so reading progress for an unknown player adds no
        // entry.
        return playerQuestProgress.getOrDefault(playerName, new HashMap<>())
            .getOrDefault(questId.toUpperCase(Locale.ROOT), 0L);
    }

    public static void addQuestProgress(String playerName, String questId, long amount) {
        String upperQuestId = questId.toUpperCase(Locale.ROOT);
        // This runs before the unknown-quest check, so an unknown quest id still leaves an empty
        // progress map for the player.
        Map<String, Long> playerProgress = playerQuestProgress.computeIfAbsent(playerName, k -> new HashMap<>());
        
        long currentProgress = playerProgress.getOrDefault(upperQuestId, 0L);
        long newProgress = currentProgress + amount;
        
        Quest quest = availableQuests.get(upperQuestId);
        // Progress for an id that matches no quest is thrown away.
        if (quest == null) return;

        // Check if quest is completed
        if (newProgress >= quest.getTargetAmount() && currentProgress < quest.getTargetAmount()) {
            completeQuest(playerName, quest);
        }

        // The new total is stored after the award call, so during completeQuest the stored
        // progress still holds the old value.
        playerProgress.put(upperQuestId, newProgress);
    }

    /**
     * Only the tag's name is passed to TagManager, not the Tag object.
     */
    private static void completeQuest(String playerName, Quest quest) {
        // Award tag to player
        TagManager.addTagToPlayer(playerName, quest.getRewardTag().getName());
    }

    public static boolean isQuestCompleted(String playerName, String questId) {
        Quest quest = getQuest(questId);
        if (quest == null) return false;
        
        // The original id is passed on; getQuestProgress upper-cases it itself.
        long progress = getQuestProgress(playerName, questId);
        return progress >= quest.getTargetAmount();
    }

    /**
     * Each quest lands in exactly one of this list or getCompletedQuests, in HashMap order; a
     * player with no progress gets every quest here.
     */
    public static List<Quest> getIncompleteQuests(String playerName) {
        List<Quest> incomplete = new ArrayList<>();
        for (Quest quest : availableQuests.values()) {
            if (!isQuestCompleted(playerName, quest.getQuestId())) {
                incomplete.add(quest);
            }
        }
        return incomplete;
    }

    public static List<Quest> getCompletedQuests(String playerName) {
        List<Quest> completed = new ArrayList<>();
        for (Quest quest : availableQuests.values()) {
            if (isQuestCompleted(playerName, quest.getQuestId())) {
                completed.add(quest);
            }
        }
        return completed;
    }
}
