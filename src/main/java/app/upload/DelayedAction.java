package app.upload;

import android.view.View;

import cricket.dreamteamcricket11.app.Models.RestApi.VideoModel;

import app.adapters.FeaturedVideoAdapter;
import transport.TransportContext;
import handlers.ClickHandler;
import synchronization.SynchronizationGuard;

/**
 * Holds a target, an item and a number for one of two uses. As a critical section it reschedules
 * an upload; as a click listener it forwards a video click. Each method casts to the types of its
 * own constructor.
 */
public final class DelayedAction implements
        SynchronizationGuard.CriticalSection, ClickHandler.ClickEnabledListener {
  public final Object target;
  public final Object item;
  public final int number;

  public DelayedAction(FeaturedVideoAdapter featuredVideoAdapter, VideoModel videoModel, int position) {
    this.target = featuredVideoAdapter;
    this.item = videoModel;
    this.number = position;
  }

  public DelayedAction(EventUploader uploader, TransportContext transportContext, int attemptNumber) {
    this.target = uploader;
    this.item = transportContext;
    this.number = attemptNumber;
  }

  @Override
  public final Object execute() {
    EventUploader uploader = (EventUploader) this.target;
    TransportContext transportContext = (TransportContext) this.item;
    int attemptNumber = this.number;
    // Queues the following attempt, so a stored attempt 2 schedules attempt 3.
    uploader.scheduler.schedule(transportContext, attemptNumber + 1);
    return null;
  }

  @Override
  public final void onClickEnabled(View view) {
    FeaturedVideoAdapter featuredVideoAdapter = (FeaturedVideoAdapter) this.target;
    VideoModel videoModel = (VideoModel) this.item;
    int position = this.number;
    featuredVideoAdapter.listener.onVideoClick(videoModel, 0, position);
  }
}
