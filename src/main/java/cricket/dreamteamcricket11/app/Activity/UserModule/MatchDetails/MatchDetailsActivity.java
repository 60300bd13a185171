/*
 * Shows one match's details under tabs chosen by its state: a live match gets live feed,
 * scorecard, info and commentary, an upcoming one gets info only, and any other gets info and
 * scorecard. init reads the match from intent extras, sets up two banners and the tabs, shows
 * progress and posts three DelayedTasks at 2, 4 and 6 seconds. It then fetches the squad for an
 * upcoming match or the scoreboard otherwise. selectInitialFragment builds the tab fragments and
 * shows the first, and loadMatchDetails fetches details either directly or after a token request.
 * The screen stays on while the activity is resumed.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.tabs.TabLayout;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchDetailsModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityScoreboardModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntitySquadModel;
import cricket.dreamteamcricket11.app.R;

import ads.AdManager;
import app.api.MatchRepository;
import app.api.TokenSaveCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import listeners.CategoryItemListener;
import app.matchdetails.CommentaryFragment;
import app.matchdetails.LiveLineFragment;
import app.matchdetails.MatchDetailsInfoFragment;
import app.matchdetails.MatchDetailsScoreboardFragment;
import matches.DelayedTask;
import matches.MatchDetailsAdCallbacks;
import matches.ScoreboardCallback;
import matches.SquadCallback;
import config.ApiEndpoints;

public class MatchDetailsActivity extends BaseActivity {

    public ImageView leftIcon;
    public TextView titleView;
    public TabLayout tabLayout;

    public LiveLineFragment liveFeedFragment;
    public MatchDetailsInfoFragment infoFragment;
    public CommentaryFragment commentaryFragment;
    public MatchDetailsScoreboardFragment scoreCardFragment;
    /**
     * Each banner view is destroyed in onDestroy when set.
     */
    public MaxAdView topAdView;
    public MaxAdView bottomAdView;

    /**
     * Models from the intent; init replaces a missing one with an empty model, so later calls see
     * no null.
     */
    public EntityMatchDetailsModel matchDetails;
    /**
     * squad and scoreboard are set through setSquad and setScoreboard, which swap null for an
     * empty model.
     */
    public EntitySquadModel squad;
    public EntityMatchModel match;
    public EntityScoreboardModel scoreboard;
    /**
     * Id for the top banner's callbacks; the bottom banner uses 1.
     */
    public static final int DEFAULT_ID = 0;

    @SuppressLint("SetTextI18n")
    @Override
    public void init() {
        leftIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleView = findViewById(R.id.ActionBar_tvTitle);
        findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);
        // The top banner passes false and id 0, and the bottom one passes true and id 1, so the
        // two callbacks are told apart.
        AdManager.getInstance().showBanner(context, false,
                findViewById(R.id.MatchDetails_adsContainerTop),
                new MatchDetailsAdCallbacks(this, DEFAULT_ID));

        AdManager.getInstance().showBanner(context, true,
                findViewById(R.id.MatchDetails_adsContainerBottom),
                new MatchDetailsAdCallbacks(this, 1));
        tabLayout = findViewById(R.id.MatchDetails_tbTabLayout);

        matchDetails = (EntityMatchDetailsModel) getIntent().getSerializableExtra(
                "matchDetailsModel");
        match = (EntityMatchModel) getIntent().getSerializableExtra("matchModel");
        if (matchDetails == null) {
            matchDetails = new EntityMatchDetailsModel();
        }
        if (match == null) {
            match = new EntityMatchModel();
        }
        titleView.setText(match.getShortName());

        // Only the first tab added is selected, because the tab count is 0 just then. Positions
        // differ by state: info is at 2 when live but at 0 otherwise, while scorecard is at 1 in
        // both the live and finished layouts.
        if (match.isLive()) {
            tabLayout.addTab(
                    tabLayout.newTab().setText(context.getResources().getString(R.string.live_feed)),
                    tabLayout.getTabCount() == 0);
            tabLayout.addTab(
                    tabLayout.newTab().setText(context.getResources().getString(R.string.score_card)),
                    tabLayout.getTabCount() == 0);
            tabLayout.addTab(
                    tabLayout.newTab().setText(context.getResources().getString(R.string.info)),
                    tabLayout.getTabCount() == 0);
            tabLayout.addTab(
                    tabLayout.newTab().setText(context.getResources().getString(R.string.commentry)),
                    tabLayout.getTabCount() == 0);
        } else if (match.isUpcoming()) {
            tabLayout.addTab(
                    tabLayout.newTab().setText(context.getResources().getString(R.string.info)),
                    tabLayout.getTabCount() == 0);
        } else {
            tabLayout.addTab(
                    tabLayout.newTab().setText(context.getResources().getString(R.string.info)),
                    tabLayout.getTabCount() == 0);
            tabLayout.addTab(
                    tabLayout.newTab().setText(context.getResources().getString(R.string.score_card)),
                    tabLayout.getTabCount() == 0);
        }

        int matchId = getMatch().getMatchId();

        // Progress is shown before the fetch; the three tasks carry ids 0, 1 and 2 and run 2, 4
        // and 6 seconds later, however long the fetch takes.
        showProgress();
        new Handler().postDelayed(new DelayedTask(this, 0), 2000);
        new Handler().postDelayed(new DelayedTask(this, 1), 4000);
        new Handler().postDelayed(new DelayedTask(this, 2), 6000);

        // An upcoming match asks for its squad; live and finished matches ask for the scoreboard,
        // and that callback also gets the match id.
        if (getMatch().isUpcoming()) {
            ApplicationClass.getMatchRepository().fetchSquad(matchId, new SquadCallback(this));
        } else {
            ApplicationClass.getMatchRepository().fetchScoreboard(matchId,
                    new ScoreboardCallback(this, matchId));
        }
    }

    /**
     * Fields that a branch does not create keep what they held; for an upcoming match only
     * infoFragment is set.
     */
    public static void selectInitialFragment(MatchDetailsActivity activity) {
        BaseFragment initialFrag = null;

        if (activity.getMatch().isLive()) {
            activity.liveFeedFragment = new LiveLineFragment();
            activity.infoFragment = new MatchDetailsInfoFragment();
            activity.scoreCardFragment = new MatchDetailsScoreboardFragment();
            activity.commentaryFragment = new CommentaryFragment();
            initialFrag = activity.liveFeedFragment;
        } else if (activity.getMatch().isUpcoming()) {
            // Chained assignment: infoFragment and the shown fragment are the same instance.
            initialFrag = activity.infoFragment = new MatchDetailsInfoFragment();
        } else {
            activity.infoFragment = new MatchDetailsInfoFragment();
            activity.scoreCardFragment = new MatchDetailsScoreboardFragment();
            activity.commentaryFragment = new CommentaryFragment();
            initialFrag = activity.infoFragment;
        }

        activity.showFragment(initialFrag);
    }

    /**
     * A null fragment is ignored; otherwise it replaces the frame's content with an asynchronous
     * commit.
     */
    public final void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager manager = getSupportFragmentManager();
            manager.beginTransaction().replace(R.id.MatchDetails_frameLayout, fragment).commit();
        }
    }

    public void loadMatchDetails(MatchDetailsCallback callback) {
        // Status 3 (live) goes straight to fetchMatchDetails; any other status first requests a token.
        if (getMatch().getStatus() == 3) {
            // On the live path the repository's result reaches callback through LiveMatchCallback.
            showProgress();
            ApplicationClass.getMatchRepository().fetchMatchDetails(getMatch().getMatchId(),
                    new LiveMatchCallback(this, callback));
        } else {
            fetchWithToken(true, callback);
        }
    }

    /**
     * With showLoader true progress is shown; with false it only logs. The authenticate call is
     * enqueued, so this returns at once, and its response goes to a TokenSaveCallback holding the
     * repository and a TokenCallback that wraps callback.
     */
    public void fetchWithToken(boolean showLoader, MatchDetailsCallback callback) {
        if (showLoader) {
            showProgress();
        } else {
            Log.d("AndroidRun", "timer start");
        }

        MatchRepository repository = ApplicationClass.getMatchRepository();
        TokenCallback tokenCallback = new TokenCallback(this, callback);
        repository.api.authenticate(ApiEndpoints.ACCESS_KEY, ApiEndpoints.SECRET_KEY, 1)
                .enqueue(new TokenSaveCallback(repository, tokenCallback));
    }

    @Override
    public void onViewReady() {
        setClickEvent(leftIcon);
        // Only one of the three tab callbacks acts: it shows an interstitial, after which
        // CategoryItemListener shows the selected tab's fragment.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AdManager.getInstance().showInterstitial(activity,
                        new CategoryItemListener(MatchDetailsActivity.this));
            }
        });
    }

    @Override
    public void handleClick(View v) {
        if (v == leftIcon) {
            // The back arrow in the action bar behaves as the system back.
            onBackPressed();
        }
    }

    @Override
    public int getRefreshLayoutId() {
        return 0;
    }

    @Override
    public void onRefreshComplete() {
        // No refresh on match details screen
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_details;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        // super runs first, then each banner view that was set is destroyed.
        super.onDestroy();
        if (topAdView != null) {
            topAdView.destroy();
        }
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keep-screen-on is cleared when the activity leaves the foreground and set again in
        // onResume, so it only holds while the screen is visible.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * When match is null this returns a new empty model on each call, so changes made to it are
     * lost.
     */
    public EntityMatchModel getMatch() {
        return match != null ? match : new EntityMatchModel();
    }

    public void setScoreboard(EntityScoreboardModel entityScoreboardModel) {
        // null becomes an empty model, so readers of scoreboard need no null check after this
        // runs.
        scoreboard = entityScoreboardModel != null ? entityScoreboardModel : new EntityScoreboardModel();
    }

    public void setSquad(EntitySquadModel entitySquadModel) {
        squad = entitySquadModel != null ? entitySquadModel : new EntitySquadModel();
    }

    /**
     * Callback handed to loadMatchDetails and fetchWithToken, where LiveMatchCallback or
     * TokenCallback wraps it.
     */
    public interface MatchDetailsCallback {
        void onLoaded();
    }
}
