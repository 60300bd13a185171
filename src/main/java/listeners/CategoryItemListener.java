package listeners;

import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchDetailsModel;
import android.content.Intent;
import android.app.Activity;
import app.adapters.StoryAdapter;
import app.adapters.NewsListAdapter;
import app.upload.WorkInitializer;
import androidx.fragment.app.Fragment;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchSelectListener;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.TeamDetailsActivity;
import com.google.android.youtube.player.YouTubePlayer;
import cricket.dreamteamcricket11.app.Activity.UserModule.StoryListHandler;
import cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule.VideoPlayerCallback;
import synchronization.SynchronizationGuard;
import transport.TransportContext;

/**
 * A merged listener: target is the object that built it. Built from a WorkInitializer, it is the
 * critical section that schedules a first upload for every context with stored events.
 */
public class CategoryItemListener implements SynchronizationGuard.CriticalSection,
        StoryAdapter.StoryClickListener, NewsListAdapter.NewsClickListener, YouTubePlayer.OnFullscreenListener,
        ActionListener {
    public final Object target;

    public CategoryItemListener(WorkInitializer workInitializer) {
        this.target = workInitializer;
    }

    @Override
    public Object execute() {
        WorkInitializer workInitializer = (WorkInitializer) target;
        for (TransportContext transportContext : workInitializer.store.loadActiveContexts()) {
            workInitializer.scheduler.schedule(transportContext, 1);
        }
        return null;
    }

    /** The News tab rows' listener: ActionTask mode 12 opens the news through target. */
    public CategoryItemListener(app.dashboard.NewsFragmentHandler newsFragmentHandler) {
        this.target = newsFragmentHandler;
    }

    /** The story rows' listener: ActionTask mode 14 opens the story through target. */
    public CategoryItemListener(StoryListHandler storyListHandler) {
        this.target = storyListHandler;
    }

    /** The video player's full-screen listener: back leaves full screen first while it is on. */
    public CategoryItemListener(VideoPlayerCallback videoPlayerCallback) {
        this.target = videoPlayerCallback;
    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
        ((VideoPlayerCallback) target).owner.isFullscreen = isFullscreen;
    }

    /** After the tab interstitial: MatchDetails shows the selected tab's fragment. */
    public CategoryItemListener(MatchDetailsActivity matchDetailsActivity) {
        this.target = matchDetailsActivity;
    }

    /** After the tab interstitial: TeamDetails lists the selected team. */
    public CategoryItemListener(TeamDetailsActivity teamDetailsActivity) {
        this.target = teamDetailsActivity;
    }

    /** After a MatchList row's interstitial: the clicked match opens, as a Matches-tab row does. */
    public CategoryItemListener(MatchSelectListener matchSelectListener) {
        this.target = matchSelectListener;
    }

    @Override
    public void onComplete() {
        if (target instanceof MatchDetailsActivity) {
            // Tabs: live = live line, score card, info, commentary; else info (, score card).
            MatchDetailsActivity activity = (MatchDetailsActivity) target;
            Fragment[] tabs = activity.getMatch().isLive()
                    ? new Fragment[]{activity.liveFeedFragment, activity.scoreCardFragment, activity.infoFragment, activity.commentaryFragment}
                    : new Fragment[]{activity.infoFragment, activity.scoreCardFragment};
            int position = activity.tabLayout.getSelectedTabPosition();
            if (position >= 0 && position < tabs.length) {
                activity.showFragment(tabs[position]);
            }
        } else if (target instanceof TeamDetailsActivity) {
            ((TeamDetailsActivity) target).updateTitleAndList();
        } else if (target instanceof MatchSelectListener) {
            MatchSelectListener listener = (MatchSelectListener) target;
            Activity activity = listener.parent.outer.activity;
            activity.startActivity(new Intent(activity, MatchDetailsActivity.class)
                    .putExtra("matchDetailsModel", new EntityMatchDetailsModel())
                    .putExtra("matchModel", listener.match));
        }
    }
}
