/*
 * Lists featured videos by category, with banner ads above and below. init sets up a horizontal
 * category list and a vertical video list, then asks the content repository for "news" categories,
 * handing this activity to VideoListCallback. Pull-to-refresh requests videos for the current
 * category through VideoListFetchCallback. Back uses the inherited behaviour, so no interstitial
 * is shown from this class, and onDestroy releases any banner views that were assigned.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.R;

import app.base.BaseActivity;

import ads.AdManager;
import videos.VideoListAdsCallback;
import videos.VideoListCallback;
import videos.VideoListFetchCallback;

public class FeaturedVideosListActivity extends BaseActivity {

    public RecyclerView videoList, categoryList;
    public ImageView leftIcon;
    public TextView titleText;
    public LinearLayout noDataLayout;
    /**
     * These stay null until assigned from outside this class, and onDestroy destroys only the ones
     * that are set.
     */
    public MaxAdView topAdView, bottomAdView;

    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * Starts empty, and nothing in this class changes it. onRefreshComplete passes whatever it
     * holds to getVideos.
     */
    public String category = "";

    @Override
    public int getRefreshLayoutId() {
        return R.id.FeaturedVideoList_swipeRefreshView;
    }

    @Override
    public void onRefreshComplete() {
        // Shows progress and refetches videos for category. Nothing in this class hides that
        // progress again.
        showProgress();
        ApplicationClass.getContentRepository().getVideos(activity, category, new VideoListFetchCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_featured_videos_list;
    }

    @Override
    public Context getActivityContext() {
        return FeaturedVideosListActivity.this;
    }

    @Override
    public void init() {
        // The int given to VideoListAdsCallback is 0 for the top banner and 1 for the bottom
        // banner.
        AdManager.getInstance().showBanner(context, false, findViewById(R.id.FeaturedVideoList_adsContainerTop), new VideoListAdsCallback(this,0));
        AdManager.getInstance().showBanner(context, true, findViewById(R.id.FeaturedVideoList_adsContainerBottom), new VideoListAdsCallback(this,1));

        leftIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleText = findViewById(R.id.ActionBar_tvTitle);
        findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);

        titleText.setText(context.getResources().getString(R.string.featured_videos));
        noDataLayout = findViewById(R.id.FeaturedVideoList_llNoDataLayout);

        categoryList = findViewById(R.id.FeaturedVideoList_rvMatchType);
        categoryList.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        categoryList.setLayoutManager(mLayoutManager);

        videoList = findViewById(R.id.FeaturedVideoList_rvList);
        videoList.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        videoList.setLayoutManager(mLayoutManager2);

        showProgress();
        // Only categories are requested here, with the same "news" type the notification screen
        // uses. init makes no video request.
        ApplicationClass.getContentRepository().getCategories(activity, true, "news", new VideoListCallback(this));
    }

    @Override
    public void onViewReady() {
        setClickEvent(leftIcon);
    }

    @Override
    public void handleClick(View view) {
        if (view == leftIcon){
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
    }
}
