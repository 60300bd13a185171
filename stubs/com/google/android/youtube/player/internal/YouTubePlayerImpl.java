// Stand-in for the YouTube Android Player API's player implementation and its player service. It
// records the video key, the play state, the position, the style and full screen, and shows them on
// the player view.
package com.google.android.youtube.player.internal;

import android.os.RemoteException;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayer;

public final class YouTubePlayerImpl implements YouTubePlayer {

    public final Service service = new Service();
    public final TextView view;
    public String videoId;
    public boolean playing;
    public boolean fullscreen;
    public int positionMillis;
    public String playerStyle = "DEFAULT";
    private FullscreenListenerAdapter fullscreenListener;

    public YouTubePlayerImpl(TextView view) {
        this.view = view;
        // The player's full-screen button: a tap on the player toggles full screen.
        view.setOnClickListener(v -> {
            try {
                service.setFullscreen(!fullscreen);
            } catch (RemoteException e) {
                throw new UncheckedRemoteException(e);
            }
        });
        show();
    }

    @Override
    public void loadVideo(String videoId) {
        this.videoId = videoId;
        positionMillis = 0;
        playing = videoId != null && !videoId.isEmpty();
        show();
    }

    @Override
    public void play() {
        playing = videoId != null && !videoId.isEmpty();
        show();
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    private void show() {
        view.setText(videoId == null || videoId.isEmpty() ? "No video"
                : "Video " + videoId + (playing ? " playing" : " paused") + " at " + positionMillis / 1000 + " s");
    }

    /** The player service. */
    public final class Service {
        public void setPlayerStyle(String style) throws RemoteException {
            playerStyle = style;
        }

        public void seekToMillis(int millis) throws RemoteException {
            positionMillis = millis;
            show();
        }

        public void setOnFullscreenListener(FullscreenListenerAdapter listener) throws RemoteException {
            fullscreenListener = listener;
        }

        public void setFullscreen(boolean isFullscreen) throws RemoteException {
            if (fullscreen == isFullscreen) {
                return;
            }
            fullscreen = isFullscreen;
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreen(isFullscreen);
            }
        }
    }
}
