/*
 * Handles the category result for NotificationListActivity. A non-empty list marks the entry at
 * ALL_TAB_INDEX selected, installs a CategoryAdapter whose tap callback loads notifications by the
 * tapped category's English display name, and loads that ALL_TAB_INDEX category at once. An empty
 * list hides the progress and swaps the list for the no-data layout. No result is handled as a
 * logout.
 */
package notifications;

import android.view.View;

import app.adapters.CategoryAdapter;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.NotificationModule.NotificationListActivity;
import cricket.dreamteamcricket11.app.Models.RestApi.CategoryMasterModel;
import listener.ApiCallback;

import java.util.ArrayList;

/** The notification categories: fills the strip, selects the first and loads it; a tap loads another. */
public class NotificationListCallback implements ApiCallback {
    public final NotificationListActivity activity;

    public NotificationListCallback(NotificationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // Precondition: data is a non-null ArrayList of CategoryMasterModel; the element type is
        // not checked at run time.
        ArrayList<CategoryMasterModel> categories = (ArrayList<CategoryMasterModel>) data;
        if (categories.size() > 0) {
            // Requires ALL_TAB_INDEX to lie inside the list; a non-empty list only guarantees
            // index 0.
            categories.get(NotificationListActivity.ALL_TAB_INDEX).setSelected(true);
            // The lambda captures categories, so a tap at position p loads categories.get(p) from
            // this same list.
            activity.categoryList.setAdapter(new CategoryAdapter(activity.context, categories,
                    position -> activity.loadNotifications(categories.get(position).getCatDisplayNameEn())));
            activity.loadNotifications(categories.get(NotificationListActivity.ALL_TAB_INDEX).getCatDisplayNameEn());
        } else {
            // This callback hides the progress only in the empty branch; in the other branch it
            // leaves it up while loadNotifications follows.
            activity.hideProgress();
            activity.notificationList.setVisibility(View.GONE);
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
        // No result ends the session through the preference manager's logout rather than showing
        // an empty list.
        ApplicationClass.getPreferenceManager().logout(activity.activity);
    }
}
