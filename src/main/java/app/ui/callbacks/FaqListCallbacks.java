/*
 * Handles the FAQ list request for FAQActivity, and each outcome hides progress first. A
 * successful call fills the list or shows the empty state. No result logs the user out, and an
 * error shows a dialog built from the message and the fatal flag.
 */
package app.ui.callbacks;

import android.view.View;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.FAQActivity;

import app.adapters.FaqAdapter;
import app.dashboard.ListCopier;

import java.util.ArrayList;

import listener.ApiCallback;

public class FaqListCallbacks implements ApiCallback {
    public final FAQActivity activity;

    public FaqListCallbacks(FAQActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object objects) {
        // Unchecked cast: a result that is not an ArrayList throws ClassCastException before
        // progress is hidden.
        ArrayList arrayList = (ArrayList) objects;
        this.activity.hideProgress();
        // After this method exactly one of the data and no-data layouts is visible. An empty list
        // takes the fall-through below.
        if (arrayList.size() > 0) {
            final ArrayList mCopy = ListCopier.copyList(arrayList);
            activity.noDataLayout.setVisibility(View.GONE);
            activity.dataLayout.setVisibility(View.VISIBLE);
            FaqAdapter adapter = new FaqAdapter(activity.context, mCopy);
            // A new adapter replaces whatever the RecyclerView showed before, so a repeated load
            // does not append.
            activity.recyclerView.setAdapter(adapter);
            return;
        }
        activity.noDataLayout.setVisibility(View.VISIBLE);
        activity.dataLayout.setVisibility(View.GONE);
    }

    @Override
    public void onNoResult() {
        this.activity.hideProgress();
        // No result logs out through the preference manager, with the host activity.
        ApplicationClass.getPreferenceManager().logout(this.activity.activity);
    }

    @Override
    public void onError(final String message, final boolean isFatal) {
        this.activity.hideProgress();
        // The message and isFatal reach the activity's dialog unchanged.
        this.activity.showMessageDialog(message, isFatal);
    }
}
