/*
 * Gson model for one scorecard row. A single type covers batting, bowling, fall-of-wicket and
 * did-not-bat rows, so each row fills only the fields its kind sends and the rest read as empty
 * strings. Every getter routes its field through EntityMatchModel.text. With no setters, values
 * change only through parsing.
 */
package cricket.dreamteamcricket11.app.Models.EntitySports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One row of a scorecard or of the live batsmen/bowlers: a batsman, a bowler, a fall of wicket or
 * a player who did not bat. Every value is text for the views.
 */
public class EntityPlayerScoreModel implements Serializable {
    private String name;
    /**
     * The JSON keys are snake case; SerializedName binds each one to its camel-case field, so
     * renaming a field keeps it working only while the annotation stays.
     */
    @SerializedName("batsman_id")
    private String batsmanId;
    @SerializedName("bowler_id")
    private String bowlerId;
    @SerializedName("how_out")
    private String howOut;
    private String runs;
    @SerializedName("balls_faced")
    private String ballsFaced;
    /**
     * fours, sixes, runs, overs and similar fields need no annotation because their names match
     * the JSON keys.
     */
    private String fours;
    private String sixes;
    @SerializedName("strike_rate")
    private String strikeRate;
    private String overs;
    private String maidens;
    @SerializedName("runs_conceded")
    private String runsConceded;
    private String wickets;
    /**
     * The JSON key "econ" lands in economy.
     */
    @SerializedName("econ")
    private String economy;
    /**
     * These two fields hold the team score and overs at the moment of a dismissal, as sent.
     */
    @SerializedName("score_at_dismissal")
    private String scoreAtDismissal;
    @SerializedName("overs_at_dismissal")
    private String oversAtDismissal;

    public String getName() { return EntityMatchModel.text(name); }
    public String getBatsmanId() { return EntityMatchModel.text(batsmanId); }
    public String getBowlerId() { return EntityMatchModel.text(bowlerId); }
    public String getHowOut() { return EntityMatchModel.text(howOut); }
    public String getRuns() { return EntityMatchModel.text(runs); }
    public String getBallsFaced() { return EntityMatchModel.text(ballsFaced); }
    public String getFours() { return EntityMatchModel.text(fours); }
    public String getSixes() { return EntityMatchModel.text(sixes); }
    /**
     * Strike rate and economy are shown as the API sends them; they are not computed from runs and
     * balls here.
     */
    public String getStrikeRate() { return EntityMatchModel.text(strikeRate); }
    public String getOvers() { return EntityMatchModel.text(overs); }
    public String getMaidens() { return EntityMatchModel.text(maidens); }
    public String getRunsConceded() { return EntityMatchModel.text(runsConceded); }
    public String getWickets() { return EntityMatchModel.text(wickets); }
    public String getEconomy() { return EntityMatchModel.text(economy); }
    public String getScoreAtDismissal() { return EntityMatchModel.text(scoreAtDismissal); }
    public String getOversAtDismissal() { return EntityMatchModel.text(oversAtDismissal); }
}
