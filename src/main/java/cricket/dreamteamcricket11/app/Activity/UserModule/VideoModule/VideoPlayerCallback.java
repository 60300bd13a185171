package cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule;

import com.google.android.youtube.player.YouTubePlayer;

/**
 * The player fragment's initialisation listener of FeaturedVideosDetailsActivity; UiAction mode 12
 * plays owner's player, and the full-screen listener it sets reports to owner.
 */
public abstract class VideoPlayerCallback implements YouTubePlayer.OnInitializedListener {
    public final FeaturedVideosDetailsActivity owner;

    public VideoPlayerCallback(FeaturedVideosDetailsActivity owner) {
        this.owner = owner;
    }
}
