package app.upload;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.NavigationListener;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.MatchDetails.PredictionDetailsActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.NewsDetailsActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.StoryListHandler;
import cricket.dreamteamcricket11.app.Activity.UserModule.StoryListActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule.FeaturedVideosDetailsActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchDetailsModel;
import cricket.dreamteamcricket11.app.Models.EntitySports.EntityMatchModel;
import cricket.dreamteamcricket11.app.Models.RestApi.CategoryMasterModel;
import cricket.dreamteamcricket11.app.Models.RestApi.MatchPredictionModel;
import cricket.dreamteamcricket11.app.Models.RestApi.NewsModel;
import cricket.dreamteamcricket11.app.Models.RestApi.OneSignalNotificationModel;
import cricket.dreamteamcricket11.app.Models.RestApi.StoryModel;
import cricket.dreamteamcricket11.app.Models.RestApi.VideoModel;

import app.dashboard.DashboardMatchFragment;
import app.dashboard.NewsFragment;
import app.dashboard.NewsFragmentHandler;
import app.dashboard.PredictionFragment;
import app.dashboard.PresenterHolder;
import app.adapters.StoryAdapter;
import app.adapters.NewsListAdapter;
import app.adapters.NotificationListAdapter;
import app.base.BaseActivity;
import ads.AdManager;

import tasks.Continuation;
import tasks.Task;
import tasks.TaskCompletionSource;
import events.TaskEvent;
import events.Tasks;
import callbacks.TaskAction;
import handlers.ClickHandler;
import actions.ActionListener;
import synchronization.SynchronizationGuard;
import listeners.CategoryItemListener;
import completion.CompletionResult;
import config.FetchThrottledException;

import java.util.Date;
import java.util.Objects;

/**
 * Carries one of several unrelated callbacks in a single object. The constructor picks the mode
 * and stores the pair in first and second. Each interface method casts those fields to the types
 * its own constructor took, so calling a method on an instance built for another mode fails with
 * ClassCastException. execute expects mode 0, onTaskEvent mode 1, onComplete mode 2, then mode 3,
 * onAction modes 4 to 11, and onClickEnabled modes 12 to 14.
 */
