/*
 * Holds the server's last-change timestamps for each content list as raw strings. Getters parse
 * them into Dates with the shared server pattern, and the refresh checks compare the raw string
 * with the value stored under a fixed preference key. A refresh is decided by exact string
 * equality, so no date parsing takes part in it.
 */
package cricket.dreamteamcricket11.app.Models.RestApi;

import java.io.Serializable;
import java.util.Date;

import app.base.DateUtils;
import preferences.AppPreferences;

/**
 * When each list last changed on the server (sent with the dashboard). A list needs a refresh when
 * the server's date differs from the one stored with the cached list (or there is none).
 */
public class CacheModel implements Serializable {
    private String newsUpdatedOn;
    private String storyUpdatedOn;
    private String videosUpdatedOn;
    private String tipsUpdatedOn;
    private String faqUpdatedOn;
    private String notificationUpdatedOn;
    private String predictionUpdatedOn;
    private String categoryUpdatedOn;

    /**
     * Null or empty gives a null Date, so callers must handle null; any other value is parsed with
     * NewsModel.SERVER_DATE.
     */
    private static Date date(String s) {
        return s == null || s.isEmpty() ? null : DateUtils.parseDate(s, NewsModel.SERVER_DATE);
    }

    /**
     * Returns true (refresh) when the server sent no date, when preference storage is not yet set
     * up, or when the stored string differs. A server value equal character for character to the
     * stored one gives false, while the same instant written differently still gives true.
     */
    private static boolean changed(String serverDate, String storedKey) {
        return serverDate == null || AppPreferences.storage == null
                || !serverDate.equals(AppPreferences.storage.getString(storedKey));
    }

    public Date getNewsUpdatedOn() { return date(newsUpdatedOn); }
    public Date getStoryUpdatedOn() { return date(storyUpdatedOn); }
    public Date getVideosUpdatedOn() { return date(videosUpdatedOn); }
    public Date getTipsUpdatedOn() { return date(tipsUpdatedOn); }
    public Date getFaqUpdatedOn() { return date(faqUpdatedOn); }
    public Date getNotificationUpdatedOn() { return date(notificationUpdatedOn); }
    public Date getPredictionUpdatedOn() { return date(predictionUpdatedOn); }
    public Date getCategoryUpdatedOn() { return date(categoryUpdatedOn); }

    /**
     * Each check pairs a field with its own preference key. Some keys do not follow the field name
     * (FAQUpdatedOn, NotificationModelListUpdatedOn, CatUpdatedOn), so whatever stores the dates
     * must use these exact keys.
     */
    public boolean isNewsNeedToRefresh() { return changed(newsUpdatedOn, "NewsUpdatedOn"); }
    public boolean isStoryNeedToRefresh() { return changed(storyUpdatedOn, "StoryUpdatedOn"); }
    public boolean isVideosNeedToRefresh() { return changed(videosUpdatedOn, "VideosUpdatedOn"); }
    public boolean isTipsNeedToRefresh() { return changed(tipsUpdatedOn, "TipsUpdatedOn"); }
    public boolean isFaqNeedToRefresh() { return changed(faqUpdatedOn, "FAQUpdatedOn"); }
    public boolean isNotificationNeedToRefresh() { return changed(notificationUpdatedOn, "NotificationModelListUpdatedOn"); }
    public boolean isPredictionNeedToRefresh() { return changed(predictionUpdatedOn, "PredictionUpdatedOn"); }
    public boolean isCategoryNeedToRefresh() { return changed(categoryUpdatedOn, "CatUpdatedOn"); }
}
