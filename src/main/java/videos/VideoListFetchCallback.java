/*
 * Receives the videos of the category chosen in FeaturedVideosListActivity and switches the
 * activity between its video list and its no-data layout. On every outcome the progress is hidden
 * first. The same object is the listener handed to FeaturedVideoAdapter, so a video tap comes back
 * to onVideoClick, which passes an ActionTask for that video to AdManager.showInterstitial. The
 * other four DashboardListener callbacks do nothing.
 */
package videos;

import android.view.View;

import ads.AdManager;
import app.adapters.DashboardAdapter;
import app.adapters.FeaturedVideoAdapter;
import app.dashboard.ListCopier;
import app.upload.ActionTask;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;
import cricket.dreamteamcricket11.app.Models.RestApi.DashboardModel;
import cricket.dreamteamcricket11.app.Models.RestApi.VideoModel;
import listener.ApiCallback;

import java.util.ArrayList;

/** The videos of the chosen category; a tap opens the video after the interstitial (ActionTask mode 11). */
public class VideoListFetchCallback implements ApiCallback, DashboardAdapter.DashboardListener {
    public final FeaturedVideosListActivity activity;

    public VideoListFetchCallback(FeaturedVideosListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        ArrayList list = (ArrayList) data;
        // Progress is hidden before the size check, so the filled and the empty case both end with
        // no progress showing.
        activity.hideProgress();
        if (list.size() > 0) {
            // The adapter gets a copy made by ListCopier.copyList rather than the callback's own
            // list, and this object as its click listener.
            activity.videoList.setAdapter(new FeaturedVideoAdapter(activity.context, ListCopier.copyList(list), true, this));
            activity.videoList.setVisibility(View.VISIBLE);
            activity.noDataLayout.setVisibility(View.GONE);
        } else {
            activity.videoList.setVisibility(View.GONE);
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String message, boolean flag) {
        activity.hideProgress();
        activity.showMessageDialog(message, flag);
    }

    @Override
    public void onNoResult() {
        activity.hideProgress();
        ApplicationClass.getPreferenceManager().logout(activity.activity);
    }

    @Override
    public void onVideoClick(VideoModel video, int position, int index) {
        // Only the video is captured; position and index are ignored, and the ActionTask carries
        // the activity and the video to whatever runs after the ad.
        AdManager.getInstance().showInterstitial(activity.activity, new ActionTask(activity, video));
    }

    /**
     * Left empty: on this screen only video taps lead anywhere.
     */
    @Override
    public void onVideosViewAllClick() {
    }

    @Override
    public void onNewsViewAllClick() {
    }

    @Override
    public void onStoriesViewAllClick() {
    }

    @Override
    public void onItemClick(DashboardModel model) {
    }
}
