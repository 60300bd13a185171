/*
 * Resumes a live scoreboard request after a token refresh by calling fetchMatchDetails with the
 * owner's id and callback. Refresh errors are forwarded unchanged to that callback.
 */
package app.api;

public class MatchDetailsRetry implements MatchRepository.RefreshListener {
    public final MatchDetailsCallback owner;

    public MatchDetailsRetry(MatchDetailsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String message, boolean internet) {
        owner.callback.onError(message, internet);
    }

    @Override
    public void onRefreshed() {
        owner.repository.fetchMatchDetails(owner.id, owner.callback);
    }
}
