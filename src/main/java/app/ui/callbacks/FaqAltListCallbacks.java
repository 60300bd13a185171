package app.ui.callbacks;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.FAQActivity;

import app.adapters.TipsAdapter;
import app.dashboard.MatchListCopier;

import java.util.ArrayList;
import java.util.Objects;

import listener.ApiCallback;

public class FaqAltListCallbacks implements ApiCallback {
    public final FAQActivity activity;

    public FaqAltListCallbacks(FAQActivity fAQActivity) {
        this.activity = fAQActivity;
    }


    @Override
    public void onResult(Object objects) {
        ArrayList arrayList = (ArrayList) objects;
        // Progress is hidden first, so both the empty and the filled outcome clear it.
        this.activity.hideProgress();
        FAQActivity fAQActivity = this.activity;
        Objects.requireNonNull(fAQActivity);
        // A non-empty list shows the data layout with a TipsAdapter. An empty list shows the
        // no-data layout instead.
        if (arrayList.size() > 0) {
            final ArrayList mCopy = MatchListCopier.copyList(arrayList);
            fAQActivity.noDataLayout.setVisibility(8);
            fAQActivity.dataLayout.setVisibility(0);
            TipsAdapter tipsAdapter = new TipsAdapter(fAQActivity.context, mCopy);
            fAQActivity.recyclerView.setAdapter(tipsAdapter);
            return;
        }
        fAQActivity.noDataLayout.setVisibility(0);
        fAQActivity.dataLayout.setVisibility(8);
    }

    @Override
    public void onRetry() {
        this.activity.hideProgress();
        // Retry handling is passed to the preference manager with the host activity.
        ApplicationClass.getPreferenceManager().handleRetry(this.activity.activity);
    }

    @Override
    public void onError(final String str, final boolean isFatal) {
        this.activity.hideProgress();
        this.activity.showMessageDialog(str, isFatal);
    }
}
