/*
 * Plays a video in a VideoView with media controls, taking its address from the "videoUrl" extra
 * or falling back to a built-in default, and moves the screen into picture-in-picture when the
 * user leaves while it is not already there. init wires up the view, loads the first source and
 * starts playback; onNewIntent swaps the source; onStop stops playback; a PipLayoutListener on the
 * view tree receives the UiUtils instance, the video view and a PipActivityHolder wrapping this
 * activity.
 */
package cricket.dreamteamcricket11.app.Activity;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Rational;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import cricket.dreamteamcricket11.app.R;

import app.base.BaseActivity;
import app.base.PipLayoutListener;
import app.base.UiUtils;

import app.pip.PipActivityHolder;

public class PictureInPictureActivity extends BaseActivity {

    /**
     * Assigned in init; loadVideoFromIntent, onStop and onUserLeaveHint all dereference it, so
     * they depend on init having run.
     */
    public VideoView videoView;
    public Uri videoUri;
    /**
     * One builder is reused, and each leave hint overwrites its aspect ratio before building.
     */
    public final PictureInPictureParams.Builder pipParamsBuilder = new PictureInPictureParams.Builder();
    /**
     * Used whenever the intent has no "videoUrl" extra or an empty one.
     */
    public String defaultVideoUrl = "https://file-examples-com.github.io/uploads/2017/04/file_example_MP4_640_3MG.mp4";

    @Override
    public void init() {
        // Must be set before loadVideoFromIntent, which calls setVideoURI on this view.
        videoView = findViewById(R.id.videoView);

        // Setup MediaController
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);

        // Get video URL from intent or use a default URL
        loadVideoFromIntent(getIntent());

        // Auto start playback
        videoView.start();

        UiUtils uiUtils = UiUtils.getInstance();
        PipActivityHolder holder = new PipActivityHolder(this);
        // The listener fires on every global layout pass of the video view's tree.
        videoView.getViewTreeObserver().addOnGlobalLayoutListener(new PipLayoutListener(uiUtils, videoView, holder));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_in_picture;
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void handleClick(View v) {

    }

    @Override
    public int getRefreshLayoutId() {
        return 0;
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reload video when new intent is received
        loadVideoFromIntent(intent);
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {

    }

    @Override
    public void onStop() {
        // Stop playback if app is fully stopped
        if (videoView.isPlaying()) {
            // Only a video that is playing is stopped; a paused one keeps its source.
            videoView.stopPlayback();
        }
        super.onStop();
    }

    @Override
    public void onUserLeaveHint() {
        // The check keeps the activity from entering again while the PiP window is already
        // showing.
        if (!isInPictureInPictureMode()) {
            // Define the aspect ratio for the PiP window
            Rational aspectRatio = new Rational(videoView.getWidth(), videoView.getHeight());
            pipParamsBuilder.setAspectRatio(aspectRatio);
            // Enter picture-in-picture mode
            enterPictureInPictureMode(pipParamsBuilder.build());
        }
    }

    // Helper method to load video from intent or default URL
    public final void loadVideoFromIntent(Intent intent) {
        // A null or empty extra both fall back to defaultVideoUrl.
        String videoUrl = intent.getStringExtra("videoUrl");
        // If videoUrl is not provided, use a default URL
        if(videoUrl == null || videoUrl.isEmpty()){
            videoUrl = defaultVideoUrl;
        }
        videoUri = Uri.parse(videoUrl);
        // Only sets the source and never calls start, so a source loaded through onNewIntent is
        // not started here; init starts playback after the first load.
        videoView.setVideoURI(videoUri);
    }
}
