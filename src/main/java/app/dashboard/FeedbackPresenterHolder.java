package app.dashboard;

import ads.CustomDialogs;

/**
 * Gives the contact popup's listeners the More fragment as their feedback source.
 */
public class FeedbackPresenterHolder implements CustomDialogs.FeedbackSource
{
    public final DashboardMoreFragment fragment;

    public FeedbackPresenterHolder(DashboardMoreFragment more)
    {
        this.fragment = more;
    }
}
