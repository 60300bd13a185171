/*
 * Click handler for one match row that passes the match it was built with to the adapter's
 * listener.
 */
package app.adapters;

import android.view.View;

import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;

/**
 * Both type values call onMatchClick with the same match, so type does not change the outcome.
 */
public final class MatchRowClickListener implements View.OnClickListener {
    public final int type;
    public final MatchListAdapter adapter;
    public final EntityMatchModel match;

    /**
     * The match is fixed at construction, so each row needs its own instance.
     */
    public MatchRowClickListener(MatchListAdapter adapter, EntityMatchModel match, int type) {
        this.type = type;
        this.adapter = adapter;
        this.match = match;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The listener is read from the adapter at each click rather than captured at
                // construction, so whichever listener the adapter holds then is the one called.
                this.adapter.listener.onMatchClick(this.match);
                return;
            default:
                this.adapter.listener.onMatchClick(this.match);
                return;
        }
    }
}
