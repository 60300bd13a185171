package listeners;

import java.util.ArrayList;

import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;

/**
 * Result of a match list request: an error (message and flag), or the matches with the number of
 * live ones among them.
 */
public interface MatchesCallback {

    default void onError(String message, boolean flag) { }

    void onMatchesLoaded(ArrayList<EntityMatchModel> matchList, int liveCount);
}
