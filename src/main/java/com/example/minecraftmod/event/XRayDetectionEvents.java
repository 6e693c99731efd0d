package com.example.minecraftmod.event;

import com.example.minecraftmod.MinecraftModMain;
import com.example.minecraftmod.util.ActivityTracker;
import com.example.minecraftmod.util.SuspiciousActivity;
import com.example.minecraftmod.util.XRayConfig;
import com.example.minecraftmod.util.XRayDetector;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Event handlers for X-Ray detection
 * Monitors player behavior for X-Ray cheat detection
 */
@Mod.EventBusSubscriber(modid = MinecraftModMain.MODID)
public class XRayDetectionEvents {

    // Track last mine times for detecting superhuman speed
    private static final Map<String, Long> lastMinedOreTime = new HashMap<>();
    /**
     * Both maps are keyed by playerName and cleared in onPlayerQuit; entries otherwise persist.
     */
    private static final Map<String, Integer> consecutiveOreMines = new HashMap<>();

    /**
     * Detect suspicious mining behavior (superhuman speed)
     */
    @SubscribeEvent
    public static void onPlayerBreakBlock(BlockEvent.BreakEvent event) {
        if (!XRayConfig.ENABLE_XRAY_DETECTION) return;

        Player player = event.getPlayer();
        if (player == null || player.m_7500_()) return;

        String playerName = player.m_7755_().getString();
        Block block = event.getState().m_60734_();
        String blockName = block.m_49954_().getString();

        // Check if mining a valuable ore
        if (isValueableOre(block)) {
            // Wall-clock time, so a system clock change can shift the measured gap.
            long currentTime = System.currentTimeMillis();
            Long lastMineTime = lastMinedOreTime.get(playerName);

            // Less than 500ms between mining valuable ores is suspicious
            if (lastMineTime != null && currentTime - lastMineTime < 500) {
                // Reached only when the gap since the previous valuable ore is under 500 ms; a
                // player's first ore has no entry and takes the else branch.
                XRayDetector.reportSuspiciousMine(playerName, blockName);
                // Counts fast gaps in a row: with threshold T, the (T+1)th consecutive fast gap
                // records an activity, and so does every further one until a slow gap resets the
                // count.
                consecutiveOreMines.merge(playerName, 1, Integer::sum);

                // If consecutive mines threshold exceeded, create activity
                if (consecutiveOreMines.getOrDefault(playerName, 0) > XRayConfig.SUSPICIOUS_MINE_THRESHOLD) {
                    // The stack only describes the ore; the count 1 is passed separately.
                    ItemStack oreStack = new ItemStack(block.m_5456_());
                    ActivityTracker.recordActivity(
                            new SuspiciousActivity(
                                    playerName,
                                    oreStack,
                                    1,
                                    event.getPos().m_123341_(),
                                    event.getPos().m_123342_(),
                                    event.getPos().m_123343_(),
                                    SuspiciousActivity.ActivityType.ILLEGAL_ITEM,
                                    "Suspicious rapid ore mining pattern detected"
                            )
                    );
                }
            } else {
                // Reset counter on the first ore or when mined at normal speed
                consecutiveOreMines.put(playerName, 0);
            }

            // Updated on every valuable ore, fast or not, so each gap is measured from the
            // previous valuable ore, not from any block.
            lastMinedOreTime.put(playerName, currentTime);
        }
    }

    /**
     * Detect when player can see ores through walls (ore reveal)
     * This uses raycasting to check if player is looking at hidden ores
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (!XRayConfig.ENABLE_XRAY_DETECTION) return;
        // Player tick fires for both START and END; keeping only END runs the raycast once per
        // tick.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (player == null || player.m_7500_()) return;

        String playerName = player.m_7755_().getString();

        // Check for ore reveal
        if (player instanceof ServerPlayer serverPlayer) {
            // Only ServerPlayer instances are checked; other player instances skip the raycast.
            checkForOreReveal(serverPlayer, playerName);
        }
    }

    /**
     * Check if player can see ores through walls
     * This is done via raycasting in front of the player
     */
    private static void checkForOreReveal(ServerPlayer player, String playerName) {
        // Raycast in the direction the player is looking
        HitResult hitResult = player.m_19907_(120.0, 0.0F, false);
        
        // Other hit types, including misses, return without action.
        if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
            BlockHitResult blockHit = (BlockHitResult) hitResult;
            Block block = player.m_9236_().m_8055_(blockHit.m_82425_()).m_60734_();
            
            if (isValueableOre(block)) {
                // Center of the hit block, used for its distance from the player's position.
                Vec3 blockPos = blockHit.m_82425_().m_252807_();
                double distance = player.m_20182_().m_82554_(blockPos);

                // If the ore is visible but hidden by solid blocks, it's XRay
                if (isBlockObstructed(player, blockHit)) {
                    XRayDetector.reportOreReveal(playerName, block.m_49954_().getString(), distance);
                    XRayDetector.reportImpossibleVision(playerName, block.m_49954_().getString());
                }
            }
        }
    }

    /**
     * Check if a block is hidden by other blocks
     */
    private static boolean isBlockObstructed(ServerPlayer player, BlockHitResult hitResult) {
        // No obstruction check is performed; always reports unobstructed
        return false;
    }

    /**
     * Checks if a block is a valuable ore that XRay detects
     */
    private static boolean isValueableOre(Block block) {
        // Membership is by identity against this fixed list; blocks not listed never count as ore
        // here.
        return block == Blocks.f_50089_ ||
               block == Blocks.f_152474_ ||
               block == Blocks.f_50264_ ||
               block == Blocks.f_49995_ ||
               block == Blocks.f_152467_ ||
               block == Blocks.f_49996_ ||
               block == Blocks.f_152468_ ||
               block == Blocks.f_152505_ ||
               block == Blocks.f_152506_ ||
               block == Blocks.f_50059_ ||
               block == Blocks.f_152472_ ||
               block == Blocks.f_50173_ ||
               block == Blocks.f_152473_;
    }

    /**
     * Clean up old player data when they log out
     */
    @SubscribeEvent
    public static void onPlayerQuit(PlayerEvent.PlayerLoggedOutEvent event) {
        String playerName = event.getEntity().m_7755_().getString();
        // Removing both entries on logout keeps the maps from growing and starts a rejoining
        // player with no streak.
        lastMinedOreTime.remove(playerName);
        consecutiveOreMines.remove(playerName);
    }
}
