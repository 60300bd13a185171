/*
 * Mirrors the dashboard response: the notification count, the cache timestamps and three content
 * lists. Each getter substitutes a new empty object when its field is null, so callers can read
 * and iterate without null checks.
 */
package cricket.dreamteamcricket11.app.Models.RestApi;

import java.io.Serializable;
import java.util.ArrayList;

/** The payload of /api/app/dashboard. */
public class DashboardParentModel implements Serializable {
    private int notificationCount;
    private CacheModel cacheModel = new CacheModel();
    private ArrayList<VideoModel> featuredVideosList = new ArrayList<>();
    private ArrayList<NewsModel> newsList = new ArrayList<>();
    private ArrayList<StoryModel> storiesList = new ArrayList<>();

    public int getNotificationCount() { return notificationCount; }
    /**
     * The substitute is new on each call and is not stored, so changes made to it are lost.
     */
    public CacheModel getCacheModel() { return cacheModel == null ? new CacheModel() : cacheModel; }
    public ArrayList<VideoModel> getFeaturedVideosList() { return featuredVideosList == null ? new ArrayList<VideoModel>() : featuredVideosList; }
    public ArrayList<NewsModel> getNewsList() { return newsList == null ? new ArrayList<NewsModel>() : newsList; }
    public ArrayList<StoryModel> getStoriesList() { return storiesList == null ? new ArrayList<StoryModel>() : storiesList; }
}
