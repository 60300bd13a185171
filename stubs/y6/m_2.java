// Stand-in for the YouTube Android Player API's full-screen listener adapter (obfuscated y6.m_2): the
// player service calls a(fullscreen), which hands on to the app's OnFullscreenListener.
package y6;

import com.google.android.youtube.player.YouTubePlayer;

public final class m_2 {
    public final n_2 player;
    public final YouTubePlayer.OnFullscreenListener listener;

    public m_2(n_2 player, YouTubePlayer.OnFullscreenListener listener) {
        this.player = player;
        this.listener = listener;
    }

    public void a(boolean isFullscreen) {
        listener.onFullscreen(isFullscreen);
    }
}
