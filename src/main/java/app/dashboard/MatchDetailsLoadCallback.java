package app.dashboard;

import ads.AdManager;
import listener.ApiCallback;
import app.dialogs.OpenMatchDetailsListener;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchDetailsModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;

/**
 * Once details load, hides the loader and shows an interstitial. OpenMatchDetailsListener then
 * gets this callback, the details and the match. The loader is hidden on success, error and no
 * result.
 */
public class MatchDetailsLoadCallback implements ApiCallback
{
    public final EntityMatchModel match;
    public final DashboardMatchFragment fragment;

    public MatchDetailsLoadCallback(DashboardMatchFragment fragment, EntityMatchModel model)
    {
        this.fragment = fragment;
        match = model;
    }

    @Override
    public void onSuccess(Object o)
    {
        // The payload must be an EntityMatchDetailsModel, or the cast throws before the loader is
        // hidden.
        EntityMatchDetailsModel model = (EntityMatchDetailsModel) o;
        ((DashboardActivity) fragment.context).hideLoading();

        AdManager.getInstance().showInterstitial(fragment.activity, new OpenMatchDetailsListener(this,model,match));
    }

    @Override
    public void onError(String message, boolean isRetry)
    {
        ((DashboardActivity) fragment.context).hideLoading();
        fragment.showMessageDialog(message, isRetry);
    }

    @Override
    public void onNoResult()
    {
        ((DashboardActivity) fragment.context).hideLoading();
    }
}
