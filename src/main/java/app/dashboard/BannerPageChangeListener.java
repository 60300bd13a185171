/*
 * Turns page selections of a looping banner pager into a dot index for DashboardHomeFragment. A
 * one-element counter array, shared with the caller, tracks how many full passes over the banner
 * list have been made.
 */
package app.dashboard;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class BannerPageChangeListener implements ViewPager.OnPageChangeListener
{
    public final DashboardHomeFragment fragment;
    public final int[] positionCounter;public final ArrayList banners;

    public BannerPageChangeListener(DashboardHomeFragment fragment, int[] positionCounter, ArrayList banners)
    {
        this.fragment = fragment;
        this.positionCounter = positionCounter;
        this.banners = banners;
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position)
    {
        // map the looping page index back onto the banner list
        position = position % 100 - 1;
        // With 3 banners and the counter at 0, page 104 gives 104 % 100 - 1 = 3. That equals the
        // size, so the counter becomes 1 and the dot index is 3 - 3 = 0.
        if (position - (banners.size()*(positionCounter[0])) == banners.size())
            positionCounter[0]++;
        position = position-(banners.size()*(positionCounter[0]));
        fragment.updateDots(position, banners.size());
    }
}
