/*
 * Envelope for match-list calls: Gson fills response.items, and getMatchList flattens the nesting.
 * It returns a detached empty list when response or items is missing.
 */
package cricket.dreamteamcricket11.app.Models.EntitySports;

import java.io.Serializable;
import java.util.ArrayList;

/** A match list answer (v2/matches, v2/competitions/{id}/matches/): {"response": {"items": [...]}}. */
public class EntityMatchRequestModel implements Serializable {
    private String status;
    private Items response;

    public ArrayList<EntityMatchModel> getMatchList() {
        return response == null || response.items == null ? new ArrayList<EntityMatchModel>() : response.items;
    }

    static class Items implements Serializable {
        ArrayList<EntityMatchModel> items;
        /**
         * The field name matches the JSON key total_items, so it binds without an annotation.
         */
        int total_items;
    }
}
