/*
 * Once the token is refreshed, calls fetchScoreboard again with the owner's id and callback;
 * refresh errors reach that callback unchanged.
 */
package app.api;

public class ScoreboardRetry implements MatchRepository.RefreshListener {
    public final ScoreboardCallback owner;

    public ScoreboardRetry(ScoreboardCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String message, boolean internet) {
        owner.callback.onError(message, internet);
    }

    @Override
    public void onRefreshed() {
        owner.repository.fetchScoreboard(owner.id, owner.callback);
    }
}
