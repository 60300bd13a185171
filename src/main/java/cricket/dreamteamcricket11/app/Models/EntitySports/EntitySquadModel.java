/*
 * Gson model of a match's squads. Membership comes as two Squad objects, teama and teamb, each
 * listing player ids with a playing11 flag, while the full player records sit in one shared
 * players list. playersOf joins the two by looking up each id through
 * EntityScoreboardModel.findPlayer. The home and away getters pick teama or teamb and default to
 * the playing eleven.
 */
package cricket.dreamteamcricket11.app.Models.EntitySports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** The squads of one match (v2/matches/{id}/squads): the two teams and their players. */
public class EntitySquadModel implements Serializable {
    @SerializedName("teams")
    private ArrayList<Team> teamList = new ArrayList<>();
    private Squad teama = new Squad();
    private Squad teamb = new Squad();
    private ArrayList<EntityPlayerModel> players = new ArrayList<>();

    public ArrayList<Team> getTeamList() {
        return teamList == null ? (teamList = new ArrayList<>()) : teamList;
    }

    /** The home side's playing eleven. */
    public ArrayList<EntityPlayerModel> getHomeTeamList() {
        return getHomeTeamList(false);
    }

    /** The home side's players: the whole squad when wholeSquad is set, else the playing eleven. */
    public ArrayList<EntityPlayerModel> getHomeTeamList(boolean wholeSquad) {
        return playersOf(teama, wholeSquad);
    }

    public ArrayList<EntityPlayerModel> getAwayTeamList() {
        return getAwayTeamList(false);
    }

    public ArrayList<EntityPlayerModel> getAwayTeamList(boolean wholeSquad) {
        return playersOf(teamb, wholeSquad);
    }

    private ArrayList<EntityPlayerModel> playersOf(Squad squad, boolean wholeSquad) {
        ArrayList<EntityPlayerModel> list = new ArrayList<>();
        // A missing squad or member list yields an empty list, not null.
        if (squad == null || squad.squads == null) return list;
        // Members keep the squad's order. An id absent from players still adds an entry, as an
        // empty player with pid 0.
        for (SquadPlayer member : squad.squads) {
            // Only the string "true", in any letter case, marks a starter; "false", null or any
            // other text leaves the member out unless wholeSquad is set.
            if (wholeSquad || "true".equalsIgnoreCase(member.playing11))
                list.add(EntityScoreboardModel.findPlayer(players, member.playerId));
        }
        // The list is built fresh on each call, so changing it does not affect the model.
        return list;
    }

    /**
     * One entry of the "teams" array. Title and abbreviation are returned as empty strings when
     * absent.
     */
    public static class Team implements Serializable {
        private int tid;
        private String title;
        private String abbr;

        public String getTitle() { return EntityMatchModel.text(title); }
        public String getAbbr() { return EntityMatchModel.text(abbr); }
    }

    static class Squad implements Serializable {
        @SerializedName("team_id")
        int teamId;
        ArrayList<SquadPlayer> squads = new ArrayList<>();
    }

    /**
     * playing11 is kept as a string, so the starter test compares text.
     */
    static class SquadPlayer implements Serializable {
        @SerializedName("player_id")
        int playerId;
        String playing11;
    }
}
