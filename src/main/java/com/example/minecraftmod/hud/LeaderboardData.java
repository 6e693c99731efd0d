/*
 * Holds client-side leaderboard values as plain public mutable fields with no validation or
 * locking. currentStats starts as one of ten players, named "Server", at 20.0 tps, with a start
 * time taken when the class loads; PlayerEntry records each player's kills, deaths, join time and
 * level.
 */
package com.example.minecraftmod.hud;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LeaderboardData {
    public static ServerStats currentStats = new ServerStats(1, 10, System.currentTimeMillis(), "Server", 20.0);

    public static class ServerStats {
        public int totalPlayers;
        public int maxPlayers;
        public long serverStartTime;
        public String serverName;
        public double tps;

        public ServerStats(int totalPlayers, int maxPlayers, long serverStartTime, String serverName, double tps) {
            this.totalPlayers = totalPlayers;
            this.maxPlayers = maxPlayers;
            this.serverStartTime = serverStartTime;
            this.serverName = serverName;
            this.tps = tps;
        }
    }

    public static class PlayerEntry {
        public String name;
        public int kills;
        public int deaths;
        public long joinTime;
        public int level;

        public PlayerEntry(String name, int kills, int deaths, long joinTime, int level) {
            this.name = name;
            this.kills = kills;
            this.deaths = deaths;
            this.joinTime = joinTime;
            this.level = level;
        }

        public double getKDRatio() {
            // With no deaths the ratio is the kill count itself, e.g. 5 kills give 5.0; otherwise
            // 6 kills and 4 deaths give 1.5.
            return deaths == 0 ? kills : (double) kills / deaths;
        }
    }
}
