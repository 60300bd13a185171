/*
 * Handles the result of NewsFragment's category request. A non-empty list has its first category
 * marked selected, becomes the adapter of the fragment's category strip, and triggers loadNews
 * with that category's English display name, which leaves the loader up for the news request.
 * Errors hide the loader and pass the message and retry flag to the fragment's dialog, while a
 * no-result response hides the loader and logs the user out.
 */
package app.dashboard;

import android.view.View;

import app.adapters.CategoryAdapter;
import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Models.RestApi.CategoryMasterModel;
import listener.CategoryItemListener;

import java.util.ArrayList;

public class NewsCategoryCallback implements ApiCallback {

    public final NewsFragment fragment;

    public NewsCategoryCallback(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        // Unchecked cast: data must be an ArrayList of CategoryMasterModel, or using its items
        // throws ClassCastException.
        ArrayList<CategoryMasterModel> categories = (ArrayList<CategoryMasterModel>) data;
        if (categories.size() > 0) {
            // Only the first item is flagged, so the strip opens with the same category whose news
            // is loaded next.
            categories.get(0).setSelected(true);
            CategoryAdapter adapter = new CategoryAdapter(fragment.context,
                    categories, new CategoryItemListener(NewsCategoryCallback.this));
            fragment.categoryList.setAdapter(adapter);
            fragment.loadNews(categories.get(0).getCatDisplayNameEn());
        } else {
            // With no categories, the no-data layout replaces the list and the loader is hidden.
            fragment.newsList.setVisibility(View.GONE);
            fragment.noDataLayout.setVisibility(View.VISIBLE);
            ((DashboardActivity) fragment.context).hideLoading();
        }
    }

    @Override
    public void onError(String message, boolean isRetry) {
        ((DashboardActivity) fragment.context).hideLoading();
        fragment.showMessageDialog(message, isRetry);
    }

    @Override
    public void onNoResult() {
        ((DashboardActivity) fragment.context).hideLoading();
        ApplicationClass.getPreferenceManager().logout(fragment.activity);
    }
}
