package app.adapters;

import android.view.View;

import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;

/**
 * Both type values call onMatchClick with the same match, so type does not change the outcome.
 */
public final class MatchClickListener implements View.OnClickListener {
    public final int type;
    public final MatchListAdapter adapter;
    public final EntityMatchModel match;

    public MatchClickListener(MatchListAdapter matchListAdapter, EntityMatchModel entityMatchModel, int i) {
        this.type = i;
        this.adapter = matchListAdapter;
        this.match = entityMatchModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.adapter.listener.onMatchClick(this.match);
                return;
            default:
                this.adapter.listener.onMatchClick(this.match);
                return;
        }
    }
}
