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

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.RestApi.VideoModel;
import cricket.dreamteamcricket11.app.R;

import app.base.BaseActivity;
import config.ApiEndpoints;
import listeners.CategoryItemListener;
import app.upload.UiAction;
import videos.VideoDetailsCallback;

import o6.q0_2;

import y6.k_2;
import y6.m_2;
import y6.n_2;

/**
 * Plays one video in an embedded YouTube player fragment and lists related videos beneath it.
 */
public class FeaturedVideosDetailsActivity extends BaseActivity {

    public RecyclerView relatedList;
    public CardView dataCard;
    public LinearLayout noDataLayout, upperDataLayout;
    public ImageView leftIcon, shareIcon;
    public TextView actionBarTitle,publishedTimeView, videoTitleView;
    public VideoModel video;
    public String videoKey="";
    public YouTubePlayerFragment youtubeFragment;
    public YouTubePlayer youtubePlayer;
    /**
     * Read by onBackPressed: while true, back leaves full screen rather than the screen.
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
        showProgress();
        // The related list reloads even if the player step below fails.
        ApplicationClass.getSessionHelper().getVideos(activity,videoKey, new VideoDetailsCallback(this));

        // Until the player has initialised, youtubePlayer is null. The outer catch absorbs that
        // and any wrapped RemoteException, so refresh never throws from here.
        try {
            n_2 playerImpl = (n_2) youtubePlayer;
            try {
                playerImpl.b.u0(0);
            } catch (RemoteException e) {
                throw new k_2(e);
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


        // A missing "videoModel" extra falls back to an empty VideoModel. The null check below
        // covers an extra that is present but null.
        video = getIntent().hasExtra("videoModel") ? (VideoModel) getIntent().getSerializableExtra("videoModel") : new VideoModel();
        videoKey = getIntent().getStringExtra("key");

        actionBarTitle.setText(context.getResources().getString(R.string.featured_videos));

        if (video!=null){
            videoTitleView.setText(video.getVideoTitle());
            publishedTimeView.setText(video.getPublishedOn());
        }

        // The related list is always requested with "all". The "key" extra read above does not
        // reach the request.
        videoKey = "all";

        /*
        * Code for youtube video integration
        * */
        YouTubePlayer.OnInitializedListener frag = new VideoPlayerCallback(this) {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                // Kept in the field so refreshData and onBackPressed can reach the player after
                // initialisation.
                youtubePlayer = player;
                n_2 playerImpl = (n_2) player;
                try {
                    playerImpl.b.u("MINIMAL");
                } catch (RemoteException e){
                    // RemoteException is rethrown unchecked, because this listener method cannot
                    // declare it.
                    throw new k_2(e);
                }
                // A null video (the extra present but null) cues nothing.
                if (video != null) ((n_2) youtubePlayer).a(video.getYoutubeVideoKey());
                new Handler().postDelayed(new UiAction(this), 200L);
                CategoryItemListener itemListener = new CategoryItemListener(this);
                n_2 listenerTarget = (n_2) youtubePlayer;
                try {
                    listenerTarget.b.k(new m_2(listenerTarget, itemListener));
                } catch (RemoteException e){
                    throw new k_2(e);
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
                // On failure youtubePlayer stays null. refreshData and onBackPressed both tolerate
                // that.
                showErrorMessage("error occured.");
            }
        };

        // Stops with that message if the developer key is null or empty, before it reaches the
        // fragment.
        q0_2.b(ApiEndpoints.developerKey, "Developer key cannot be null or empty");
        youtubeFragment.p = ApiEndpoints.developerKey;
        youtubeFragment.q = frag;
        // The key and listener are assigned before a() so both are in place when it runs.
        youtubeFragment.a();

        ApplicationClass.getSessionHelper().getVideos(activity,videoKey, new VideoDetailsCallback(this));
    }

    @Override
    public void onViewReady() {
        setClickEvent(leftIcon);
        setClickEvent(shareIcon);
    }

    @Override
    public void handleClick(View view) {
        if (view == leftIcon){
            onBackPressed();
        } else if (view == shareIcon) {
            try {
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
        // In full screen, back only leaves full screen and stays on this screen. With no player it
        // does nothing.
        if(isFullscreen) {
            if (youtubePlayer!=null) {
                n_2 playerImpl = (n_2) youtubePlayer;
                try {
                    playerImpl.b.x(false);
                } catch (RemoteException e) {
                    throw new k_2(e);
                }
            }
        }
        else super.onBackPressed();
    }
}
