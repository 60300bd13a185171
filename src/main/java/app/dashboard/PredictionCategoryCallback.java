/*
 * Handles the result of PredictionFragment's category request. A non-empty list has its first
 * category marked selected, is set as the adapter of the category strip, and starts
 * loadPredictions for that category's English display name, leaving the loader up for that
 * request. An empty list swaps the match list for the no-data layout, errors pass their message
 * and retry flag to the fragment's dialog, and a no-result response logs the user out; each of
 * these hides the loader.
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

public class PredictionCategoryCallback implements ApiCallback {

    public final PredictionFragment fragment;

    public PredictionCategoryCallback(PredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        // Unchecked cast: data must be an ArrayList of CategoryMasterModel, or using its items
        // throws ClassCastException.
        ArrayList<CategoryMasterModel> categories = (ArrayList<CategoryMasterModel>) data;
        if (categories.size() > 0) {
            categories.get(0).setSelected(true);
            CategoryAdapter adapter = new CategoryAdapter(fragment.context,
                    categories, new CategoryItemListener(PredictionCategoryCallback.this));
            fragment.categoryList.setAdapter(adapter);
            // loadPredictions is static and takes the fragment explicitly, so the call passes the
            // held fragment reference.
            PredictionFragment.loadPredictions(fragment, categories.get(0).getCatDisplayNameEn());
        } else {
            // With no categories, the no-data layout replaces the match list and the loader is
            // hidden.
            fragment.matchList.setVisibility(View.GONE);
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
