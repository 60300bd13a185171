/*
 * Envelope for the squads call: the "response" object becomes an EntitySquadModel and is returned
 * as parsed, so it may be null.
 */
package cricket.dreamteamcricket11.app.Models.EntitySports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The v2/matches/{id}/squads answer. */
public class EntityTeamSquadRequestModel implements Serializable {
    private String status;
    @SerializedName("response")
    private EntitySquadModel dataModel;

    public EntitySquadModel getDataModel() {
        return dataModel;
    }
}
