/*
 * Runs the matches screen with live, upcoming and completed tabs. bindViews places the two
 * banners, sets up the list and swipe refresh, then loads the tab in selectedTab. A tab click sets
 * selectedTab, restyles the buttons through highlightTab and starts that tab's fetch. Each load
 * first hides the data layout and shows the empty layout. The repository callback then swaps in a
 * new adapter and shows the data only if matches came back. openMatchDetails either shows an
 * interstitial or fetches details first, depending on the match state, and every context cast
 * needs the host to be a DashboardActivity.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.AdManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.LiveMatchAdapter;
import app.adapters.MatchListAdapter;
import app.base.BaseFragment;
import app.listeners.MatchItemListener;
import app.upload.ActionTask;
import app.upload.UiAction;

import com.applovin.mediation.ads.MaxAdView;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import cricket.dreamteamcricket11.app.R;

import java.util.ArrayList;

public class DashboardMatchFragment extends BaseFragment
{
    /**
     * Active tab: 0 live, 1 upcoming, 2 completed. onClickView sets it and reloadSelectedTab reads
     * it. Any other value makes reloadSelectedTab load nothing.
     */
    public int selectedTab = 0;
    public RecyclerView matchList;
    public ImageView leftIcon;
    public TextView titleView, liveButton, upcomingButton, completedButton;
    public LinearLayout noDataLayout, dataLayout;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Set by AdViewCallback once each banner loads, and destroyed in onDestroy. Either stays null if its
     * banner never loads.
     */
    public MaxAdView topAdView,bottomAdView;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_dashboard_match;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindViews(View view, Bundle bundle)
    {
        // Slots 0 and 1 tell each AdViewCallback which field, topAdView or bottomAdView, gets the
        // banner once it loads.
        AdManager.getInstance().showBanner(context, false, view.findViewById(R.id.DashboardMatch_adsContainerTop), new AdViewCallback(this, 0));
        AdManager.getInstance().showBanner(context, true, view.findViewById(R.id.DashboardMatch_adsContainerBottom), new AdViewCallback(this, 1));

        leftIcon = view.findViewById(R.id.ActionBar_ivLeftIcon);
        titleView = view.findViewById(R.id.ActionBar_tvTitle);
        view.findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);
        titleView.setText(context.getResources().getString(R.string.matches));

        swipeRefresh = view.findViewById(R.id.DashboardMatch_swipeRefreshView);
        noDataLayout = view.findViewById(R.id.DashboardMatch_llNoDataLayout);
        dataLayout = view.findViewById(R.id.DashboardMatch_llDataLayout);
        liveButton = view.findViewById(R.id.DashboardMatch_tvBtnLive);
        completedButton = view.findViewById(R.id.DashboardMatch_tvBtnCompleted);
        upcomingButton = view.findViewById(R.id.DashboardMatch_tvBtnUpcoming);
        matchList = view.findViewById(R.id.DashboardMatch_rvList);

        // The list's size does not depend on adapter contents, so RecyclerView can skip some
        // layout passes when items change.
        matchList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        matchList.setLayoutManager(layoutManager);

        DividerItemDecoration decoration = new DividerItemDecoration(matchList.getContext(), layoutManager.getOrientation());
        // The divider drawable replaces the decoration's default divider between match rows.
        decoration.setDrawable(context.getDrawable(R.drawable.divider));
        matchList.addItemDecoration(decoration);

        // This third AdViewCallback only handles refresh, so its slot never receives a banner.
        swipeRefresh.setOnRefreshListener(new AdViewCallback(this, 2));
        // Runs after all views are bound because reloadSelectedTab touches swipeRefresh and the
        // tab buttons. On first bind selectedTab is 0, so live matches load first.
        reloadSelectedTab();
    }

    @Override
    public void setupViews()
    {
        setClickEvent(leftIcon);

        setClickEvent(liveButton);
        setClickEvent(completedButton);
        setClickEvent(upcomingButton);
    }

    @Override
    public void onClickView(View view)
    {
        // The action bar's left icon switches the host activity to its tab 0 instead of changing
        // this screen's tab.
        if (view == leftIcon) ((DashboardActivity) context).selectTab(0);
        else if (view == liveButton)
        {
            // The index is stored before loading so that a later swipe refresh reloads this same
            // tab.
            selectedTab = 0;
            highlightTab(liveButton);
            loadLiveMatches();
        }
        else if (view == upcomingButton)
        {
            selectedTab = 1;
            highlightTab(upcomingButton);
            loadUpcomingMatches();
        }
        else if (view == completedButton)
        {
            selectedTab = 2;
            highlightTab(completedButton);
            loadCompletedMatches();
        }
    }

    /**
     * Called from bindViews and on swipe refresh. It stops the refresh spinner at once, because
     * the activity's loader shows progress instead, then re-highlights and reloads the tab in
     * selectedTab.
     */
    public final void reloadSelectedTab()
    {
        swipeRefresh.setRefreshing(false);
        ((DashboardActivity) context).showLoading();
        if (selectedTab == 0)
        {
            highlightTab(liveButton);
            loadLiveMatches();
        }
        else if (selectedTab == 1)
        {
            highlightTab(upcomingButton);
            loadUpcomingMatches();
        }
        else if (selectedTab == 2)
        {
            highlightTab(completedButton);
            loadCompletedMatches();
        }
    }


    public final void loadLiveMatches()
    {
        ((DashboardActivity) context).showLoading();
        // Until results arrive the empty layout shows, so a failed load leaves the empty state in
        // place.
        dataLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);

        // Live matches come from fetchMatches(true, ...), the date-range request kept to live ones,
        // while the other two tabs query by status.
        ApplicationClass.getMatchRepository()
                .fetchMatches(true, new MatchLoadCallback(this)
                {
                    @Override
                    public void onMatchesLoaded(ArrayList<EntityMatchModel> matchList, int liveCount)
                    {
                        // Unlike the other two tabs, this success path does not hide the loader
                        // directly. It posts a UiAction built from this callback to run one second
                        // later.
                        new Handler().postDelayed(new UiAction(this), 1000);
                        if (matchList.size() > 0)
                        {
                            ((DashboardActivity) context).updateMatchBadge(matchList.size());
                            // Puts the matches into a new Object-typed list holding the same
                            // elements, which is the list type the adapter is given.
                            ArrayList<Object> isLiveList = new ArrayList<>();
                            isLiveList.addAll(matchList);

                            // this is the MatchLoadCallback, not the fragment.
                            LiveMatchAdapter matchListAdapter = new LiveMatchAdapter(context, isLiveList, new MatchItemListener(this));
                            // Qualified with the outer instance because the matchList parameter
                            // shadows the RecyclerView field of the same name.
                            DashboardMatchFragment.this.matchList.setAdapter(matchListAdapter);

                            dataLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        }
                        else
                        {
                            dataLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String message, boolean isRetry)
                    {
                        ((DashboardActivity) context).hideLoading();
                        // isRetry is passed straight through to the dialog.
                        showMessageDialog(message, isRetry);
                    }
                });
    }

    public final void loadUpcomingMatches()
    {
        dataLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);

        ((DashboardActivity) context).showLoading();
        // The status code asked for is 1 here and 2 for completed, the same numbers selectedTab
        // uses for these tabs.
        ApplicationClass.getMatchRepository()
                .fetchMatchesByStatus(1, new MatchLoadCallback(this)
                {
                    @Override
                    public void onMatchesLoaded(ArrayList<EntityMatchModel> matchList, int liveCount)
                    {
                        ((DashboardActivity) context).hideLoading();
                        if (matchList.size() > 0)
                        {
                            // ListCopier returns a new Object list with the same matches, as the
                            // live tab builds by hand.
                            ArrayList<Object> notLiveList = ListCopier.copyList(matchList);

                            MatchListAdapter matchListAdapter =
                                    new MatchListAdapter(context, notLiveList, new MatchItemListener(this));
                            DashboardMatchFragment.this.matchList.setAdapter(matchListAdapter);

                            dataLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        }
                        else
                        {
                            dataLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String message, boolean isRetry)
                    {
                        ((DashboardActivity) context).hideLoading();
                        showMessageDialog(message, isRetry);
                    }
                });
    }

    public final void loadCompletedMatches()
    {
        dataLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);

        ((DashboardActivity) context).showLoading();
        ApplicationClass.getMatchRepository()
                .fetchMatchesByStatus(2, new MatchLoadCallback(this)
                {
                    @Override
                    public void onMatchesLoaded(ArrayList<EntityMatchModel> matchList, int liveCount)
                    {
                        ((DashboardActivity) context).hideLoading();
                        if (matchList.size() > 0)
                        {
                            ArrayList<Object> completedList = ListCopier.copyList(matchList);

                            MatchListAdapter matchListAdapter =
                                    new MatchListAdapter(context, completedList, new MatchItemListener(this));
                            DashboardMatchFragment.this.matchList.setAdapter(matchListAdapter);

                            dataLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        }
                        else
                        {
                            dataLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String message, boolean isRetry)
                    {
                        ((DashboardActivity) context).hideLoading();
                        showMessageDialog(message, isRetry);
                    }
                });
    }

    /**
     * First resets all three buttons to primary-colored text on a gray fill. Then only the passed
     * button gets white text and a primary fill. A view that is none of the three leaves all three
     * reset, because the early return skips the fill.
     */
    public final void highlightTab(TextView view)
    {
        liveButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        liveButton.setBackground(context.getResources().getDrawable(R.drawable.round_gray_fill_10dp));

        upcomingButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        upcomingButton.setBackground(context.getResources().getDrawable(R.drawable.round_gray_fill_10dp));

        completedButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        completedButton.setBackground(context.getResources().getDrawable(R.drawable.round_gray_fill_10dp));

        if (view == liveButton)
        {
            liveButton.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        else if (view == completedButton)
        {
            completedButton.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        else if (view == upcomingButton)
        {
            upcomingButton.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        else return;
        view.setBackground(context.getResources().getDrawable(R.drawable.round_primary_fill_10dp));
    }

    /**
     * Static helper that takes the fragment explicitly. Because && binds tighter than ||, the
     * condition reads null OR (neither live nor completed). Those matches skip the request and go
     * straight to an interstitial carrying an ActionTask. Live or completed matches show the
     * loader and fetch details by match id. MatchDetailsLoadCallback then hides the loader on
     * success, error and no result.
     */
    public static void openMatchDetails(DashboardMatchFragment fragment, EntityMatchModel model)
    {
        if(model == null || !model.isLive() && !model.isCompleted())
        {
            AdManager.getInstance().showInterstitial(fragment.activity,new ActionTask(fragment,model));
        }
        else
        {
            ((DashboardActivity) fragment.context).showLoading();
            ApplicationClass.getMatchRepository().fetchMatchDetails(model.getMatchId(), new MatchDetailsLoadCallback(fragment,model));
        }
    }
}
