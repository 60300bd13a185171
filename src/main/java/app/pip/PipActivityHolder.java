package app.pip;

import app.listener.PipHost;
import cricket.dreamteamcricket11.app.Activity.PictureInPictureActivity;

/** The activity PipLayoutListener puts into picture-in-picture once the video view is laid out. */
public class PipActivityHolder implements PipHost {
    public final PictureInPictureActivity activity;

    public PipActivityHolder(PictureInPictureActivity activity) {
        this.activity = activity;
    }
}
