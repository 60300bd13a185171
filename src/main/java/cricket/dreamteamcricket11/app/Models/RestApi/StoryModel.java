/*
 * Holds one story with English and Hindi titles, descriptions and credits. Each text getter
 * chooses the language through NewsModel.pick, and the versions without a lang argument use the
 * app's saved language. NewsModel's helpers format the published date and give it as relative
 * time.
 */
package cricket.dreamteamcricket11.app.Models.RestApi;

import android.content.Context;

import java.io.Serializable;

/** A story of the app backend, with English and Hindi texts. */
public class StoryModel implements Serializable {
    private String storyTitleEn;
    private String storyTitleHi;
    private String storyDescriptionEn;
    private String storyDescriptionHi;
    private String storyCreditsByEn;
    private String storyCreditsByHi;
    private String imageThumbnail;
    private String publishedOn;

    public String getStoryTitle() { return getStoryTitle(NewsModel.appLanguage()); }
    public String getStoryTitle(String lang) { return NewsModel.pick(lang, storyTitleEn, storyTitleHi); }
    public String getStoryDescription() { return getStoryDescription(NewsModel.appLanguage()); }
    public String getStoryDescription(String lang) { return NewsModel.pick(lang, storyDescriptionEn, storyDescriptionHi); }
    /**
     * Credits have no overload without a language, so callers must pass the language code.
     */
    public String getStoryCreditsBy(String lang) { return NewsModel.pick(lang, storyCreditsByEn, storyCreditsByHi); }
    public String getImageThumbnail() { return imageThumbnail == null ? "" : imageThumbnail; }
    public String getPublishedOnDate() { return NewsModel.display(publishedOn, "dd MMM yyyy"); }
    /**
     * The context is not used; the relative text comes from NewsModel.fromNow.
     */
    public String getPublishedTimeFromNow(Context context) { return NewsModel.fromNow(publishedOn); }
}
