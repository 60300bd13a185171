/*
 * Gson model of a competition: its id, title, and start and end dates. The dates are reformatted
 * on request through DateUtils from the API's yyyy-MM-dd form into the caller's pattern, with null
 * strings treated as empty first.
 */
package cricket.dreamteamcricket11.app.Models.EntitySports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.base.DateUtils;

/** A competition (series) of the cricket-data API; also the "competition" of a match. */
public class EntitySeriesModel implements Serializable {
    /**
     * The annotations rename the JSON keys cid, title, datestart and dateend to id, name,
     * startDate and endDate.
     */
    @SerializedName("cid")
    private int id;
    @SerializedName("title")
    private String name = "";
    @SerializedName("datestart")
    private String startDate = "";
    @SerializedName("dateend")
    private String endDate = "";

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getStartDateTime(String pattern) {
        return DateUtils.convertDateString(startDate == null ? "" : startDate, "yyyy-MM-dd", pattern);
    }

    public String getEndDateTime(String pattern) {
        return DateUtils.convertDateString(endDate == null ? "" : endDate, "yyyy-MM-dd", pattern);
    }
}
