/*
 * Holds one video entry. The string getters replace null with an empty string, and NewsModel's
 * helpers give the published date either as day, short month and year or relative to now.
 */
package cricket.dreamteamcricket11.app.Models.RestApi;

import android.content.Context;

import java.io.Serializable;

/** A featured video of the app backend (a YouTube video). */
public class VideoModel implements Serializable {
    private String videoTitle;
    private String youtubeVideoKey;
    private String youtubeThumbnail;
    private String videoUrl;
    private String publishedOn;

    public String getVideoTitle() { return videoTitle == null ? "" : videoTitle; }
    public String getYoutubeVideoKey() { return youtubeVideoKey == null ? "" : youtubeVideoKey; }
    public String getYoutubeThumbnail() { return youtubeThumbnail == null ? "" : youtubeThumbnail; }
    public String getVideoUrl() { return videoUrl == null ? "" : videoUrl; }
    /**
     * Returns text already formatted as "dd MMM yyyy", not the raw server value.
     */
    public String getPublishedOn() { return NewsModel.display(publishedOn, "dd MMM yyyy"); }
    public String getPublishedTimeFromNow(Context context) { return NewsModel.fromNow(publishedOn); }
}
