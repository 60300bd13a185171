/*
 * One OnClickListener class serves five kinds of list tap. Each constructor records a type code
 * from 0 to 4, the object that owns the row (an adapter or a slider view holder) and the row's
 * model, and onClick switches on the code to cast both back and act. Match rows from
 * LiveMatchAdapter go to the owner's match listener, and series rows start MatchListActivity
 * through the DashboardAdapter reached via the series adapter's ViewAllClickListener. Predictions,
 * banners and slider matches that are not live go through AdManager's interstitial with an
 * ActionTask, and live slider matches show progress and fetch match details first.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import ads.AdManager;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchListActivity;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntitySeriesModel;
import cricket.dreamteamcricket11.app.Models.RestApi.CategoryMasterModel;
import cricket.dreamteamcricket11.app.Models.RestApi.MatchPredictionModel;
import app.dashboard.DashboardHomeFragment;
import app.dashboard.MatchDetailsOpenCallback;
import app.dashboard.PredictionFragment;
import dashboard.PredictionItemListener;
import app.dashboard.PresenterHolder;
import app.upload.ActionTask;

import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Set only by the constructor used, so each code is always paired with the owner and item
     * classes that its switch case casts to.
     */
    public final int type;
    public final Object owner;
    public final Object item;

    public ItemClickListener(LiveMatchAdapter adapter, EntityMatchModel match) {
        this.type = 0;
        this.owner = adapter;
        this.item = match;
    }

    public ItemClickListener(MatchPredictionListAdapter adapter, MatchPredictionModel prediction) {
        this.type = 1;
        this.owner = adapter;
        this.item = prediction;
    }

    public ItemClickListener(SeriesAdapter adapter, EntitySeriesModel series) {
        this.type = 2;
        this.owner = adapter;
        this.item = series;
    }

    /**
     * Banner and match slider taps keep the view holder, not the adapter, as owner; onClick
     * reaches the adapter through the holder's adapter field.
     */
    public ItemClickListener(HomeSliderAdapter.BannerViewHolder viewHolder, CategoryMasterModel category) {
        this.type = 3;
        this.owner = viewHolder;
        this.item = category;
    }

    public ItemClickListener(HomeSliderAdapter.MatchViewHolder viewHolder, EntityMatchModel match) {
        this.type = 4;
        this.owner = viewHolder;
        this.item = match;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // Casts the live adapter's listener to MatchClickListener and hands over the tapped
            // match.
            case 0:
                ((MatchListAdapter.MatchClickListener) ((LiveMatchAdapter) this.owner).listener).onMatchClick((EntityMatchModel) this.item);
                return;
            case 1:
                MatchPredictionListAdapter matchPredictionListAdapter = (MatchPredictionListAdapter) this.owner;
                MatchPredictionModel matchPredictionModel = (MatchPredictionModel) this.item;
                // The prediction fragment comes from the adapter's PredictionItemListener;
                // requireNonNull throws a NullPointerException right away if it is missing.
                PredictionFragment predictionFragment = ((PredictionItemListener) matchPredictionListAdapter.listener).fragment;
                Objects.requireNonNull(predictionFragment);
                // A null prediction ends the tap with no ad and no further action.
                if (matchPredictionModel != null) {
                    // The fragment's activity hosts the interstitial, and the ActionTask carries
                    // the fragment and the prediction.
                    AdManager.getInstance()
                             .showInterstitial(predictionFragment.activity, new ActionTask(predictionFragment, matchPredictionModel));
                    return;
                }
                return;
            case 2:
                SeriesAdapter seriesAdapter = (SeriesAdapter) this.owner;
                EntitySeriesModel entitySeriesModel = (EntitySeriesModel) this.item;
                // Series clicks go through the ViewAllClickListener back to the DashboardAdapter,
                // whose context starts the match list.
                DashboardAdapter dashboardAdapter = ((ViewAllClickListener) seriesAdapter.listener).owner;
                // The series model travels as the "seriesModel" extra for MatchListActivity to
                // read.
                dashboardAdapter.context.startActivity(new Intent(dashboardAdapter.context, MatchListActivity.class).putExtra("seriesModel", entitySeriesModel));
                return;
            case 3:
                HomeSliderAdapter.BannerViewHolder bannerViewHolder = (HomeSliderAdapter.BannerViewHolder) this.owner;
                CategoryMasterModel categoryMasterModel = (CategoryMasterModel) this.item;
                // The banner holder reaches its adapter's listener, cast to PresenterHolder, whose
                // fragment supplies the activity for the interstitial.
                PresenterHolder presenterHolder = (PresenterHolder) bannerViewHolder.adapter.listener;
                Objects.requireNonNull(presenterHolder);
                AdManager.getInstance().showInterstitial(presenterHolder.fragment.activity, new ActionTask(presenterHolder, categoryMasterModel));
                return;
            // Covers type 4, the only other code the constructors produce.
            default:
                HomeSliderAdapter.MatchViewHolder matchViewHolder = (HomeSliderAdapter.MatchViewHolder) this.owner;
                EntityMatchModel entityMatchModel = (EntityMatchModel) this.item;
                PresenterHolder presenterHolder2 = (PresenterHolder) matchViewHolder.adapter.listener;
                Objects.requireNonNull(presenterHolder2);
                // Live matches skip the interstitial: the host shows progress and
                // MatchDetailsOpenCallback receives the fetched details. The fragment's context
                // must be a DashboardActivity, or the cast throws.
                if (entityMatchModel.isLive()) {
                    DashboardHomeFragment dashboardHomeFragment = presenterHolder2.fragment;
                    ((DashboardActivity) dashboardHomeFragment.context).showProgress();
                    ApplicationClass.getMatchRepository()
                                    .fetchMatchDetails(entityMatchModel.getMatchId(), new MatchDetailsOpenCallback(dashboardHomeFragment, entityMatchModel));
                    return;
                }
                // Matches that are not live go through the interstitial with an ActionTask, as
                // banners do.
                AdManager.getInstance().showInterstitial(presenterHolder2.fragment.activity, new ActionTask(presenterHolder2, entityMatchModel));
                return;
        }
    }
}
