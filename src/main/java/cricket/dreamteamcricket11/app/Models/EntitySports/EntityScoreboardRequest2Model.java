/*
 * Envelope for the scorecard call: Gson puts the "response" object into matchModel, typed as
 * EntityScoreboardModel, and the getter may return null.
 */
package cricket.dreamteamcricket11.app.Models.EntitySports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The v2/matches/{id}/scorecard answer. */
public class EntityScoreboardRequest2Model implements Serializable {
    private String status;
    @SerializedName("response")
    private EntityScoreboardModel matchModel;

    public EntityScoreboardModel getMatchModel() {
        return matchModel;
    }
}
