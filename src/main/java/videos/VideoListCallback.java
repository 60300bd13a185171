/*
 * Receives the category list for FeaturedVideosListActivity and works through the activity's
 * public fields. For the default tab, and again for each tap in CategoryAdapter, it writes the
 * chosen category's English display name to activity.category and then calls onRefreshComplete.
 * Progress is hidden here only on the empty, error and no-result paths. On a non-empty list it
 * stays shown for the video load that follows.
 */
package videos;

import android.view.View;

import app.adapters.CategoryAdapter;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;
import cricket.dreamteamcricket11.app.Models.RestApi.CategoryMasterModel;
import listener.ApiCallback;

import java.util.ArrayList;

/** The video categories: fills the strip, selects the first and loads its videos; a tap loads another. */
public class VideoListCallback implements ApiCallback {
    public final FeaturedVideosListActivity activity;

    public VideoListCallback(FeaturedVideosListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        ArrayList<CategoryMasterModel> categories = (ArrayList<CategoryMasterModel>) data;
        if (categories.size() > 0) {
            // The flag is set on the model before the adapter is created, so the adapter receives
            // the list with the default entry already marked.
            categories.get(FeaturedVideosListActivity.DEFAULT_TAB_INDEX).setSelected(true);
            activity.categoryList.setAdapter(new CategoryAdapter(activity.context, categories, position -> {
                // The tapped position is looked up in the same local categories list, and the
                // order matters: category must be set before onRefreshComplete reads it.
                activity.category = categories.get(position).getCatDisplayNameEn();
                activity.onRefreshComplete();
            }));
            activity.category = categories.get(FeaturedVideosListActivity.DEFAULT_TAB_INDEX).getCatDisplayNameEn();
            activity.onRefreshComplete();
        } else {
            // Progress is hidden on this path because onRefreshComplete is not called, so no video
            // request follows.
            activity.hideProgress();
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
        // An empty result ends the session: the preference manager logs out through the activity's
        // own activity field.
        ApplicationClass.getPreferenceManager().logout(activity.activity);
    }
}
