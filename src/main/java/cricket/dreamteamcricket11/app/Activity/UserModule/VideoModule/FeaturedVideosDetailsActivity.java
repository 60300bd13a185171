/*
 * Plays one featured video in a YouTube player fragment and lists videos under it. init reads the
 * VideoModel passed in the intent and shows its title and time. It then gives the fragment the
 * developer key and an initialisation listener, starts the player and requests videos for videoKey
 * through VideoDetailsCallback. Once initialised, the player is kept in youtubePlayer.
 * Pull-to-refresh uses it to seek back to the start, and back handling uses it to leave fullscreen
 * while isFullscreen is set. Player calls go through YouTubePlayerImpl's service, and each
 * RemoteException is rethrown as UncheckedRemoteException.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.android.youtube.player.internal.FullscreenListenerAdapter;
import com.google.android.youtube.player.internal.Preconditions;
import com.google.android.youtube.player.internal.UncheckedRemoteException;
import com.google.android.youtube.player.internal.YouTubePlayerImpl;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.RestApi.VideoModel;
import cricket.dreamteamcricket11.app.R;

import app.base.BaseActivity;
import config.ApiEndpoints;
import listeners.CategoryItemListener;
import app.upload.UiAction;
import videos.VideoDetailsCallback;

public class FeaturedVideosDetailsActivity extends BaseActivity {

    public RecyclerView relatedList;
    public CardView dataCard;
    public LinearLayout noDataLayout, upperDataLayout;
    public ImageView leftIcon, shareIcon;
    public TextView actionBarTitle,publishedTimeView, videoTitleView;
    public VideoModel video;
    /**
     * Starts empty, takes the intent's "key" extra in init, and is then set to "all" before the
     * first request.
     */
    public String videoKey="";
    public YouTubePlayerFragment youtubeFragment;
    public YouTubePlayer youtubePlayer;
    /**
     * Set false in the constructor, and nothing in this class sets it true. onBackPressed reads it
     * to choose between leaving fullscreen and closing the screen.
     */
    public boolean isFullscreen;

    public FeaturedVideosDetailsActivity() {
        super();
        isFullscreen = false;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.FeaturedVideoDetails_swipeRefreshView;
    }

    @Override
    public void onRefreshComplete() {
        // Refetches videos for videoKey, then rewinds the player to 0 ms. The outer catch absorbs
        // any exception from the cast or the seek, including the one thrown while youtubePlayer is
        // null.
        showProgress();
        ApplicationClass.getContentRepository().getVideos(activity,videoKey, new VideoDetailsCallback(this));

        try {
            YouTubePlayerImpl playerImpl = (YouTubePlayerImpl) youtubePlayer;
            try {
                playerImpl.service.seekToMillis(0);
            } catch (RemoteException e) {
                throw new UncheckedRemoteException(e);
            }
        } catch (Exception e){
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_featured_videos_details;
    }

    @Override
    public Context getActivityContext() {
        return FeaturedVideosDetailsActivity.this;
    }

    @Override
    public void init() {

        leftIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        actionBarTitle = findViewById(R.id.ActionBar_tvTitle);
        shareIcon = findViewById(R.id.ActionBar_ivRightIcon);
        shareIcon.setVisibility(View.GONE);

        youtubeFragment = (YouTubePlayerFragment) getFragmentManager()
                .findFragmentById(R.id.FeaturedVideoDetails_youtubeFragment);

        videoTitleView = findViewById(R.id.FeaturedVideoDetails_tvTitle);
        publishedTimeView = findViewById(R.id.FeaturedVideoDetails_tvTime);
        dataCard = findViewById(R.id.FeaturedVideoDetails_cvListDataLayout);
        noDataLayout = findViewById(R.id.FeaturedVideoDetails_llNodataFound);
        upperDataLayout = findViewById(R.id.FeaturedVideoDetails_llUpperDataLayout);

        relatedList = findViewById(R.id.FeaturedVideoDetails_rvRelatedList);
        relatedList.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        relatedList.setLayoutManager(mLayoutManager);


        // With no "videoModel" extra, an empty VideoModel is used. If the extra is present but
        // null, video is null and the title and time texts below stay unset.
        video = getIntent().hasExtra("videoModel") ? (VideoModel) getIntent().getSerializableExtra("videoModel") : new VideoModel();
        videoKey = getIntent().getStringExtra("key");

        actionBarTitle.setText(context.getResources().getString(R.string.featured_videos));

        if (video!=null){
            videoTitleView.setText(video.getVideoTitle());
            publishedTimeView.setText(video.getPublishedOn());
        }

        // The request at the end of init and every refresh use this value, whatever the "key"
        // extra held.
        videoKey = "all";

        /*
        * Code for youtube video integration
        * */
        YouTubePlayer.OnInitializedListener frag = new VideoPlayerCallback(this) {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                // Kept in the field so onRefreshComplete and onBackPressed can reach the player after
                // initialisation.
                youtubePlayer = player;
                YouTubePlayerImpl playerImpl = (YouTubePlayerImpl) player;
                try {
                    playerImpl.service.setPlayerStyle("MINIMAL");
                } catch (RemoteException e){
                    throw new UncheckedRemoteException(e);
                }
                // A null video (the extra present but null) loads nothing.
                if (video != null) youtubePlayer.loadVideo(video.getYoutubeVideoKey());
                // Inside the listener, this is the VideoPlayerCallback instance, not the activity.
                // UiAction receives that instance and runs 200 ms later on the current thread's
                // looper.
                new Handler().postDelayed(new UiAction(this), 200L);
                // CategoryItemListener also gets the callback instance. It is wrapped with
                // playerImpl in a FullscreenListenerAdapter, which is registered as the player's
                // fullscreen listener.
                CategoryItemListener itemListener = new CategoryItemListener(this);
                try {
                    playerImpl.service.setOnFullscreenListener(new FullscreenListenerAdapter(playerImpl, itemListener));
                } catch (RemoteException e){
                    throw new UncheckedRemoteException(e);
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
                // On failure youtubePlayer stays null. onRefreshComplete and onBackPressed both tolerate
                // that.
                showErrorMessage("error occured.");
            }
        };

        // Throws before the fragment is touched when the key is null or empty. init then stops
        // here and no videos are requested.
        Preconditions.checkNotEmpty(ApiEndpoints.developerKey, "Developer key cannot be null or empty");
        youtubeFragment.developerKey = ApiEndpoints.developerKey;
        youtubeFragment.onInitializedListener = frag;
        // The key and listener are assigned before initializePlayer() so both are in place when it runs.
        youtubeFragment.initializePlayer();

        ApplicationClass.getContentRepository().getVideos(activity,videoKey, new VideoDetailsCallback(this));
    }

    @Override
    public void onViewReady() {
        setClickEvent(leftIcon);
        // The share branch in handleClick needs shareIcon to be visible, and init sets it to GONE.
        setClickEvent(shareIcon);
    }

    @Override
    public void handleClick(View view) {
        if (view == leftIcon){
            onBackPressed();
        } else if (view == shareIcon) {
            try {
                // Builds a plain-text ACTION_SEND with the app name as subject and a
                // recommendation text, shown through a chooser. Any exception from building or
                // starting it is ignored.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=cricket.dreamteamcricket11.app\n\n");
                startActivity(Intent.createChooser(intent, "choose one"));
            }catch (Exception e){
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While isFullscreen is set, back only leaves fullscreen and keeps the screen open. If the
        // player is still null at that point, back does nothing.
        if(isFullscreen) {
            if (youtubePlayer!=null) {
                YouTubePlayerImpl playerImpl = (YouTubePlayerImpl) youtubePlayer;
                try {
                    playerImpl.service.setFullscreen(false);
                } catch (RemoteException e) {
                    throw new UncheckedRemoteException(e);
                }
            }
        }
        else super.onBackPressed();
    }
}
