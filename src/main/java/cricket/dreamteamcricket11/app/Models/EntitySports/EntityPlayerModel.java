/*
 * Gson model for a player, covering both profile fields and per-innings figures. Text getters pass
 * through EntityMatchModel.text, so absent values are empty strings. pid is an int that reads 0
 * when missing, which is also the pid of the empty player returned by
 * EntityScoreboardModel.findPlayer. getBirthdate and getPlayerTypeString turn raw API values into
 * display text.
 */
package cricket.dreamteamcricket11.app.Models.EntitySports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.base.DateUtils;

/**
 * A player of the cricket-data API ("players" lists). The over-end summaries of the commentary
 * ("bats"/"bowls") use the same type for their id and figures.
 */
public class EntityPlayerModel implements Serializable {
    /**
     * This is the key that EntityScoreboardModel.findPlayer matches on.
     */
    private int pid;
    private String title;
    @SerializedName("logo_url")
    private String logoUrl;
    @SerializedName("playing_role")
    private String playingRole;
    @SerializedName("batting_style")
    private String battingStyle;
    @SerializedName("bowling_style")
    private String bowlingStyle;
    private String birthdate;
    /**
     * These ids are strings while pid is an int, so matching one against the other needs a
     * conversion.
     */
    @SerializedName("batsman_id")
    private String batsmanId;
    @SerializedName("bowler_id")
    private String bowlerId;
    private String runs;
    @SerializedName("balls_faced")
    private String ballsFaced;
    private String overs;
    private String maidens;
    @SerializedName("runs_conceded")
    private String runsConceded;
    private String wickets;

    public int getPid() { return pid; }
    public String getTitle() { return EntityMatchModel.text(title); }
    public String getLogoUrl() { return EntityMatchModel.text(logoUrl); }
    public String getBattingStyle() { return EntityMatchModel.text(battingStyle); }
    public String getBowlingStyle() { return EntityMatchModel.text(bowlingStyle); }
    public String getBatsmanId() { return EntityMatchModel.text(batsmanId); }
    public String getBowlerId() { return EntityMatchModel.text(bowlerId); }
    public String getRuns() { return EntityMatchModel.text(runs); }
    public String getBallsFaced() { return EntityMatchModel.text(ballsFaced); }
    public String getOvers() { return EntityMatchModel.text(overs); }
    public String getMaidens() { return EntityMatchModel.text(maidens); }
    public String getRunsConceded() { return EntityMatchModel.text(runsConceded); }
    public String getWickets() { return EntityMatchModel.text(wickets); }

    public String getBirthdate(String pattern) {
        // The birthdate is parsed with yyyy-MM-dd and reformatted with the caller's pattern.
        return DateUtils.convertDateString(EntityMatchModel.text(birthdate), "yyyy-MM-dd", pattern);
    }

    /** The API's role code spelled out: bat, bowl, all, wk. */
    public String getPlayerTypeString() {
        String role = EntityMatchModel.text(playingRole);
        // Lower-casing first lets "BAT" and "Bat" reach the same case. The role was already turned
        // from null to empty above, which matters because a switch on a null String throws.
        switch (role.toLowerCase()) {
            case "bat": return "Batsman";
            case "bowl": return "Bowler";
            case "all": return "All Rounder";
            case "wk": case "wkbat": return "Wicket Keeper";
            // Unknown codes and an empty role come back unchanged; for example "coach" stays
            // "coach".
            default: return role;
        }
    }
}
