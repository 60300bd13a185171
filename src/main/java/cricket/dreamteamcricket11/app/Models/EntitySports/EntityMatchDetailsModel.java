/*
 * Gson model of a match's live data. It holds the current batsmen and bowlers as score rows, the
 * commentary feed, a player list for id lookup, and nested objects for the chase figures and the
 * current run rate. The list getters repair a null list by storing a new one, so later additions
 * persist. The object getters return a detached empty object instead. getPlayerById searches
 * players through EntityScoreboardModel.findPlayer.
 */
package cricket.dreamteamcricket11.app.Models.EntitySports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The live data of one match (v2/matches/{id}/live). */
public class EntityMatchDetailsModel implements Serializable {
    @SerializedName("mid")
    private int matchId;
    @SerializedName("batsmen")
    private ArrayList<EntityPlayerScoreModel> batsmenList = new ArrayList<>();
    @SerializedName("bowlers")
    private ArrayList<EntityPlayerScoreModel> bowlerList = new ArrayList<>();
    private ArrayList<EntityCommentaryModel> commentaries = new ArrayList<>();
    private ArrayList<EntityPlayerModel> players = new ArrayList<>();
    @SerializedName("live_score")
    private LiveScore liveScore = new LiveScore();
    @SerializedName("live_inning")
    private LiveInning liveInning = new LiveInning();

    public int getMatchId() { return matchId; }

    public ArrayList<EntityPlayerScoreModel> getBatsmenList() {
        // The assignment inside the expression keeps the replacement list, so repeated calls
        // return the same instance.
        return batsmenList == null ? (batsmenList = new ArrayList<>()) : batsmenList;
    }

    public ArrayList<EntityPlayerScoreModel> getBowlerList() {
        return bowlerList == null ? (bowlerList = new ArrayList<>()) : bowlerList;
    }

    public ArrayList<EntityCommentaryModel> getCommentaries() {
        return commentaries == null ? (commentaries = new ArrayList<>()) : commentaries;
    }

    public LiveScore getLiveScore() {
        // The fallback LiveScore is not stored; its target reads 0 and its run rate an empty
        // string.
        return liveScore == null ? new LiveScore() : liveScore;
    }

    public LiveInning getLiveInning() {
        return liveInning == null ? new LiveInning() : liveInning;
    }

    /** The player with this id, or an empty player when the list has none. */
    public EntityPlayerModel getPlayerById(int id) {
        // findPlayer walks the list in order and returns the first pid match. A null or empty
        // list, or no match, yields a new EntityPlayerModel with pid 0 and empty texts.
        return EntityScoreboardModel.findPlayer(players, id);
    }

    /**
     * Maps live_score. target is an int, so a missing value reads as 0.
     */
    public static class LiveScore implements Serializable {
        private int target;
        @SerializedName("required_runrate")
        private String requiredRunRate;

        public int getTarget() { return target; }
        public String getRequiredRunRate() { return EntityMatchModel.text(requiredRunRate); }
    }

    /**
     * Mirrors the JSON nesting live_inning.equations.runrate, so
     * getLiveInning().getEquations().getRunrate() never returns null.
     */
    public static class LiveInning implements Serializable {
        private Equations equations = new Equations();

        public Equations getEquations() { return equations == null ? new Equations() : equations; }
    }

    public static class Equations implements Serializable {
        private String runrate;

        public String getRunrate() { return EntityMatchModel.text(runrate); }
    }
}
