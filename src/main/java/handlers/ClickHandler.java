package handlers;

import android.view.View;

/**
 * Holds the click callback that the click helper (effects.ClickAnimator) delivers to.
 */
public class ClickHandler {

    public interface ClickEnabledListener {
        void onClickEnabled(View v);
    }
}
