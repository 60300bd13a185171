package app.api;

public class MatchListRetry implements MatchRepository.RefreshListener {
    public final MatchListCallback owner;

    public MatchListRetry(MatchListCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String message, boolean internet) {
        owner.callback.onError(message, internet);
    }

    @Override
    public void onRefreshed() {
        // Repeats the by-status fetch with the same status and callback after the token is refreshed.
        owner.repository.fetchMatchesByStatus(owner.status, owner.callback);
    }
}
