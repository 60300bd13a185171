/*
 * Represents one dashboard row assembled on the device. Each constructor fills only the fields its
 * view type uses, and the rest keep their non-null defaults, so getters on unused parts return
 * empty models or strings rather than null. Rendering code picks fields by viewType, and the image
 * and relative-time getters switch between story and news by that number.
 */
package cricket.dreamteamcricket11.app.Models.RestApi;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of the dashboard list, built on the device. View types: 1 featured videos, 2 offer,
 * 3 news, 6 story, 7 series.
 */
public class DashboardModel implements Serializable {
    /**
     * The defaults keep every field non-null for rows that don't set it. No constructor assigns
     * seriesModelObjectArrayList, so it stays empty unless a caller adds to the list the getter
     * returns.
     */
    private String topHeading = "";
    private int viewType;
    private ArrayList featuredVideoList = new ArrayList();
    private ArrayList<Object> seriesModelObjectArrayList = new ArrayList<>();
    private String offerTitle = "";
    private String offerDescription = "";
    private NewsModel newsModel = new NewsModel();
    private StoryModel storyModel = new StoryModel();
    private VideoModel videoModel = new VideoModel();

    /**
     * Featured-videos row; the list is stored as given, and getFeaturedVideoList replaces a null
     * list with a fresh empty one.
     */
    public DashboardModel(String topHeading, int viewType, ArrayList featuredVideoList) {
        this.topHeading = topHeading;
        this.viewType = viewType;
        this.featuredVideoList = featuredVideoList;
    }

    /**
     * Offer row; topHeading stays empty and all three content models keep their empty defaults.
     */
    public DashboardModel(int viewType, String offerTitle, String offerDescription) {
        this.viewType = viewType;
        this.offerTitle = offerTitle;
        this.offerDescription = offerDescription;
    }

    /**
     * News row; the story and video models keep their empty defaults.
     */
    public DashboardModel(String topHeading, int viewType, NewsModel newsModel) {
        this.topHeading = topHeading;
        this.viewType = viewType;
        this.newsModel = newsModel;
    }

    public DashboardModel(String topHeading, int viewType, StoryModel storyModel) {
        this.topHeading = topHeading;
        this.viewType = viewType;
        this.storyModel = storyModel;
    }

    public DashboardModel(String topHeading, int viewType, VideoModel videoModel) {
        this.topHeading = topHeading;
        this.viewType = viewType;
        this.videoModel = videoModel;
    }

    public int getViewType() { return viewType; }
    public String getTopHeading() { return topHeading == null ? "" : topHeading; }
    public ArrayList getFeaturedVideoList() { return featuredVideoList == null ? new ArrayList() : featuredVideoList; }
    public ArrayList<Object> getSeriesModelObjectArrayList() { return seriesModelObjectArrayList; }
    public String getOfferTitle() { return offerTitle; }
    public String getOfferDescription() { return offerDescription; }
    public NewsModel getNewsModel() { return newsModel; }
    public StoryModel getStoryModel() { return storyModel; }
    public VideoModel getVideoModel() { return videoModel; }
    /**
     * Delegates to the news model, so the text follows the app language through NewsModel.pick.
     */
    public String getNewsTitle() { return newsModel.getNewsTitle(); }
    public String getNewsDescription() { return newsModel.getNewsDescription(); }
    public String getStoryTitle() { return storyModel.getStoryTitle(); }
    public String getStoryDescription() { return storyModel.getStoryDescription(); }

    /** The picture of the news or story this row shows. */
    public String getImageThumbnail() {
        // Only view type 6 reads the story; every other type, including 1, 2 and 7, falls to the
        // news model. For those rows the news model is the empty default and gives an empty
        // string.
        return viewType == 6 ? storyModel.getImageThumbnail() : newsModel.getImageThumbnail();
    }

    public String getPublishedTimeFromNow(Context context) {
        // Uses the same switch as getImageThumbnail: type 6 takes the story date and any other
        // type the news date. The context is passed on, but neither model reads it.
        return viewType == 6 ? storyModel.getPublishedTimeFromNow(context) : newsModel.getPublishedTimeFromNow(context);
    }
}
