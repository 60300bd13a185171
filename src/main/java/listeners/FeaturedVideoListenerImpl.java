package listeners;

import app.adapters.FeaturedVideoListAdapter;
import videos.VideoDetailsCallback;

/** The related-videos list's listener: a tap plays the video in host's player (FeaturedVideoClickListener). */
public class FeaturedVideoListenerImpl implements FeaturedVideoListAdapter.FeaturedVideoListener {
    public final VideoDetailsCallback host;

    public FeaturedVideoListenerImpl(VideoDetailsCallback host) {
        this.host = host;
    }
}
