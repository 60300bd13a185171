// Stand-in for the YouTube Android Player API's player implementation (obfuscated y6.n_2) and its
// service binder b. It records the video key, the play state, the position, the style and full screen,
// and shows them on the player view.
package y6;

import android.os.RemoteException;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayer;

public final class n_2 implements YouTubePlayer {

    public final Service b = new Service();
    public final TextView view;
    public String videoId;
    public boolean playing;
    public boolean fullscreen;
    public int positionMillis;
    public String playerStyle = "DEFAULT";
    private m_2 fullscreenListener;

    public n_2(TextView view) {
        this.view = view;
        // The player's full-screen button: a tap on the player toggles full screen.
        view.setOnClickListener(v -> {
            try {
                b.x(!fullscreen);
            } catch (RemoteException e) {
                throw new k_2(e);
            }
        });
        show();
    }

    /** loadVideo */
    public void a(String videoId) {
        loadVideo(videoId);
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

    /** The player service: u = setPlayerStyle, u0 = seekToMillis, k = set full-screen listener, x = setFullscreen. */
    public final class Service {
        public void u(String style) throws RemoteException {
            playerStyle = style;
        }

        public void u0(int millis) throws RemoteException {
            positionMillis = millis;
            show();
        }

        public void k(m_2 listener) throws RemoteException {
            fullscreenListener = listener;
        }

        public void x(boolean isFullscreen) throws RemoteException {
            if (fullscreen == isFullscreen) {
                return;
            }
            fullscreen = isFullscreen;
            if (fullscreenListener != null) {
                fullscreenListener.a(isFullscreen);
            }
        }
    }
}
