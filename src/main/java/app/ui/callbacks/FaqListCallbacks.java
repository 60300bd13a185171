package app.ui.callbacks;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.FAQActivity;

import app.adapters.FaqAdapter;
import app.dashboard.MatchListCopier;

import java.util.ArrayList;
import java.util.Objects;

import listener.ApiCallback;

public class FaqListCallbacks implements ApiCallback {
    public final FAQActivity activity;

    public FaqListCallbacks(FAQActivity fAQActivity) {
        this.activity = fAQActivity;
    }


    @Override
    public void onSuccess(Object objects) {
        // A null result throws at the size check below, before any view changes.
        ArrayList arrayList = (ArrayList) objects;
        // Progress is hidden before branching, so both the empty and non-empty results clear it.
        this.activity.hideProgress();
        FAQActivity fAQActivity = this.activity;
        Objects.requireNonNull(fAQActivity);
        // A non-empty list shows the data layout with an FaqAdapter. An empty list shows the
        // no-data layout instead.
        if (arrayList.size() > 0) {
            final ArrayList mCopy = MatchListCopier.copyList(arrayList);
            fAQActivity.noDataLayout.setVisibility(8);
            fAQActivity.dataLayout.setVisibility(0);
            FaqAdapter adapter = new FaqAdapter(fAQActivity.context, mCopy);
            fAQActivity.recyclerView.setAdapter(adapter);
            return;
        }
        fAQActivity.noDataLayout.setVisibility(0);
        fAQActivity.dataLayout.setVisibility(8);
    }

    @Override
    public void onNoResult() {
        this.activity.hideProgress();
        // Retry handling is passed to the preference manager with the host activity.
        ApplicationClass.getPreferenceManager().logout(this.activity.activity);
    }

    @Override
    public void onError(final String str, final boolean isFatal) {
        this.activity.hideProgress();
        this.activity.showMessageDialog(str, isFatal);
    }
}
