package app.upload;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.firebase.installations.FirebaseInstallations;

import cricket.dreamteamcricket11.app.Activity.LoginModule.SplashActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.TeamDetailsActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule.VideoPlayerCallback;

import app.dashboard.DashboardHomeFragment;
import app.dashboard.MatchLoadCallback;
import app.dashboard.PredictionFragment;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.matchdetails.CommentaryFragment;
import app.matchdetails.CommentaryRefreshListener;
import app.matchdetails.LiveLineFragment;
import app.matchdetails.LiveLineRefreshListener;
import app.matchdetails.MatchDetailsInfoFragment;
import app.matchdetails.ScoreboardRefreshListener;
import app.matchdetails.MatchDetailsScoreboardFragment;
import app.matchdetails.InfoRefreshListener;
import videos.VideoDetailsCallback;
import listeners.CategoryItemListener;

import java.util.Objects;

/**
 * Runnable that performs one of several unrelated UI or startup actions, chosen by mode at
 * construction. run casts target to the type its constructor took. Modes 2 and 4 are handled by
 * the else branches at the end. Any mode not matched earlier, 14 included, finishes target as an
 * Activity.
 */
public final class UiAction implements Runnable {
  // Selects which of the bundled actions this instance performs.
  public final int mode;
  public final Object target;

  public UiAction(Activity activity) {
    this.mode = 14;
    this.target = activity;
  }

  public UiAction(FirebaseInstallations firebaseInstallations) {
    this.mode = 1;
    this.target = firebaseInstallations;
  }

  public UiAction(SplashActivity splashActivity) {
    this.mode = 3;
    this.target = splashActivity;
  }

  public UiAction(TeamDetailsActivity teamDetailsActivity) {
    this.mode = 11;
    this.target = teamDetailsActivity;
  }

  public UiAction(VideoPlayerCallback videoPlayerCallback) {
    this.mode = 12;
    this.target = videoPlayerCallback;
  }

  public UiAction(DashboardHomeFragment dashboardHomeFragment) {
    this.mode = 4;
    this.target = dashboardHomeFragment;
  }

  public UiAction(MatchLoadCallback matchLoadCallback) {
    this.mode = 5;
    this.target = matchLoadCallback;
  }

  public UiAction(PredictionFragment predictionFragment) {
    this.mode = 6;
    this.target = predictionFragment;
  }

  public UiAction(CommentaryFragment commentaryFragment) {
    this.mode = 7;
    this.target = commentaryFragment;
  }

  public UiAction(LiveLineFragment liveLineFragment) {
    this.mode = 8;
    this.target = liveLineFragment;
  }

  public UiAction(MatchDetailsInfoFragment matchDetailsInfoFragment) {
    this.mode = 9;
    this.target = matchDetailsInfoFragment;
  }

  public UiAction(MatchDetailsScoreboardFragment matchDetailsScoreboardFragment) {
    this.mode = 10;
    this.target = matchDetailsScoreboardFragment;
  }

  public UiAction(VideoDetailsCallback videoDetailsCallback) {
    this.mode = 13;
    this.target = videoDetailsCallback;
  }

  public UiAction(BaseActivity baseActivity) {
    this.mode = 2;
    this.target = baseActivity;
  }

  public UiAction(WorkInitializer workInitializer) {
    this.mode = 0;
    this.target = workInitializer;
  }

  @Override
  public final void run() {
    int mode = this.mode;
    if (mode == 0) {
      WorkInitializer workInitializer = (WorkInitializer) this.target;
      // Mode 0 runs the initializer's work inside its guard's critical section.
      workInitializer.guard.runCriticalSection(new CategoryItemListener(workInitializer));
    } else if (mode == 1) {
      FirebaseInstallations firebaseInstallations = (FirebaseInstallations) this.target;
      firebaseInstallations.doRegistrationOrRefresh(false);
    } else if (mode != 2) {
      if (mode == 3) {
        SplashActivity splashActivity = (SplashActivity) this.target;
        Objects.requireNonNull(splashActivity);
        // Starts the dashboard with these launch flags, then finishes the splash so back does not
        // return to it.
        splashActivity.startActivity(new Intent(splashActivity.context, DashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        splashActivity.finish();
      } else if (mode != 4) {
        switch (mode) {
          case 5:
            // Modes 4 and 5 require the fragment's context to be a DashboardActivity; any other
            // host throws ClassCastException.
            BaseFragment matchFragment = ((MatchLoadCallback) this.target).owner;
            ((DashboardActivity) matchFragment.context).onFragmentLoaded();
            return;
          case 6:
            PredictionFragment predictionFragment = (PredictionFragment) this.target;
            // Only the no-data view stays on screen.
            predictionFragment.noDataLayout.setVisibility(View.VISIBLE);
            predictionFragment.progressView.setVisibility(View.GONE);
            predictionFragment.matchList.setVisibility(View.GONE);
            return;
          case 7:
            // Modes 7 to 10 ask the hosting MatchDetailsActivity to reload with false and a
            // listener tied to this fragment. The host must be that activity, or the cast throws.
            CommentaryFragment commentaryFragment = (CommentaryFragment) this.target;
            ((MatchDetailsActivity) commentaryFragment.context).fetchWithToken(false, new CommentaryRefreshListener(commentaryFragment, 1));
            return;
          case 8:
            LiveLineFragment liveLineFragment = (LiveLineFragment) this.target;
            ((MatchDetailsActivity) liveLineFragment.context).fetchWithToken(false, new LiveLineRefreshListener(liveLineFragment, 2));
            return;
          case 9:
            MatchDetailsInfoFragment matchDetailsInfoFragment = (MatchDetailsInfoFragment) this.target;
            ((MatchDetailsActivity) matchDetailsInfoFragment.context).fetchWithToken(false, new InfoRefreshListener(matchDetailsInfoFragment, 1));
            return;
          case 10:
            MatchDetailsScoreboardFragment matchDetailsScoreboardFragment = (MatchDetailsScoreboardFragment) this.target;
            ((MatchDetailsActivity) matchDetailsScoreboardFragment.context).fetchWithToken(false, new ScoreboardRefreshListener(matchDetailsScoreboardFragment, 2));
            return;
          case 11:
            TeamDetailsActivity teamDetailsActivity = (TeamDetailsActivity) this.target;
            // selectedPosition must index an existing tab. The ad reload flag is set only after
            // the tab is reselected.
            teamDetailsActivity.tabLayout.getTabAt(teamDetailsActivity.selectedPosition).select();
            teamDetailsActivity.needsAdReload = true;
            return;
          case 12:
            ((VideoPlayerCallback) this.target).owner.youtubePlayer.play();
            return;
          case 13:
            ((VideoDetailsCallback) this.target).activity.youtubePlayer.play();
            return;
          default:
            ((Activity) this.target).finish();
            return;
        }
      } else {
        DashboardHomeFragment dashboardHomeFragment = (DashboardHomeFragment) this.target;
        ((DashboardActivity) dashboardHomeFragment.context).onFragmentLoaded();
      }
    } else {
      ((BaseActivity) this.target).backPressedOnce = false;
    }
  }
}
