/*
 * Starts MatchDetailsActivity from the context of the fragment held by the callback. The loaded
 * details and the match go along as the extras "matchDetailsModel" and "matchModel". Both models
 * are passed through putExtra, so each type must be one that an Intent can carry.
 */
package app.dialogs;

import android.content.Intent;

import app.dashboard.MatchDetailsLoadCallback;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchDetailsModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import listeners.ActionListener;

/**
 * Runs when the interstitial shown after a match's details loaded is done: opens the match with
 * the loaded details.
 */
public final class OpenMatchDetailsListener implements ActionListener
{
    public final MatchDetailsLoadCallback callback;
    public final EntityMatchDetailsModel details;
    public final EntityMatchModel match;

    public OpenMatchDetailsListener(MatchDetailsLoadCallback callback, EntityMatchDetailsModel details, EntityMatchModel match)
    {
        this.callback = callback;
        this.details = details;
        this.match = match;
    }

    @Override
    public void onComplete()
    {
        // The same fragment context builds the explicit intent and starts it. No flags are set on
        // the intent.
        callback.fragment.context.startActivity(new Intent(callback.fragment.context, MatchDetailsActivity.class)
                .putExtra("matchDetailsModel", details)
                .putExtra("matchModel", match));
    }
}
