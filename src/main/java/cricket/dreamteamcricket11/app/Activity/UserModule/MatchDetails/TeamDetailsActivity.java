/*
 * Lists the players of one of a match's two teams, picked by a two-tab TabLayout. init reads the
 * squad, the home and away player lists and the starting position from the intent, pads the squad
 * to two teams, adds one tab per team and fills the list. Each tab change stores the new position
 * and either rebuilds the title and adapter directly or, when needsAdReload is set, first requests
 * an interstitial with a CategoryItemListener. Banner ads and the pull-to-refresh listener hand
 * their events to TeamDetailsCallback objects with indexes 0 to 2.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.tabs.TabLayout;

import app.adapters.TeamPlayerAdapter;
import ads.AdManager;
import app.base.BaseActivity;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityPlayerModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntitySquadModel;
import cricket.dreamteamcricket11.app.R;
import listeners.CategoryItemListener;
import presenters.TeamDetailsCallback;
import app.upload.UiAction;

import java.util.ArrayList;

public class TeamDetailsActivity extends BaseActivity {

    /**
     * Position of the first tab, used when the intent carries no selectedPosition.
     */
    public static final int DEFAULT_TAB_INDEX = 0;
    public ImageView backIcon;
    public TextView titleText;
    public RecyclerView playerList;
    public EntitySquadModel squad;
    public TabLayout tabLayout;
    /**
     * 0 picks the first team and the home list; any other value picks the second team and the away
     * list.
     */
    public int selectedPosition = DEFAULT_TAB_INDEX;
    public ArrayList<EntityPlayerModel> homeTeamPlayers = new ArrayList<>();
    public ArrayList<EntityPlayerModel> awayTeamPlayers = new ArrayList<>();

    public MaxAdView topAdView;
    public MaxAdView bottomAdView;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Starts false and this class never sets it, so tab changes rebuild the list at once unless
     * other code sets it.
     */
    public boolean needsAdReload = false;

    @Override
    public void onViewReady() {
        setClickEvent(backIcon);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Read from the TabLayout rather than the tab argument; tab 0 is the first team
                // added in init.
                selectedPosition = tabLayout.getSelectedTabPosition();
                if (needsAdReload) {
                    AdManager.getInstance().showInterstitial(activity, new CategoryItemListener(TeamDetailsActivity.this));
                } else {
                    updateTitleAndList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Runs UiAction with this activity 50 ms later on the current thread's looper, after the
        // tab listener is in place.
        new Handler().postDelayed(new UiAction(this), 50);

        refreshLayout.setOnRefreshListener(new TeamDetailsCallback(this, 2));
    }

    @Override
    public void handleClick(View view) {
        if (view == backIcon) {
            onBackPressed();
        }
    }

    @Override
    public void init() {
        refreshLayout = findViewById(R.id.TeamDetails_swipeRefreshView);
        backIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleText = findViewById(R.id.ActionBar_tvTitle);
        findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);

        AdManager.getInstance().showBanner(context, false, findViewById(R.id.TeamDetails_adsContainerTop), new TeamDetailsCallback(this, 0));
        AdManager.getInstance().showBanner(context, true, findViewById(R.id.TeamDetails_adsContainerBottom), new TeamDetailsCallback(this, 1));

        tabLayout = findViewById(R.id.TeamDetails_tbTabLayout);
        playerList = findViewById(R.id.TeamDetails_rvList);

        playerList.setHasFixedSize(true);
        playerList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(playerList.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(activity.getDrawable(R.drawable.divider));
        playerList.addItemDecoration(dividerItemDecoration);

        squad = (EntitySquadModel) getIntent().getSerializableExtra("playerListModel");
        // These replace the empty default lists with whatever the intent holds; unlike the squad
        // they are not padded.
        homeTeamPlayers = (ArrayList<EntityPlayerModel>) getIntent().getSerializableExtra("homeTeamList");
        awayTeamPlayers = (ArrayList<EntityPlayerModel>) getIntent().getSerializableExtra("awayTeamList");
        if (squad == null) {
            squad = new EntitySquadModel();
        }
        // A squad without both teams (none given, or the empty one left by a failed load) gets
        // empty teams, so the titles and tabs below read blank instead of failing.
        while (squad.getTeamList().size() < 2) {
            squad.getTeamList().add(new EntitySquadModel.Team());
        }
        // Defaults to 0. Example: with 1 and a second team titled X, the title reads X's Players
        // and the away list is shown.
        selectedPosition = getIntent().getIntExtra("selectedPosition", DEFAULT_TAB_INDEX);

        // The squad's team list has at least two entries here. Index 0 is the first tab and index
        // 1 the second.
        titleText.setText(selectedPosition == 0 ? squad.getTeamList().get(0).getTitle() + "'s Players"
                : squad.getTeamList().get(1).getTitle() + "'s Players");
        // Tabs are added in team-list order, so tab positions 0 and 1 match team indexes 0 and 1.
        tabLayout.addTab(tabLayout.newTab().setText(squad.getTeamList().get(0).getAbbr()));
        tabLayout.addTab(tabLayout.newTab().setText(squad.getTeamList().get(1).getAbbr()));
        // Sets the title once more the same way and attaches the first adapter.
        updateTitleAndList();
    }

    @Override
    public void onRefreshComplete() {}

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_details;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public int getRefreshLayoutId() {
        // Returns 0 instead of a layout id; the swipe layout is found in init and wired in
        // onViewReady here.
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (topAdView != null) {
            topAdView.destroy();
        }
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
    }

    public final void updateTitleAndList() {
        titleText.setText(selectedPosition == 0 ? squad.getTeamList().get(0).getTitle() + "'s Players"
                : squad.getTeamList().get(1).getTitle() + "'s Players");
        // The anonymous click listener overrides nothing, so the interface has no abstract methods
        // and this listener adds no click behavior.
        TeamPlayerAdapter teamPlayerAdapter = new TeamPlayerAdapter(context,
                selectedPosition == 0 ? homeTeamPlayers : awayTeamPlayers,
                new TeamPlayerAdapter.TeamPlayerClickListener() {
                });
        playerList.setAdapter(teamPlayerAdapter);
    }
}
