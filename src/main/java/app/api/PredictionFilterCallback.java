/*
 * Turns a category-keyed map of predictions into upcoming and past lists for one category and
 * hands them to a PredictionListCallback. The view must be a PredictionListCallback whose
 * fragment's activity is a DashboardActivity, because the error and no-result paths cast to both
 * types to hide the progress indicator.
 */
package app.api;

import app.base.BaseFragment;
import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Models.RestApi.MatchPredictionModel;
import app.dashboard.PredictionListCallback;
import prediction.PredictionCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class PredictionFilterCallback implements ApiCallback {

    public final PredictionCallback view;
    /**
     * Compared with "All" ignoring case; any other value is looked up as an exact, case-sensitive
     * map key.
     */
    public final String category;

    public PredictionFilterCallback(ContentRepository repository, String category, PredictionCallback view) {
        this.category = category;
        this.view = view;
    }

    @Override
    public void onError(String error, boolean internet) {
        PredictionListCallback listCallback = (PredictionListCallback) view;
        BaseFragment fragment = listCallback.fragment;
        ((DashboardActivity) fragment.activity).hideProgress();
        listCallback.fragment.showError(error, internet);
    }

    @Override
    public void onSuccess(Object result) {
        // Unchecked cast: the result must be a map from category name to prediction list.
        HashMap<String, ArrayList<MatchPredictionModel>> data = (HashMap<String, ArrayList<MatchPredictionModel>>) result;
        ArrayList<MatchPredictionModel> matchList;
        // "All" merges every list into a new list in the map's iteration order. For any other
        // category, a missing key or a null value gives an empty list.
        if (category.equalsIgnoreCase("All")) {
            matchList = new ArrayList<>();
            for (ArrayList<MatchPredictionModel> models : data.values()) {
                matchList.addAll(models);
            }
        } else {
            matchList = data.containsKey(category)
                    ? data.get(category) == null ? new ArrayList<>() : data.get(category)
                    : new ArrayList<>();
        }
        ArrayList<MatchPredictionModel> upcomingList = new ArrayList<>(), pastList = new ArrayList<>();
        for (MatchPredictionModel model : matchList) {
            // A prediction is upcoming only when its date is strictly after the current time,
            // which is read again for each model; a date equal to or before now goes to the past
            // list. For example, one model an hour ahead and one an hour behind split one each.
            if (model.getMatchDateModel().after(new Date()))
                upcomingList.add(model);
            else
                pastList.add(model);
        }
        ((PredictionListCallback) view).onPredictionsLoaded(upcomingList, pastList);
    }

    /**
     * Only hides the progress indicator; the view receives no lists.
     */
    @Override
    public void onNoResult() {
        BaseFragment fragment = ((PredictionListCallback) view).fragment;
        ((DashboardActivity) fragment.activity).hideProgress();
    }
}
