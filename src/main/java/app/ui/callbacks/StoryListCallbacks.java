/*
 * Handles the category list request for StoryListActivity. With items, it marks the first category
 * selected and binds a CategoryAdapter whose clicks load that category's stories. It then loads
 * the first category's stories at once. With no items it hides the story list and shows the
 * no-data layout. No result logs the user out, and an error shows a dialog.
 */
package app.ui.callbacks;

import android.view.View;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.StoryListActivity;
import cricket.dreamteamcricket11.app.Models.RestApi.CategoryMasterModel;

import app.adapters.CategoryAdapter;
import app.adapters.CategoryAdapter.CategoryItemListener;

import java.util.ArrayList;

import listener.ApiCallback;

public class StoryListCallbacks implements ApiCallback {
    public final StoryListActivity activity;

    public StoryListCallbacks(StoryListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object objects) {
        // Unchecked cast: the result must be an ArrayList of CategoryMasterModel, or a
        // ClassCastException follows.
        ArrayList<CategoryMasterModel> arrayList = (ArrayList) objects;
        if (arrayList.size() > 0) {
            // Item 0 is selected before the adapter is built, so the highlighted row matches the
            // stories loaded below.
            arrayList.get(0).setSelected(true);
            final CategoryAdapter categoryAdapter = new CategoryAdapter(activity.context, arrayList, new CategoryItemListener() {
                @Override
                public void onCategoryClick(int position) {
                    // A click maps the position to a category through getApiCat and reloads the
                    // story list for it.
                    activity.loadStories(activity.getApiCat(position));
                }
            });
            activity.categoryList.setAdapter(categoryAdapter);
            // The first load uses the first item's display name directly instead of going through
            // getApiCat.
            this.activity.loadStories(arrayList.get(0).getCatDisplayNameEn());
            return;
        }
        this.activity.storyList.setVisibility(View.GONE);
        this.activity.noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNoResult() {
        // No result hides progress, then logs out through the preference manager.
        this.activity.hideProgress();
        ApplicationClass.getPreferenceManager().logout(this.activity.activity);
    }

    @Override
    public void onError(final String message, final boolean isFatal) {
        this.activity.hideProgress();
        this.activity.showMessageDialog(message, isFatal);
    }
}
