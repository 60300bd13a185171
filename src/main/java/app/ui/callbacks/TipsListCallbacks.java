/*
 * Handles the tips list request for FAQActivity and binds a TipsAdapter, with each outcome hiding
 * progress first. A successful call fills the list or shows the empty state. No result logs the
 * user out, and an error shows a dialog.
 */
package app.ui.callbacks;

import android.view.View;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.FAQActivity;

import app.adapters.TipsAdapter;
import app.dashboard.ListCopier;

import java.util.ArrayList;

import listener.ApiCallback;

public class TipsListCallbacks implements ApiCallback {
    public final FAQActivity activity;

    public TipsListCallbacks(FAQActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object objects) {
        // Unchecked cast: a result that is not an ArrayList throws ClassCastException before
        // progress is hidden.
        ArrayList arrayList = (ArrayList) objects;
        this.activity.hideProgress();
        // A non-empty list shows the data layout with a TipsAdapter. An empty list shows the
        // no-data layout instead.
        if (arrayList.size() > 0) {
            final ArrayList mCopy = ListCopier.copyList(arrayList);
            activity.noDataLayout.setVisibility(View.GONE);
            activity.dataLayout.setVisibility(View.VISIBLE);
            // A new adapter replaces whatever the RecyclerView showed before, so a repeated load
            // does not append.
            TipsAdapter tipsAdapter = new TipsAdapter(activity.context, mCopy);
            activity.recyclerView.setAdapter(tipsAdapter);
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
