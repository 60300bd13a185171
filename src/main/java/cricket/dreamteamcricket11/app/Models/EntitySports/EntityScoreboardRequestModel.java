/*
 * Envelope for the live call: the "response" object becomes an EntityMatchDetailsModel and is
 * returned as is, so callers must handle null.
 */
package cricket.dreamteamcricket11.app.Models.EntitySports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The v2/matches/{id}/live answer. */
public class EntityScoreboardRequestModel implements Serializable {
    private String status;
    @SerializedName("response")
    private EntityMatchDetailsModel matchModel;

    public EntityMatchDetailsModel getMatchModel() {
        return matchModel;
    }
}
