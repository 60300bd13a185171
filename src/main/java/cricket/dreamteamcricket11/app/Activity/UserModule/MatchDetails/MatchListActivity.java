/*
 * Lists the matches of the series passed as the "seriesModel" extra, with banners above and below
 * and pull-to-refresh. init sets up the views and calls loadMatches, and a finished refresh calls
 * it again. loadMatches shows progress, posts two delayed tasks and requests the list by series
 * id. The callback then fills the list through an adapter or shows the no-data layout, and shows a
 * dialog on error.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.mediation.ads.MaxAdView;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntitySeriesModel;
import cricket.dreamteamcricket11.app.R;

import app.adapters.MatchListAdapter;
import ads.AdManager;
import app.base.BaseActivity;
import app.dashboard.ListCopier;
import listener.ApiCallback;
import matches.MatchListAdCallbacks;
import matches.MatchListDelayedTask;

import java.util.ArrayList;

public class MatchListActivity extends BaseActivity {

    public ImageView leftIcon;
    public RecyclerView matchList;
    /**
     * Starts as an empty model; init replaces it with the extra, or with a new empty model when
     * the extra is absent.
     */
    public EntitySeriesModel series = new EntitySeriesModel();

    public MaxAdView topAdView;
    public MaxAdView bottomAdView;
    public LinearLayout noDataLayout;
    public LinearLayout dataLayout;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Id for the top banner's callbacks; the bottom banner uses 1.
     */
    public static final int DEFAULT_POSITION = 0;

    @Override
    public void init() {
        series = (EntitySeriesModel) getIntent()
                .getSerializableExtra("seriesModel");
        if (series == null) {
            series = new EntitySeriesModel();
        }
        AdManager.getInstance().showBanner(context, false,
                findViewById(R.id.MatchList_adsContainerTop),
                new MatchListAdCallbacks(this, DEFAULT_POSITION));

        AdManager.getInstance().showBanner(context, true,
                findViewById(R.id.MatchList_adsContainerBottom),
                new MatchListAdCallbacks(this, 1));

        leftIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        TextView titleView = findViewById(R.id.ActionBar_tvTitle);
        titleView.setText(series.getName());

        ImageView rightIcon = findViewById(R.id.ActionBar_ivRightIcon);
        rightIcon.setVisibility(View.GONE);

        swipeRefresh = findViewById(R.id.MatchList_swipeRefreshView);

        noDataLayout = findViewById(R.id.MatchList_llNoDataLayout);
        dataLayout = findViewById(R.id.MatchList_llDataLayout);

        matchList = findViewById(R.id.MatchList_rvList);
        // Fixed size tells the RecyclerView that adapter changes don't change its own size.
        matchList.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        matchList.setLayoutManager(layoutManager);

        // Rows are split by the app's divider drawable, drawn along the list's vertical
        // orientation.
        DividerItemDecoration divider = new DividerItemDecoration(
                matchList.getContext(), layoutManager.getOrientation());
        divider.setDrawable(context.getDrawable(R.drawable.divider));
        matchList.addItemDecoration(divider);

        loadMatches();
    }

    @Override
    public void onViewReady() {
        setClickEvent(leftIcon);
    }

    @Override
    public void handleClick(View v) {
        if (v == leftIcon) {
            onBackPressed();
        }
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.MatchList_swipeRefreshView;
    }

    @Override
    public void onRefreshComplete() {
        // A refresh repeats the full load, progress and delayed tasks included.
        loadMatches();
    }

    public final void loadMatches() {
        // The swipe spinner stops first and the progress view shows instead, so a refresh doesn't
        // show two indicators.
        swipeRefresh.setRefreshing(false);
        showProgress();
        updateProgressMessage(context.getResources().getString(R.string.creating_layouts));

        // Tasks 0 and 1 run 1 and 3 seconds after the load starts, whether or not the list has
        // arrived.
        new Handler().postDelayed(new MatchListDelayedTask(this, 0), 1000);
        new Handler().postDelayed(new MatchListDelayedTask(this, 1), 3000);

        ApplicationClass.getMatchRepository().fetchMatchList(series.getId(),
                new MatchListCallback(this) {
                    @Override
                    public void onSuccess(Object value) {
                        // value is cast to ArrayList, and progress hides before either layout is
                        // shown.
                        ArrayList list = (ArrayList) value;
                        hideProgress();

                        if (list.size() > 0) {
                            // The adapter gets the list that ListCopier.copyList returns, not
                            // value itself.
                            ArrayList copyList = ListCopier.copyList(list);

                            // this is the callback here, not the activity; MatchSelectListener
                            // reaches the activity through its outer field.
                            MatchListAdapter adapter = new MatchListAdapter(context,
                                    true,
                                    copyList,
                                    new MatchSelectListener(this));
                            matchList.setAdapter(adapter);
                            dataLayout.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            dataLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String message, boolean isRetry) {
                        // isRetry is passed on to the message dialog unchanged.
                        hideProgress();
                        showMessageDialog(message, isRetry);
                    }

                    @Override
                    public void onNoResult() {
                        // Unlike the story list, no result here only hides progress; no session
                        // handling or new request follows.
                        hideProgress();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_matchlist;
    }

    /**
     * The competition's match list callback; its rows' listener reaches the activity through outer.
     */
    public abstract static class MatchListCallback implements ApiCallback {
        /**
         * Activity the callback was built for; anonymous subclasses use it to reach the activity
         * from their listeners.
         */
        public final MatchListActivity outer;

        public MatchListCallback(MatchListActivity outer) {
            this.outer = outer;
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        // Banner views are destroyed after super, each only when set.
        super.onDestroy();
        if (topAdView != null) {
            topAdView.destroy();
        }
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
    }

}
