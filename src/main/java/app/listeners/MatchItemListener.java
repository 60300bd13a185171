package app.listeners;

import app.adapters.LiveMatchAdapter;
import app.adapters.MatchListAdapter;
import app.dashboard.DashboardMatchFragment;
import app.dashboard.MatchLoadCallback;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;

/**
 * Row click listener of the Matches tab lists: a tapped match opens through the fragment.
 */
public final class MatchItemListener implements LiveMatchAdapter.LiveMatchListener, MatchListAdapter.MatchClickListener
{
    public final MatchLoadCallback target;

    public MatchItemListener(MatchLoadCallback target)
    {
        this.target = target;
    }

    @Override
    public void onMatchClick(EntityMatchModel match)
    {
        DashboardMatchFragment.openMatchDetails(target.owner, match);
    }
}
