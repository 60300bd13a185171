/*
 * Click handler that chooses which of two image views is visible, whatever the previous state was.
 * Mode 0 shows enabledView and hides disabledView, so each click leaves exactly one view visible.
 * In the language dialog, enabledView is the English marker.
 */
package ads;

import android.view.View;
import android.widget.ImageView;

import handlers.ClickHandler;

public final class ToggleVisibilityListener implements ClickHandler.ClickEnabledListener {

    public final int mode;

    public final ImageView enabledView;

    public final ImageView disabledView;

    public ToggleVisibilityListener(ImageView enabledView, ImageView disabledView, int mode) {
        this.mode = mode;
        this.enabledView = enabledView;
        this.disabledView = disabledView;
    }

    public final void onClickEnabled(View view) {
        switch (this.mode) {
            case 0: {
                enabledView.setVisibility(View.VISIBLE);
                disabledView.setVisibility(View.GONE);
                return;
            }
            // Any nonzero mode, for example 1, lands here and shows disabledView instead.
            default: {
                enabledView.setVisibility(View.GONE);
                disabledView.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
