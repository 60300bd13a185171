package dashboard;

import app.adapters.MatchPredictionListAdapter;
import app.dashboard.PredictionFragment;

/**
 * The prediction list's row listener; ItemClickListener reaches the fragment through it.
 */
public final class PredictionItemListener implements MatchPredictionListAdapter.PredictionClickListener {
    public final PredictionFragment fragment;

    public PredictionItemListener(PredictionFragment fragment) {
        this.fragment = fragment;
    }
}
