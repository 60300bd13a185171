/*
 * Handles the related videos result for FeaturedVideosDetailsActivity. It hides the progress, then
 * shows either the list in dataCard, through a FeaturedVideoListAdapter whose listener wraps this
 * callback, or the no-data layout. Both cases then post a UiAction for this callback 200 ms later.
 * Errors show a message; no result logs the user out.
 */
package videos;

import android.os.Handler;
import android.view.View;

import app.adapters.FeaturedVideoListAdapter;
import app.upload.UiAction;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule.FeaturedVideosDetailsActivity;
import listener.ApiCallback;
import listeners.FeaturedVideoListenerImpl;

import java.util.ArrayList;

/** The related videos below the player; once they are shown the player plays on (UiAction mode 13). */
public class VideoDetailsCallback implements ApiCallback {
    public final FeaturedVideosDetailsActivity activity;

    public VideoDetailsCallback(FeaturedVideosDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // Precondition: data is a non-null list; the raw cast leaves its element type to the
        // adapter.
        ArrayList list = (ArrayList) data;
        activity.hideProgress();
        if (list.size() > 0) {
            activity.relatedList.setAdapter(new FeaturedVideoListAdapter(activity.context, list, new FeaturedVideoListenerImpl(this)));
            activity.dataCard.setVisibility(View.VISIBLE);
            activity.noDataLayout.setVisibility(View.GONE);
        } else {
            activity.dataCard.setVisibility(View.GONE);
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
        // The UiAction is posted whether or not the list was empty. new Handler() with no Looper
        // binds to the calling thread's looper, so this must run on a thread that has one.
        new Handler().postDelayed(new UiAction(this), 200L);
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
}
