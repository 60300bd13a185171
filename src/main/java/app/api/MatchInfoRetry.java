/*
 * After a token refresh, repeats fetchMatch with the owner's id and callback; a refresh error goes
 * to that callback as received.
 */
package app.api;

public class MatchInfoRetry implements MatchRepository.RefreshListener {
    public final MatchInfoCallback owner;

    public MatchInfoRetry(MatchInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String message, boolean internet) {
        owner.callback.onError(message, internet);
    }

    @Override
    public void onRefreshed() {
        owner.repository.fetchMatch(owner.id, owner.callback);
    }
}
