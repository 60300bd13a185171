/*
 * Shows one news item or story passed in the intent as a Serializable extra, with banner ads and a
 * language toggle. init reads the saved language, sets up the views and the isTopStories flag,
 * then calls loadContent. loadContent checks in a fixed order: top-stories mode first, then a
 * newsModel extra, then a storyModel extra. Both story paths share bindStory. Tapping the language
 * icon switches between "en" and "hi" and renders the content again.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.squareup.picasso.Picasso;

import app.base.UiUtils;
import app.base.BaseActivity;
import app.core.BaseApplication;
import app.ui.callbacks.NewsDetailsAdCallbacks;
import ads.AdManager;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.RestApi.NewsModel;
import cricket.dreamteamcricket11.app.Models.RestApi.StoryModel;
import cricket.dreamteamcricket11.app.R;

public class NewsDetailsActivity extends BaseActivity {
    public ImageView newsImage, backIcon, languageIcon;
    public TextView titleText, creditText, timeText, descriptionText, titleView;
    /**
     * Empty defaults keep the fields non-null until loadContent replaces them from the intent.
     */
    public NewsModel newsModel = new NewsModel();
    public StoryModel storyModel = new StoryModel();
    public boolean topStories;
    /**
     * Empty until init copies the saved language.
     */
    public String language = "";
    public MaxAdView topAdView;
    public MaxAdView bottomAdView;

    @Override
    public void onViewReady() {
        this.setClickEvent(this.backIcon);
        // The language icon's clicks are wired through BaseApplication with this activity as the
        // handler, unlike the back icon, which uses setClickEvent.
        BaseApplication.getInstance().setClickListener(languageIcon, false, 3.0F, this);
    }

    public final void loadContent() {
        boolean hasNews = getIntent().hasExtra("newsModel");
        boolean hasStory = getIntent().hasExtra("storyModel");
        if (topStories) {
            titleView.setText(context.getResources().getString(R.string.top_stories));
            // In top-stories mode a missing storyModel extra gives an empty StoryModel, which is
            // still bound.
            storyModel = !getIntent().hasExtra("storyModel") ? new StoryModel() : (StoryModel) getIntent().getSerializableExtra("storyModel");
            bindStory();
        } else if (hasNews) {
            titleView.setText(context.getResources().getString(R.string.news));
            newsModel = getIntent().hasExtra("newsModel") ? (NewsModel) getIntent().getSerializableExtra("newsModel") : new NewsModel();
            // The credit line is hidden for news; bindStory makes it visible again for stories.
            creditText.setVisibility(View.GONE);
            titleText.setText(newsModel.getNewsTitle(language));
            timeText.setText(newsModel.getPublishedTimeFromNow(context));
            // The description is rendered as HTML in the legacy mode, not as plain text.
            descriptionText.setText(Html.fromHtml(newsModel.getNewsDescription(language), Html.FROM_HTML_MODE_LEGACY));
            // The image is loaded only when the thumbnail is non-empty; otherwise the image view
            // keeps whatever it showed before.
            if (!newsModel.getImageThumbnail().isEmpty()) {
                Picasso.get().load(newsModel.getImageThumbnail()).into(newsImage, null);
            }
        } else if (hasStory) {
            titleView.setText(context.getResources().getString(R.string.story));
            storyModel = !getIntent().hasExtra("storyModel") ? new StoryModel() : (StoryModel) getIntent().getSerializableExtra("storyModel");
            // If neither extra is present and the screen is not in top-stories mode, nothing is
            // bound and the title keeps its layout default.
            bindStory();
        }
    }

    public final void bindStory() {
        titleText.setText(storyModel.getStoryTitle(language));
        creditText.setText(storyModel.getStoryCreditsBy(language));
        creditText.setVisibility(View.VISIBLE);
        timeText.setText(storyModel.getPublishedTimeFromNow(context));
        // The thumbnail must be non-empty before Picasso loads it, the same check the news path
        // uses.
        if (storyModel.getImageThumbnail().length() > 0) {
            Picasso.get().load(storyModel.getImageThumbnail()).into(newsImage, null);
        }
        descriptionText.setText(Html.fromHtml(storyModel.getStoryDescription(language), Html.FROM_HTML_MODE_LEGACY));

    }

    @Override
    public void handleClick(View v) {
        if (v == backIcon) {
            onBackPressed();
        } else if (v == languageIcon) {
            // "en", in any case, becomes "hi"; any other value, including "hi" or an empty string,
            // becomes "en". loadContent then reads the extras again and redraws in the new
            // language.
            language = language.equalsIgnoreCase("en") ? "hi" : "en";
            loadContent();
        }
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void init() {
        language = ApplicationClass.getPreferenceManager().getLanguage();
        AdManager.getInstance()
                .showBanner(this.context,false,findViewById(R.id.NewsDetails_adsContainerTop),new NewsDetailsAdCallbacks(this, 0));
        AdManager.getInstance()
                .showBanner(this.context,true,findViewById(R.id.NewsDetails_adsContainerBottom),new NewsDetailsAdCallbacks(this, 1));

        backIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleView = findViewById(R.id.ActionBar_tvTitle);
        languageIcon = findViewById(R.id.ActionBar_ivRightIcon);
        languageIcon.setImageResource(R.drawable.ic_language_icon);
        languageIcon.setVisibility(View.VISIBLE);
        // Padding is 5 dp on three sides and 10 dp on the right, converted to pixels for the
        // current screen density.
        int padding = UiUtils.getInstance().dpToPx(5f, this.context);
        int rightPadding = UiUtils.getInstance().dpToPx(10f, this.context);
        languageIcon.setPadding(padding, padding, rightPadding, padding);
        newsImage = findViewById(R.id.NewsDetails_ivNewsIcon);
        titleText = findViewById(R.id.NewsDetails_tvTitle);
        creditText = findViewById(R.id.NewsDetails_tvCreditBy);
        timeText = findViewById(R.id.NewsDetails_tvTime);
        descriptionText = findViewById(R.id.NewsDetails_tvDescription);
        // A missing extra counts as false, so a storyModel extra alone still shows the "story"
        // title instead of "top stories".
        topStories = getIntent().hasExtra("isTopStories") && getIntent().getBooleanExtra("isTopStories", false);
        loadContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public int getRefreshLayoutId() {
        // A swipe-refresh view id is returned, but onRefreshComplete does nothing here.
        return R.id.NewsDetails_swipeRefreshView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each banner view is destroyed only if it is non-null.
        if(topAdView != null){
            topAdView.destroy();
        }
        if(bottomAdView != null){
            bottomAdView.destroy();
        }
    }
}
