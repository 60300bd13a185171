package app.upload;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.BackendResponse;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import runtime.Logging;
import transport.TransportContext;
import backends.BackendRegistry;
import backends.BackendRequest;
import backends.TransportBackend;
import persistence.EventStore;
import persistence.PersistedEvent;
import synchronization.SynchronizationGuard;
import time.Clock;

public class EventUploader {
  public final Executor executor;
  public final BackendRegistry backendRegistry;
  public final EventStore eventStore;
  public final EventScheduler scheduler;
  public final SynchronizationGuard synchronizer;
  public final Context context;
  public final Clock clock;

  public EventUploader(
      Context context,
      BackendRegistry backendRegistry,
      EventStore eventStore,
      EventScheduler scheduler,
      Executor executor,
      SynchronizationGuard synchronizer,
      Clock clock) {
    this.context = context;
    this.backendRegistry = backendRegistry;
    this.eventStore = eventStore;
    this.scheduler = scheduler;
    this.executor = executor;
    this.synchronizer = synchronizer;
    this.clock = clock;
  }

  /**
   * Drains pending events for one transport context, batch by batch, until the first query returns
   * false or a batch comes back empty. Store access runs inside critical sections. backend.send
   * runs outside them, so the guard is not held during network I/O.
   */
  public void uploadEvents(TransportContext transportContext, int attemptNumber) {
    TransportBackend backend = backendRegistry.get(transportContext.getBackendName());

    // Largest wait requested by OK responses so far; waits of 0, 5000 and 2000 leave 5000. It is
    // stored only when the loop ends because the query returned false, not on an empty batch.
    long maxNextRequestWaitMillis = 0L;
    while (((boolean) synchronizer.runCriticalSection(new UploadQuery(this, transportContext, 0)))) {

      Iterable<PersistedEvent> sendBatch =
          (Iterable<PersistedEvent>) synchronizer.runCriticalSection(new UploadQuery(this, transportContext, 1));

      if (!(sendBatch.iterator().hasNext())) {
        return;
      }

      BackendResponse response;
      // A missing backend is treated as a fatal error, so the batch takes the non-retry path
      // below.
      if (backend == null) {
        Logging.d("Uploader", "Unknown backend for %s, deleting event batch for it...", transportContext);

        response = BackendResponse.fatalError();
      } else {
        ArrayList events = new ArrayList<>();
        for (PersistedEvent persistedEvent : sendBatch) {
          events.add(
              persistedEvent.getEvent());
        }

        response =
            backend.send(
                new BackendRequest(events, transportContext.getExtras(), null));
      }

      // A transient error records the failure, schedules attemptNumber + 1 and returns, skipping
      // the final NextCallRecorder write. Every other status, fatal included, hands the batch to
      // recordSuccess and the loop continues.
      if ((response.getStatus() == BackendResponse.Status.TRANSIENT_ERROR)) {
        // retry logic
        synchronizer.runCriticalSection(new FailureRecorder(this, sendBatch, transportContext, maxNextRequestWaitMillis));

        scheduler.schedule(transportContext, attemptNumber + 1, true);
        return;
      } else {
        synchronizer.runCriticalSection(new ActionTask(this, sendBatch));
      }
      if ((response.getStatus() == BackendResponse.Status.OK)) {
        maxNextRequestWaitMillis = Math.max(maxNextRequestWaitMillis, response.getNextRequestWaitMillis());
      }
    }

    synchronizer.runCriticalSection(new NextCallRecorder(this, transportContext, maxNextRequestWaitMillis));
  }
}
