/*
 * Acts as a one-shot layout listener: once the watched view is measured, it sets the
 * picture-in-picture aspect ratio from the view's size and enters PiP mode. host must be a
 * PipActivityHolder, or the cast throws.
 */
package app.base;

import android.util.Rational;
import android.view.View;
import android.view.ViewTreeObserver;

import app.listener.PipHost;
import app.pip.PipActivityHolder;
import cricket.dreamteamcricket11.app.Activity.PictureInPictureActivity;

public class PipLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    @Override
    public void onGlobalLayout() {
        // Removing the listener first makes it fire only once, because the layout changes caused
        // by entering PiP would otherwise call it again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        PipActivityHolder holder = (PipActivityHolder) host;
        // A view measured at 1280x720 gives a 1280/720 ratio. Android rejects PiP ratios beyond
        // about 2.39:1 either way with an IllegalArgumentException.
        Rational aspectRatio = new Rational(view.getMeasuredWidth(), view.getMeasuredHeight());
        // The builder keeps the ratio set here. The built params are discarded and rebuilt from
        // the same builder below.
        holder.activity.pipParamsBuilder.setAspectRatio(aspectRatio).build();
        PictureInPictureActivity activity = holder.activity;
        activity.enterPictureInPictureMode(activity.pipParamsBuilder.build());
    }

    public final View view;

    public final PipHost host;

    public PipLayoutListener(UiUtils uiUtils, View view, PipHost host) {
        this.view = view;
        this.host = host;
    }
}
