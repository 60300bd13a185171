/*
 * Envelope for the match-info call: Gson fills matchModel from the "response" key, and the getter
 * returns it unchanged, so it may be null.
 */
package cricket.dreamteamcricket11.app.Models.EntitySports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The v2/matches/{id}/info answer. */
public class EntityMatchInfoModelRequestModel implements Serializable {
    private String status;
    @SerializedName("response")
    private EntityMatchModel matchModel;

    public EntityMatchModel getMatchModel() {
        return matchModel;
    }
}
