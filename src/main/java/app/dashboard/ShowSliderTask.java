/*
 * Reveals the home slider. It shows the slider layout, hides and stops the shimmer placeholder,
 * and scrolls the page back to the top.
 */
package app.dashboard;

import android.view.View;

public class ShowSliderTask implements Runnable
{
    public final DashboardHomeFragment fragment;
    public ShowSliderTask(DashboardHomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        fragment.sliderLayout.setVisibility(View.VISIBLE);
        fragment.shimmerLayout.setVisibility(View.GONE);
        fragment.shimmerLayout.stopShimmer();
        fragment.scrollLayout.smoothScrollTo(0, 0);
    }
}
