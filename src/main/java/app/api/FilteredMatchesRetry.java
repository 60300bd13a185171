/*
 * Bridges a token refresh back to the date-range fetch. A refresh error goes straight to the
 * original MatchesCallback, and a completed refresh repeats fetchMatches with the owner's liveOnly
 * flag and callback.
 */
package app.api;

public class FilteredMatchesRetry implements MatchRepository.RefreshListener {
    public final FilteredMatchesCallback owner;

    public FilteredMatchesRetry(FilteredMatchesCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String message, boolean internet) {
        owner.callback.onError(message, internet);
    }

    @Override
    public void onRefreshed() {
        owner.repository.fetchMatches(owner.liveOnly, owner.callback);
    }
}
