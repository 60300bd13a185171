/*
 * After a token refresh, calls fetchMatchList again with the owner's id and callback; a refresh
 * error is forwarded to that callback unchanged.
 */
package app.api;

public class SeriesMatchesRetry implements MatchRepository.RefreshListener {
    public final SeriesMatchesCallback owner;

    public SeriesMatchesRetry(SeriesMatchesCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String message, boolean internet) {
        owner.callback.onError(message, internet);
    }

    @Override
    public void onRefreshed() {
        owner.repository.fetchMatchList(owner.id, owner.callback);
    }
}
