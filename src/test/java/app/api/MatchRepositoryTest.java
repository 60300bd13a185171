/*
 * Robolectric tests of MatchRepository against the local server. The first starts with no stored
 * token; the match request still ends with one live match and its venue, and a token is now
 * stored. The second gets a token first through TokenSaveCallback, then loads match details and
 * the squad in turn, and checks players, commentary and team data. Each request waits for its
 * answer before the next, so the results indexes stay fixed.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseApplication;
import config.ApiEndpoints;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchDetailsModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntitySquadModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityTokenModel;
import listener.ApiCallback;
import listeners.MatchesCallback;
import preferences.AppPreferences;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MatchRepositoryTest {
    private final List<Object> results = new ArrayList<>();
    private MatchRepository repository;

    @Before
    public void setUp() throws Exception {
        ServerSupport.start();
        AppPreferences.instance = null; // bind the preferences to this test's application
        ApplicationClass.getPreferenceManager();
        repository = ApplicationClass.getMatchRepository();
    }

    private <T> ApiCallback<T> collect() {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T data) { results.add(data); }

            @Override
            public void onError(String message, boolean flag) { results.add("error: " + message); }
        };
    }

    @Test
    public void unauthorizedRequestGetsATokenAndIsRepeated() throws Exception {
        // The token starts empty, so the first match request is sent without one.
        assertEquals("", ApplicationClass.getPreferenceManager().getToken());
        repository.fetchMatches(true, new MatchesCallback() {
            @Override
            public void onMatchesLoaded(ArrayList<EntityMatchModel> matchList, int liveCount) {
                results.add(matchList);
                results.add(liveCount);
            }
        });
        ServerSupport.await(() -> !results.isEmpty());
        ArrayList<EntityMatchModel> matches = (ArrayList<EntityMatchModel>) results.get(0);
        assertEquals(1, matches.size());
        assertEquals(1, results.get(1));
        assertTrue(matches.get(0).isLive());
        assertEquals("Perth Stadium", matches.get(0).getVenueModel().getName());
        // Reading storage directly shows that a token was saved along the way.
        assertFalse(AppPreferences.storage.getString("Token").isEmpty());
    }

    @Test
    public void matchDetailsAndSquadComeWithTheirPlayers() throws Exception {
        // as MatchDetailsActivity asks for a token
        repository.api.authenticate(ApiEndpoints.ACCESS_KEY, ApiEndpoints.SECRET_KEY, 1)
                .enqueue(new TokenSaveCallback(repository, this.<EntityTokenModel>collect()));
        // The stored token must equal the one in the model the callback forwarded.
        ServerSupport.await(() -> !results.isEmpty());
        assertEquals(ApplicationClass.getPreferenceManager().getToken(), ((EntityTokenModel) results.get(0)).getToken());

        repository.fetchMatchDetails(1, this.<EntityMatchDetailsModel>collect());
        // After this wait, results holds the token, the details and then the squad at 0, 1 and 2.
        ServerSupport.await(() -> results.size() == 2);
        repository.fetchSquad(1, this.<EntitySquadModel>collect());
        ServerSupport.await(() -> results.size() == 3);
        EntityMatchDetailsModel live = (EntityMatchDetailsModel) results.get(1);
        assertEquals("Rishabh Pant", live.getBatsmenList().get(0).getName());
        // The player is looked up by id within the match details rather than by position.
        assertEquals("Jasprit Bumrah", live.getPlayerById(106).getTitle());
        assertEquals(2, live.getCommentaries().get(2).getBats().size());
        EntitySquadModel squad = (EntitySquadModel) results.get(2);
        assertEquals("IND", squad.getTeamList().get(1).getAbbr());
        assertEquals("Wicket Keeper", squad.getAwayTeamList().get(3).getPlayerTypeString());
    }
}
