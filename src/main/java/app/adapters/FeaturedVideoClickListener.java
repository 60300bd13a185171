/*
 * One click handler class serves two adapters, and the constructor used sets the type that picks
 * the branch. Type 0 comes from FeaturedVideoListAdapter and switches the video details activity
 * to the tapped video. Type 1 comes from TeamPlayerAdapter and passes the tapped item to that
 * adapter's listener. The position is looked up in the adapter's list at click time, so that list
 * must still hold the index.
 */
package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule.FeaturedVideosDetailsActivity;
import cricket.dreamteamcricket11.app.Models.RestApi.VideoModel;
import com.google.android.youtube.player.YouTubePlayer;
import handlers.ClickHandler;
import listeners.FeaturedVideoListenerImpl;

/*-----------------------------------------------------------------------------------------
 * <p>
 * Class handles the click operations on featured video items and team player items
 ------------------------------------------------------------------------------------------*/
public final class FeaturedVideoClickListener implements ClickHandler.ClickEnabledListener {

    public final int type;
    /**
     * Typed as Object because it holds either adapter. The casts below depend on type matching the
     * constructor that set it.
     */
    public final Object owner;
    public final int position;

    @Override
    public final void onClickEnabled(View v) {
        switch (type) {
            case 0: {
                FeaturedVideoListAdapter adapter = (FeaturedVideoListAdapter) owner;
                VideoModel video = adapter.videos.get(position);
                // The adapter's listener must be a FeaturedVideoListenerImpl, since the activity
                // is reached through its host. Any other listener makes this cast throw.
                FeaturedVideosDetailsActivity activity = ((FeaturedVideoListenerImpl) adapter.listener).host.activity;
                activity.video = video;
                YouTubePlayer youTubePlayer = activity.youtubePlayer;
                // With a player, the video is loaded by its key and played in place. Without one,
                // a view intent for the video URL opens it outside the screen.
                if (youTubePlayer != null) {
                    youTubePlayer.loadVideo(video.getYoutubeVideoKey());
                    activity.youtubePlayer.play();
                } else {
                    // No embedded player available, open the video externally
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.video.getVideoUrl())));
                }
                // Title and published text are updated in both cases, from the video now stored on
                // the activity.
                activity.videoTitleView.setText(activity.video.getVideoTitle());
                activity.publishedTimeView.setText(activity.video.getPublishedOn());
                return;
            }
            default: {
                TeamPlayerAdapter adapter = (TeamPlayerAdapter) owner;
                adapter.listener.onClick(adapter.items.get(position));
                return;
            }
        }
    }

    public FeaturedVideoClickListener(FeaturedVideoListAdapter adapter, int position) {
        this.type = 0;
        this.owner = adapter;
        this.position = position;
    }

    public FeaturedVideoClickListener(TeamPlayerAdapter owner, int position) {
        this.type = 1;
        this.owner = owner;
        this.position = position;
    }
}
