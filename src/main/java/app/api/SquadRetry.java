/*
 * Repeats fetchSquad with the owner's id and callback once the token is refreshed; refresh errors
 * pass through unchanged.
 */
package app.api;

public class SquadRetry implements MatchRepository.RefreshListener {
    public final SquadCallback owner;

    public SquadRetry(SquadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String message, boolean internet) {
        owner.callback.onError(message, internet);
    }

    @Override
    public void onRefreshed() {
        owner.repository.fetchSquad(owner.id, owner.callback);
    }
}
