package app.dashboard;

import ads.CustomDialogs;

/**
 * Gives DialogHelper the More fragment as its feedback source. The field named activity holds that
 * fragment.
 */
public class FeedbackPresenterHolder implements CustomDialogs.FeedbackSource
{
    public final DashboardMoreFragment activity;

    public FeedbackPresenterHolder(DashboardMoreFragment more)
    {
        this.activity = more;
    }
}
