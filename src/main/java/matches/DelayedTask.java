package matches;

import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import cricket.dreamteamcricket11.app.R;

/**
 * One step of the match details loading dialog: step 0, 1 or 2 shows that step's text from
 * match_details_loading_steps while the progress dialog is up.
 */
public class DelayedTask implements Runnable {

    public final MatchDetailsActivity activity;
    public final int step;

    public DelayedTask(MatchDetailsActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        activity.updateProgressMessage(
                activity.getResources().getStringArray(R.array.match_details_loading_steps)[step]);
    }
}
