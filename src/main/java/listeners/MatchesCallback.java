package listeners;

import java.util.ArrayList;

import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;

/**
 * Result of a match list request: an error (message and flag), or the matches with the number of
 * live ones among them. a/b are the short names of the same two methods.
 */
public interface MatchesCallback {

    default void onError(String message, boolean flag) { a(message, flag); }

    default void a(String message, boolean flag) { onError(message, flag); }

    default void onMatchesLoaded(ArrayList<EntityMatchModel> matchList, int liveCount) { b(matchList, liveCount); }

    default void b(ArrayList<EntityMatchModel> matchList, int liveCount) { onMatchesLoaded(matchList, liveCount); }
}
