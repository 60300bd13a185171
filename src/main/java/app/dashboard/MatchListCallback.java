/*
 * Builds the home slider from loaded matches and banners. On success it sets the match badge from
 * liveCount and keeps at most the first seven matches. It then fetches the banners category and
 * inserts the banners among those matches before calling DashboardHomeFragment.setupSlider. On a
 * match error it still fetches banners and builds a slider from banners alone. If the banner
 * request fails or returns nothing, setupSlider is not called from here.
 */
package app.dashboard;

import listener.ApiCallback;
import listeners.MatchesCallback;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;

import java.util.ArrayList;

public class MatchListCallback implements MatchesCallback
{
    public final DashboardHomeFragment fragment;

    public MatchListCallback(DashboardHomeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onMatchesLoaded(ArrayList<EntityMatchModel> matchList, int liveCount)
    {
        // The banner callback below captures this list and adds to it later, so setupSlider
        // receives the kept matches with the banners mixed in.
        ArrayList<Object> sliderList = new ArrayList<>();

        ((DashboardActivity) fragment.context).updateMatchBadge(liveCount);
        // Caps the slider at seven matches: ten matches keep the first seven, while five keep all
        // five.
        if (matchList.size() > 7)
        {
            int counter = 0;
            for (EntityMatchModel match : matchList)
            {
                if (counter < 7) sliderList.add(match);
                else break;
                counter++;
            }
        }
        else sliderList.addAll(matchList);

        // setupSlider runs only from the banner success path. The error and no-result handlers do
        // nothing.
        ApplicationClass.getContentRepository().getCategories(fragment.activity, false, "banners", new ApiCallback()
        {
            @Override
            public void onSuccess(Object object)
            {
                ArrayList<?> bannerList = (ArrayList<?>) object;

                // banners go between the matches, at every other position
                int position = 1;
                for (int i = 0; i < bannerList.size(); i++)
                {
                    // Math.min keeps the index in range once the matches run out. With 2 matches
                    // and 3 banners, inserts go at 1, then 3, then min(5, 4) = 4, giving match,
                    // banner, match, banner, banner.
                    sliderList.add(Math.min(position, sliderList.size()), bannerList.get(i));
                    position = position + 2;
                }
                DashboardHomeFragment.setupSlider(fragment, sliderList);
            }

            @Override
            public void onError(String message, boolean showDialog)
            {

            }

            @Override
            public void onNoResult()
            {

            }
        });
    }

    @Override
    public void onError(String message, boolean isRetry)
    {
        ApplicationClass.getContentRepository().getCategories(fragment.activity, false, "banners", new ApiCallback()
        {
            @Override
            public void onSuccess(Object object)
            {
                ArrayList<?> bannerList = (ArrayList<?>) object;
                ArrayList<Object> sliderList = new ArrayList<>();

                int position = 1;
                for (int i = 0; i < bannerList.size(); i++)
                {
                    // With no matches the list starts empty, so every insert clamps to the end:
                    // min(1, 0) = 0, then min(3, 1) = 1, then min(5, 2) = 2. The banners keep
                    // their original order.
                    sliderList.add(Math.min(position, sliderList.size()), bannerList.get(i));
                    position = position + 2;
                }
                DashboardHomeFragment.setupSlider(fragment, sliderList);
            }

            @Override
            public void onError(String message, boolean showDialog)
            {

            }

            @Override
            public void onNoResult()
            {

            }
        });
    }
}