public final class ActionTask implements Continuation,
        SynchronizationGuard.CriticalSection,
        ClickHandler.ClickEnabledListener,
        Tasks.TaskListener,
        TaskAction,
    ActionListener {
  // Selects which of the bundled actions this instance performs.
  public final int mode;
  public final Object first;
  public final Object second;

  public ActionTask(ConfigFetchHandler configFetchHandler, Date date) {
    this.mode = 3;
    this.first = configFetchHandler;
    this.second = date;
  }

  public ActionTask(NavigationListener navigationListener, MenuItem menuItem) {
    this.mode = 4;
    this.first = navigationListener;
    this.second = menuItem;
  }

  public ActionTask(StoryListHandler storyListHandler, StoryModel storyModel) {
    this.mode = 10;
    this.first = storyListHandler;
    this.second = storyModel;
  }

  public ActionTask(FeaturedVideosListActivity featuredVideosListActivity, VideoModel videoModel) {
    this.mode = 11;
    this.first = featuredVideosListActivity;
    this.second = videoModel;
  }

  public ActionTask(TaskCompletionSource taskCompletionSource, CompletionResult result) {
    this.mode = 2;
    this.first = taskCompletionSource;
    this.second = result;
  }

  public ActionTask(PresenterHolder presenterHolder, EntityMatchModel entityMatchModel) {
    this.mode = 5;
    this.first = presenterHolder;
    this.second = entityMatchModel;
  }

  public ActionTask(PresenterHolder presenterHolder, CategoryMasterModel categoryMasterModel) {
    this.mode = 6;
    this.first = presenterHolder;
    this.second = categoryMasterModel;
  }

  public ActionTask(DashboardMatchFragment dashboardMatchFragment, EntityMatchModel entityMatchModel) {
    this.mode = 7;
    this.first = dashboardMatchFragment;
    this.second = entityMatchModel;
  }

  public ActionTask(NewsFragment newsFragment, NewsModel newsModel) {
    this.mode = 8;
    this.first = newsFragment;
    this.second = newsModel;
  }

  public ActionTask(PredictionFragment predictionFragment, MatchPredictionModel matchPredictionModel) {
    this.mode = 9;
    this.first = predictionFragment;
    this.second = matchPredictionModel;
  }

  public ActionTask(NewsListAdapter newsListAdapter, NewsModel newsModel) {
    this.mode = 12;
    this.first = newsListAdapter;
    this.second = newsModel;
  }

  public ActionTask(NotificationListAdapter notificationListAdapter, OneSignalNotificationModel oneSignalNotificationModel) {
    this.mode = 13;
    this.first = notificationListAdapter;
    this.second = oneSignalNotificationModel;
  }

  public ActionTask(StoryAdapter storyAdapter, StoryModel storyModel) {
    this.mode = 14;
    this.first = storyAdapter;
    this.second = storyModel;
  }

  public ActionTask(Tasks.TaskListener firstListener, Tasks.TaskListener secondListener) {
    this.mode = 1;
    this.first = firstListener;
    this.second = secondListener;
  }

  public ActionTask(EventUploader eventUploader, Iterable iterable) {
    this.mode = 0;
    this.first = eventUploader;
    this.second = iterable;
  }

  /**
   * Critical-section body for mode 0. It hands the batch the uploader just processed to the event
   * store's recordSuccess. It never checks mode.
   */
  @Override
  public final Object execute() {
    EventUploader eventUploader = (EventUploader) this.first;
    Iterable iterable = (Iterable) this.second;

    eventUploader.eventStore.recordSuccess(iterable);
    return null;
  }

  @Override
  public final void onAction() {
    // Modes 5 and 7 build the same match-details intent from different hosts. Any mode not listed
    // here, not just 11, falls through to the video branch.
    switch (this.mode) {
      case 4:
        NavigationListener navigationListener = (NavigationListener) this.first;
        MenuItem menuItem = (MenuItem) this.second;

        DashboardActivity.dispatchMenuItem(navigationListener.activity, menuItem);
        return;
      case 5:
        PresenterHolder presenterHolder = (PresenterHolder) this.first;
        EntityMatchModel entityMatchModel = (EntityMatchModel) this.second;

        // A new, empty EntityMatchDetailsModel is sent alongside the chosen match, so only
        // matchModel carries data from the click.
        presenterHolder.fragment.context.startActivity(
                new Intent(presenterHolder.fragment.context, MatchDetailsActivity.class)
                        .putExtra("matchDetailsModel", new EntityMatchDetailsModel())
                        .putExtra("matchModel", entityMatchModel));
        return;
      case 6:
        PresenterHolder presenterHolder2 = (PresenterHolder) this.first;
        CategoryMasterModel categoryMasterModel =
                (CategoryMasterModel) this.second;

        // Throws NullPointerException if the holder is null, before any intent is built.
        Objects.requireNonNull(presenterHolder2);
        // Mode 6 opens the category URL with whatever app handles ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setData(
                Uri.parse(categoryMasterModel.getCategoryUrl()));
        // startActivity throws ActivityNotFoundException when no app can handle the URL. The
        // failure is only logged and nothing is shown to the user.
        try {
          presenterHolder2.fragment.startActivity(intent);
        } catch (Exception e) {
          Log.d("myToas", "unable to open");
        }
        return;
      case 7:
        DashboardMatchFragment dashboardMatchFragment = (DashboardMatchFragment) this.first;
        EntityMatchModel entityMatchModel2 = (EntityMatchModel) this.second;
        dashboardMatchFragment.context.startActivity(
                new Intent(dashboardMatchFragment.context, MatchDetailsActivity.class)
                        .putExtra("matchDetailsModel", new EntityMatchDetailsModel())
                        .putExtra("matchModel", entityMatchModel2));
        return;
      case 8:
        NewsFragment newsFragment = (NewsFragment) this.first;
        NewsModel newsModel = (NewsModel) this.second;
        newsFragment.context.startActivity(
                new Intent(newsFragment.context, NewsDetailsActivity.class)
                        .putExtra(
                                "newsModel",
                                newsModel));
        return;
      case 9:
        PredictionFragment predictionFragment = (PredictionFragment) this.first;
        MatchPredictionModel matchPredictionModel =
                (MatchPredictionModel) this.second;

        predictionFragment.context.startActivity(
                new Intent(predictionFragment.context, PredictionDetailsActivity.class)
                        .putExtra(
                                "predictionModel",
                                matchPredictionModel));
        return;
      case 10:
        StoryListHandler storyListHandler = (StoryListHandler) this.first;
        StoryModel storyModel = (StoryModel) this.second;
        BaseActivity baseActivity = storyListHandler.owner;
        // The story goes to NewsDetailsActivity under the storyModel key, not newsModel.
        baseActivity.context.startActivity(
                new Intent(baseActivity.context, NewsDetailsActivity.class)
                        .putExtra("storyModel",
                                storyModel));
        return;
      // Mode 11, and any other mode not matched above.
      default:
        FeaturedVideosListActivity featuredVideosListActivity =
                (FeaturedVideosListActivity) this.first;
        VideoModel videoModel = (VideoModel) this.second;
        Objects.requireNonNull(featuredVideosListActivity);
        featuredVideosListActivity.startActivity(
                new Intent(featuredVideosListActivity.context, FeaturedVideosDetailsActivity.class)
                        .putExtra("videoModel",
                                videoModel));
        return;
    }
  }

  @Override
  public final void onTaskEvent(TaskEvent event) {
    // Mode 1 fans one event out to two listeners, first then second. If the first throws, the
    // second never receives the event.
    Tasks.TaskListener firstListener = (Tasks.TaskListener) this.first;
    Tasks.TaskListener secondListener = (Tasks.TaskListener) this.second;

    firstListener.onTaskEvent(event);
    secondListener.onTaskEvent(event);
  }

  @Override
  public final Object then(Task task) {
    // Mode 3 records the outcome of a remote config fetch and returns the same task, so the chain
    // continues with the fetch result unchanged. The stored fetch time is the Date given at
    // construction, not the moment this runs.
    ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) this.first;
    Date date = (Date) this.second;
    Objects.requireNonNull(configFetchHandler);
    if (task.isSuccessful()) {
      ConfigMetadataClient metadataClient = configFetchHandler.frcMetadata;
      // Each write happens under frcInfoLock so it does not interleave with other access to the
      // fetch metadata.
      synchronized (metadataClient.frcInfoLock) {
        // On success, status -1 and the fetch time are stored together in one edit.
        metadataClient.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
      }
    } else {
      // A throttled failure stores status 2 and any other exception stores status 1. Neither
      // touches the last fetch time. A failed task with a null exception leaves the metadata as it
      // was.
      Exception exception = task.getException();
      if (exception != null) {
        if (exception instanceof FetchThrottledException) {
          ConfigMetadataClient metadataClient = configFetchHandler.frcMetadata;
          synchronized (metadataClient.frcInfoLock) {
            metadataClient.frcMetadata.edit().putInt("last_fetch_status", 2).apply();
          }
        } else {
          ConfigMetadataClient metadataClient = configFetchHandler.frcMetadata;
          synchronized (metadataClient.frcInfoLock) {
            metadataClient.frcMetadata.edit().putInt("last_fetch_status", 1).apply();
          }
        }
      }
    }
    return task;
  }

  @Override
  public final void onComplete(Exception exc) {
    // Mode 2. A null exc is the success signal and completes the source with the result held since
    // construction. Otherwise the source fails with exc.
    TaskCompletionSource taskCompletionSource =
            (TaskCompletionSource) this.first;
    CompletionResult result = (CompletionResult) this.second;
    if (exc != null) {
      taskCompletionSource.setException(exc);
      return;
    } else {
      taskCompletionSource.setResult(result);
      return;
    }
  }

  @Override
  public final void onClickEnabled(View view) {
    // Click handlers for modes 12 to 14. Modes 12 and 14 show an interstitial and pass a new
    // ActionTask in mode 8 or 10, whose onAction opens the item when the ad flow calls back.
    switch (this.mode) {
      case 12:
        NewsListAdapter newsListAdapter = (NewsListAdapter) this.first;
        NewsModel newsModel = (NewsModel) this.second;

        // Requires the adapter's listener to be a CategoryItemListener whose target is a
        // NewsFragmentHandler; otherwise the casts throw.
        NewsFragment newsFragment = ((NewsFragmentHandler) ((CategoryItemListener) newsListAdapter.listener).target).owner;
        Objects.requireNonNull(newsFragment);
        // A null model is ignored, so neither the ad nor navigation happens.
        if (newsModel != null) {
          AdManager.getInstance().showInterstitial(newsFragment.activity, new ActionTask(newsFragment, newsModel));
          return;
        }
        return;
      case 13:
        NotificationListAdapter notificationListAdapter = (NotificationListAdapter) this.first;
        OneSignalNotificationModel oneSignalNotificationModel =
                (OneSignalNotificationModel) this.second;

        Objects.requireNonNull(notificationListAdapter);
        String data = oneSignalNotificationModel.getData();
        // Switching on a null String throws NullPointerException, so null becomes the empty
        // string. That matches no case and returns without launching anything.
        if (data == null) {
          data = "";
        }
        Context launchContext;
        Intent intent;
        switch (data) {
          case "stories":
            launchContext = notificationListAdapter.context;
            intent = new Intent(notificationListAdapter.context,
                    StoryListActivity.class);
            break;
          case "videos":
            launchContext = notificationListAdapter.context;
            intent = new Intent(notificationListAdapter.context,
                    FeaturedVideosListActivity.class);
            break;
          case "news":
            launchContext = notificationListAdapter.context;
            // A news notification opens the dashboard with fragmentPosition 3 rather than a news
            // details screen.
            intent = new Intent(notificationListAdapter.context, DashboardActivity.class)
                    .putExtra("fragmentPosition",
                            3);
            break;
          // Unrecognised data values are dropped silently.
          default:
            return;
        }
        launchContext.startActivity(intent);
        return;
      default:
        StoryAdapter storyAdapter = (StoryAdapter) this.first;
        StoryModel storyModel = (StoryModel) this.second;

        // Mode 14 requires the listener target to be a StoryListHandler. The new mode 10 task
        // opens the story after the interstitial.
        StoryListHandler storyListHandler = (StoryListHandler) ((CategoryItemListener) storyAdapter.listener).target;
        Objects.requireNonNull(storyListHandler);
        BaseActivity baseActivity = storyListHandler.owner;
        AdManager.getInstance().showInterstitial(baseActivity.activity, new ActionTask(storyListHandler, storyModel));
        return;
    }
  }
}
