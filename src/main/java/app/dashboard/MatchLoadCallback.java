package app.dashboard;

import listeners.MatchesCallback;

/**
 * The Matches tab's list callbacks (live, upcoming, completed). Each keeps the fragment it loads
 * for, which UiAction and the row click listener reach through owner.
 */
public abstract class MatchLoadCallback implements MatchesCallback
{
    public final DashboardMatchFragment owner;

    public MatchLoadCallback(DashboardMatchFragment owner)
    {
        this.owner = owner;
    }
}
