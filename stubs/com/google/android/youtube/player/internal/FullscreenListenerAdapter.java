// Stand-in for the YouTube Android Player API's full-screen listener adapter: the player service calls
// onFullscreen(fullscreen), which hands on to the app's OnFullscreenListener.
package com.google.android.youtube.player.internal;

import com.google.android.youtube.player.YouTubePlayer;

public final class FullscreenListenerAdapter {
    public final YouTubePlayerImpl player;
    public final YouTubePlayer.OnFullscreenListener listener;

    public FullscreenListenerAdapter(YouTubePlayerImpl player, YouTubePlayer.OnFullscreenListener listener) {
        this.player = player;
        this.listener = listener;
    }

    public void onFullscreen(boolean isFullscreen) {
        listener.onFullscreen(isFullscreen);
    }
}
