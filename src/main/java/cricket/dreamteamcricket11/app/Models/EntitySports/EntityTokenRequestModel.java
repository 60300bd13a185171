/*
 * Envelope for the auth call: Gson maps "response" into an EntityTokenModel, and getDataModel
 * returns it without a null check.
 */
package cricket.dreamteamcricket11.app.Models.EntitySports;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The v2/auth answer: {"status": ..., "response": {"token": ...}}. */
public class EntityTokenRequestModel implements Serializable {
    private String status;
    @SerializedName("response")
    private EntityTokenModel dataModel;

    public EntityTokenModel getDataModel() {
        return dataModel;
    }
}
