/*
 * Holds one news item and also supplies the package's shared helpers: the choice between English
 * and Hindi texts, the server date pattern, relative times and date formatting. The story, video,
 * category, prediction, notification and cache models call these package-private statics, so
 * changing them changes what all of those models show.
 */
package cricket.dreamteamcricket11.app.Models.RestApi;

import android.content.Context;
import android.text.format.DateUtils;

import java.io.Serializable;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;

/** A news item of the app backend, with English and Hindi texts. */
public class NewsModel implements Serializable {
    /**
     * Pattern of the date strings the server sends; it has no time-zone part.
     */
    static final String SERVER_DATE = "yyyy-MM-dd'T'HH:mm:ss";

    private String newsTitleEn;
    private String newsTitleHi;
    private String newsDescriptionEn;
    private String newsDescriptionHi;
    private String imageThumbnail;
    private String newsUrl;
    private String publishedOn;

    /** The Hindi text when lang is "hi" and there is one, else the English text; never null. */
    static String pick(String lang, String en, String hi) {
        // For example, lang "HI" with an empty Hindi text returns the English text, and lang "en"
        // returns English even when Hindi exists.
        String text = "hi".equalsIgnoreCase(lang) && hi != null && !hi.isEmpty() ? hi : en;
        return text == null ? "" : text;
    }

    static String appLanguage() {
        // Reads the language from the application's preference manager on every call, so the
        // getters without a lang argument follow a language change at once.
        return ApplicationClass.getPreferenceManager().getLanguage();
    }

    /** "5 minutes ago" style text for a server date. */
    static String fromNow(String date) {
        // A missing or empty date gives an empty string and is not parsed.
        if (date == null || date.isEmpty()) return "";
        long time = app.base.DateUtils.parseDate(date, SERVER_DATE).getTime();
        // With MINUTE_IN_MILLIS as the minimum resolution, spans are never shown in seconds.
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    static String display(String date, String pattern) {
        // A null date reaches the converter as an empty string.
        return app.base.DateUtils.convertDateString(date == null ? "" : date, SERVER_DATE, pattern);
    }

    public String getNewsTitle() { return getNewsTitle(appLanguage()); }
    public String getNewsTitle(String lang) { return pick(lang, newsTitleEn, newsTitleHi); }
    public String getNewsDescription() { return getNewsDescription(appLanguage()); }
    public String getNewsDescription(String lang) { return pick(lang, newsDescriptionEn, newsDescriptionHi); }
    public String getImageThumbnail() { return imageThumbnail == null ? "" : imageThumbnail; }
    public String getNewsUrl() { return newsUrl == null ? "" : newsUrl; }
    public String getPublishedOnDate() { return display(publishedOn, "dd MMM yyyy"); }
    /**
     * The context is not used.
     */
    public String getPublishedTimeFromNow(Context context) { return fromNow(publishedOn); }
}
