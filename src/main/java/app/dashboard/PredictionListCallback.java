/*
 * Receives loaded predictions split into two tabs, hides the activity loader, stores both lists on
 * PredictionFragment and shows the list matching the currently selected tab. Storing both lets a
 * later tab switch show the other list from the stored fields.
 */
package app.dashboard;

import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Models.RestApi.MatchPredictionModel;
import prediction.PredictionCallback;

import java.util.ArrayList;

public class PredictionListCallback implements PredictionCallback {

    public final PredictionFragment fragment;

    public PredictionListCallback(PredictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPredictionsLoaded(ArrayList<MatchPredictionModel> firstTab,
                                    ArrayList<MatchPredictionModel> secondTab) {
        // These fresh lists are replaced two lines later, so the fields end up referring to the
        // lists passed in, not to copies.
        fragment.firstTabMatches = new ArrayList<>();
        fragment.secondTabMatches = new ArrayList<>();
        ((DashboardActivity) fragment.context).hideLoading();
        fragment.firstTabMatches = firstTab;
        fragment.secondTabMatches = secondTab;
        // Tab position 0 shows firstTab (upcoming), and any other position shows secondTab (past).
        PredictionFragment.showPredictions(fragment, fragment.tabLayout.getSelectedTabPosition() == 0 ?
                fragment.firstTabMatches : fragment.secondTabMatches);
    }
}
