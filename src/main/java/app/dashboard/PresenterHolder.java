package app.dashboard;

import app.adapters.HomeSliderAdapter;

/**
 * Hands the home fragment to HomeSliderAdapter as its slider listener.
 */
public class PresenterHolder implements HomeSliderAdapter.HomeSliderListener
{
    public final DashboardHomeFragment presenter;
    public PresenterHolder(DashboardHomeFragment presenter)
    {
        this.presenter = presenter;
    }
}
