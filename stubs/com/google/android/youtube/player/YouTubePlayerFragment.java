// Stand-in for the YouTube Android Player API's YouTubePlayerFragment (a framework android.app.Fragment).
// Declared in a layout with <fragment android:name="com.google.android.youtube.player.YouTubePlayerFragment">;
// initializePlayer() is initialize(developerKey, onInitializedListener). The player is a plain view that
// shows which video key it holds and whether it plays (no network).
package com.google.android.youtube.player;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.youtube.player.internal.YouTubePlayerImpl;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    public String developerKey;
    public YouTubePlayer.OnInitializedListener onInitializedListener;
    public YouTubePlayerImpl player;
    private TextView playerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        playerView = new TextView(getActivity());
        playerView.setBackgroundColor(Color.BLACK);
        playerView.setTextColor(Color.WHITE);
        playerView.setGravity(Gravity.CENTER);
        // A listener given before the view existed is served now.
        initializePlayer();
        return playerView;
    }

    /** Answers the listener on the main looper once the player view exists. */
    public void initializePlayer() {
        final YouTubePlayer.OnInitializedListener listener = onInitializedListener;
        if (listener == null || playerView == null) {
            return;
        }
        onInitializedListener = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (developerKey == null || developerKey.isEmpty()) {
                listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
                return;
            }
            player = new YouTubePlayerImpl(playerView);
            listener.onInitializationSuccess(this, player, false);
        });
    }
}
