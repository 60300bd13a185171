/*
 * Answers the home fragment's match details request. Success hides the loader and opens
 * MatchDetailsActivity, passing both the fetched details and the original match as extras.
 */
package app.dashboard;

import android.content.Intent;

import listener.ApiCallback;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchDetailsModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;

/**
 * Opens MatchDetailsActivity once details arrive. The loader is hidden on success, error and no
 * result alike, so it never stays up.
 */
public class MatchDetailsOpenCallback implements ApiCallback
{
    public final EntityMatchModel match;
    public final DashboardHomeFragment fragment;

    public MatchDetailsOpenCallback(DashboardHomeFragment fragment, EntityMatchModel match)
    {
        this.fragment = fragment;
        this.match = match;
    }

    @Override
    public void onSuccess(Object object)
    {
        // The result must be an EntityMatchDetailsModel. Any other type throws ClassCastException
        // here, before the loader is hidden.
        EntityMatchDetailsModel matchDetailsModel = (EntityMatchDetailsModel) object;
        ((DashboardActivity) fragment.context).hideLoading();
        Intent intent = new Intent(fragment.context, MatchDetailsActivity.class);
        // The keys matchDetailsModel and matchModel are the names the details screen has to read.
        // Both models travel as Serializable or Parcelable extras, since those are the object
        // types putExtra accepts.
        intent.putExtra("matchDetailsModel", matchDetailsModel);
        intent.putExtra("matchModel", match);
        fragment.context.startActivity(intent);
    }

    @Override
    public void onError(String message, boolean showDialog)
    {
        ((DashboardActivity) fragment.context).hideLoading();
        fragment.showMessageDialog(message, showDialog);
    }

    @Override
    public void onNoResult()
    {
        ((DashboardActivity) fragment.context).hideLoading();
    }
}
