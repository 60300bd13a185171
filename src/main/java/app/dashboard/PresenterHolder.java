/*
 * Gives the home slider adapter the home fragment as its listener. It overrides no methods itself.
 */
package app.dashboard;

import app.adapters.HomeSliderAdapter;

public class PresenterHolder implements HomeSliderAdapter.HomeSliderListener
{
    public final DashboardHomeFragment fragment;
    public PresenterHolder(DashboardHomeFragment fragment)
    {
        this.fragment = fragment;
    }
}
