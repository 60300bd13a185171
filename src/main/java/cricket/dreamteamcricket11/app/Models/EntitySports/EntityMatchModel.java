/*
 * Gson model of one match, with its id, a numeric status, display strings and nested competition,
 * team, venue and toss objects. The package-private text helper turns null into an empty string,
 * and the other models in this package reuse it, so their getters never hand null text to views.
 * Getters for nested objects return a new empty instance when the parsed field is null, without
 * storing it. getDateStart hands the raw start string to DateUtils with a fixed input pattern.
 */
package cricket.dreamteamcricket11.app.Models.EntitySports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.base.DateUtils;

/** One match of the cricket-data API. Status: 1 upcoming, 2 completed, 3 live. */
public class EntityMatchModel implements Serializable {
    @SerializedName("match_id")
    private int matchId;
    /**
     * This is a primitive int, so a missing status reads as 0, and isLive, isUpcoming and
     * isCompleted all return false for it.
     */
    private int status;
    /**
     * These initialisers supply defaults when the JSON omits a key; an explicit JSON null still
     * overwrites them, which is why every getter goes through text.
     */
    @SerializedName("short_title")
    private String shortName = "";
    private String subtitle = "";
    @SerializedName("status_note")
    private String statusNote = "";
    @SerializedName("date_start")
    private String dateStart = "";
    @SerializedName("competition")
    private EntitySeriesModel competitionModel = new EntitySeriesModel();
    @SerializedName("teama")
    private Team homeTeam = new Team();
    @SerializedName("teamb")
    private Team awayTeam = new Team();
    @SerializedName("venue")
    private Venue venueModel = new Venue();
    private Toss toss = new Toss();

    /**
     * The single null-to-empty conversion for strings across this package.
     */
    static String text(String s) {
        return s == null ? "" : s;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getStatus() {
        return status;
    }

    public boolean isLive() {
        return status == 3;
    }

    public boolean isUpcoming() {
        return status == 1;
    }

    public boolean isCompleted() {
        return status == 2;
    }

    public String getShortName() {
        return text(shortName);
    }

    public String getSubtitle() {
        return text(subtitle);
    }

    public String getStatusNote() {
        return text(statusNote);
    }

    /** The start time (sent in UTC) in Indian time, in the given pattern. */
    public String getDateStart(String pattern) {
        // The stored string must follow yyyy-MM-dd HH:mm:ss for the conversion to read it; the
        // output form is whatever pattern the caller passes.
        return DateUtils.convertUtcToKolkata(text(dateStart), "yyyy-MM-dd HH:mm:ss", pattern);
    }

    public EntitySeriesModel getCompetitionModel() {
        return competitionModel == null ? new EntitySeriesModel() : competitionModel;
    }

    public Team getHomeTeam() {
        return homeTeam == null ? new Team() : homeTeam;
    }

    public Team getAwayTeam() {
        return awayTeam == null ? new Team() : awayTeam;
    }

    public Venue getVenueModel() {
        return venueModel == null ? new Venue() : venueModel;
    }

    public Toss getToss() {
        return toss == null ? new Toss() : toss;
    }

    /**
     * One side of the match: the JSON key teama fills homeTeam and teamb fills awayTeam. The score
     * and overs are kept as strings.
     */
    public static class Team implements Serializable {
        @SerializedName("team_id")
        private int teamId;
        private String name;
        @SerializedName("short_name")
        private String shortName;
        @SerializedName("logo_url")
        private String logoUrl;
        private String scores;
        @SerializedName("scores_full")
        private String scoresFull;
        private String overs;

        public String getName() {
            return text(name);
        }

        public String getShortName() {
            return text(shortName);
        }

        public String getLogoUrl() {
            return text(logoUrl);
        }

        public String getScores() {
            return text(scores);
        }

        /** "*" marks the side batting now. */
        public String getScoresFull() {
            return text(scoresFull);
        }

        public String getOvers() {
            return text(overs);
        }
    }

    /**
     * A venue name and location, each an empty string when absent.
     */
    public static class Venue implements Serializable {
        private String name;
        private String location;

        public String getName() {
            return text(name);
        }

        public String getLocation() {
            return text(location);
        }
    }

    public static class Toss implements Serializable {
        private String text;

        public String getText() {
            return EntityMatchModel.text(text);
        }
    }
}
