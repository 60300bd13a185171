/*
 * Holds one match prediction with team names, logos, the date and HTML texts. Every text getter
 * goes through text(), so nulls come back as empty strings, and the date is formatted or parsed
 * with NewsModel's server pattern.
 */
package cricket.dreamteamcricket11.app.Models.RestApi;

import java.io.Serializable;
import java.util.Date;

import app.base.DateUtils;

/** A match prediction of the app backend. */
public class MatchPredictionModel implements Serializable {
    private String matchTitle;
    private String matchName;
    private String matchLocation;
    private String teamLeftName;
    private String teamLeftLogo;
    private String teamRightName;
    private String teamRightLogo;
    private String matchDate;
    private String previewText;
    /** HTML of the predicted team (PredictionTeamFragment); "NA" when there is none. */
    private String teamText;

    /**
     * Shared null-to-empty guard for the string getters.
     */
    private static String text(String s) { return s == null ? "" : s; }

    public String getMatchTitle() { return text(matchTitle); }
    public String getMatchName() { return text(matchName); }
    public String getMatchLocation() { return text(matchLocation); }
    public String getTeamLeftName() { return text(teamLeftName); }
    public String getTeamLeftLogo() { return text(teamLeftLogo); }
    public String getTeamRightName() { return text(teamRightName); }
    public String getTeamRightLogo() { return text(teamRightLogo); }
    /** HTML; "NA" when there is no preview. */
    public String getPreviewText() { return text(previewText); }
    public String getTeamText() { return text(teamText); }
    /**
     * Both getters format the same matchDate field; only the pattern passed in decides what is
     * shown, for example "hh:mm a" for the time or "dd MMM yyyy" for the date.
     */
    public String getMatchTime(String pattern) { return NewsModel.display(matchDate, pattern); }
    public String getMatchDate(String pattern) { return NewsModel.display(matchDate, pattern); }
    /**
     * Parses the raw match date with NewsModel.SERVER_DATE, treating a null date as an empty
     * string.
     */
    public Date getMatchDateModel() { return DateUtils.parseDate(text(matchDate), NewsModel.SERVER_DATE); }
}
