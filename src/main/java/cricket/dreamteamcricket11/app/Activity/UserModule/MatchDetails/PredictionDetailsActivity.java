/*
 * Shows one match prediction in two tabs, a preview and a team view, both built from the
 * MatchPredictionModel passed in the intent. init finds the views, starts top and bottom banners
 * and builds both fragments; onViewReady then taps the preview tab so the preview appears at once.
 * Later tab taps set currentTab and the tab colors, then request an interstitial with a
 * PredictionDetailsCallback carrying 0 for preview or 1 for team, instead of calling showFragment
 * directly. showFragment swaps the fragment matching currentTab into the frame, and a finished
 * refresh calls it again.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;

import ads.AdManager;
import app.base.BaseActivity;
import cricket.dreamteamcricket11.app.Models.RestApi.MatchPredictionModel;
import cricket.dreamteamcricket11.app.R;
import app.matchdetails.PredictionDetailsPreviewFragment;
import matchdetails.PredictionTeamFragment;
import presenters.PredictionDetailsCallback;

public class PredictionDetailsActivity extends BaseActivity {
    public ImageView leftIcon;
    public TextView titleText;
    public View previewTabIcon, teamTabIcon;
    public LinearLayout previewTab;
    public TextView previewTabLabel;
    public LinearLayout teamTab;
    public TextView teamTabLabel;
    public PredictionDetailsPreviewFragment previewFragment;
    public PredictionTeamFragment teamFragment;
    public MatchPredictionModel matchPrediction = new MatchPredictionModel();
    /**
     * Holds 1 for preview or 3 for team; it is 0 until init, and any value but 1 or 3 makes
     * showFragment do nothing.
     */
    public int currentTab = 0;
    /**
     * True until the first preview tap, which shows the preview without an interstitial.
     */
    public boolean firstLoad = true;

    public MaxAdView topAdView;
    public MaxAdView bottomAdView;

    // Tab 1 shows the preview fragment, tab 3 the team fragment
    public final void showFragment() {
        // Uses replace, so whichever fragment was in the frame is removed; a null fragment leaves
        // the frame as it is.
        switch (currentTab) {
            case 1:
                if (previewFragment == null)
                    return;
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.PredictionDetails_frameLayout, previewFragment)
                        .commit();
                break;
            case 3:
                if (teamFragment == null)
                    return;
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.PredictionDetails_frameLayout, teamFragment)
                        .commit();
                break;
        }
    }

    @Override
    public void onViewReady() {
        setClickEvent(leftIcon);
        setClickEvent(previewTab);
        setClickEvent(teamTab);
        // Taps the preview tab from code; through handleClick, with firstLoad still true, the
        // preview is highlighted and shown with no interstitial.
        previewTab.performClick();
    }

    @Override
    public void handleClick(View view) {
        if (view == leftIcon) {
            onBackPressed();
        } else if (view == previewTab) {
            if (firstLoad) {
                firstLoad = false;
                updateTabColors(previewTab, false);
                currentTab = 1;
                showFragment();
            } else {
                updateTabColors(previewTab, false);
                currentTab = 1;
                AdManager.getInstance().showInterstitial(activity, new PredictionDetailsCallback(this, 0));
            }
        } else if (view == teamTab) {
            updateTabColors(teamTab, false);
            currentTab = 3;
            AdManager.getInstance().showInterstitial(activity, new PredictionDetailsCallback(this, 1));
        }
    }

    @Override
    public void onRefreshComplete() {
        showFragment();
    }

    @Override
    public void init() {
        // Set to 1 before the views exist, so a refresh before any tap still shows the preview.
        currentTab = 1;
        leftIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleText = findViewById(R.id.ActionBar_tvTitle);
        findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);

        previewTab = findViewById(R.id.PredictionDetails_llPreviewTab);
        previewTabLabel = findViewById(R.id.PredictionDetails_tvPreviewTab);
        previewTabIcon = findViewById(R.id.PredictionDetails_ivPreviewTab);
        teamTab = findViewById(R.id.PredictionDetails_llTeamTab);
        teamTabLabel = findViewById(R.id.PredictionDetails_tvTeamTab);
        teamTabIcon = findViewById(R.id.PredictionDetails_ivTeamTab);

        AdManager.getInstance().showBanner(context, false, findViewById(R.id.PredictionDetails_adsContainerTop), new PredictionDetailsCallback(this, 2));
        AdManager.getInstance().showBanner(context, true, findViewById(R.id.PredictionDetails_adsContainerBottom), new PredictionDetailsCallback(this, 3));

        // Replaces the default model with the one sent in the intent under predictionModel; the
        // title and both fragments read it.
        matchPrediction = (MatchPredictionModel) getIntent().getSerializableExtra("predictionModel");
        titleText.setText(matchPrediction.getMatchName());
        previewFragment = new PredictionDetailsPreviewFragment(matchPrediction);
        teamFragment = new PredictionTeamFragment(matchPrediction);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prediction_details;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.PredictionDetails_swipeRefreshView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The ad views are destroyed only if set; this class itself never assigns them.
        if (topAdView != null) {
            topAdView.destroy();
        }
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
    }

    /**
     * Resets both labels to colorLive with both icons visible, then marks the given tab in
     * colorPrimary and hides the other tab's icon. With isFirstCall true, or a tab that is
     * neither, both stay in the reset state.
     */
    public final void updateTabColors(LinearLayout tab, boolean isFirstCall) {
        teamTabIcon.setVisibility(View.VISIBLE);
        previewTabIcon.setVisibility(View.VISIBLE);

        this.previewTabLabel.setTextColor(getResources().getColor(R.color.colorLive));
        this.teamTabLabel.setTextColor(getResources().getColor(R.color.colorLive));

        if (tab == previewTab && !isFirstCall) {
            this.previewTabLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            teamTabIcon.setVisibility(View.GONE);
            previewTabIcon.setVisibility(View.VISIBLE);
        } else if (tab == teamTab && !isFirstCall) {
            this.teamTabLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            teamTabIcon.setVisibility(View.VISIBLE);
            previewTabIcon.setVisibility(View.GONE);
        }
    }
}
