/*
 * Tests the upload pipeline with an in-memory EventStore, an EventScheduler and a fake backend
 * registered as "cct", all reading the clock held in now, so the tests move time by hand. The
 * executors are Runnable::run, so each upload and scheduling step finishes within the calling
 * line. The first test expects a successful upload to empty the store and set the next call time.
 * The second expects a transient error to keep the event and reschedule it with a growing delay
 * until a later due run sends it.
 */
package app.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.datatransport.runtime.backends.BackendResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import backends.BackendRegistry;
import persistence.EventStore;
import synchronization.SynchronizationGuard;
import transport.TransportContext;

public class EventUploaderTest {
    /**
     * A one-element array lets the lambdas read the time while the test changes it.
     */
    private final long[] now = {1_000_000L};
    private final List<Object> sent = new ArrayList<>();
    /**
     * The fake backend's reply; tests reassign it before an upload to switch between success and
     * failure.
     */
    private BackendResponse answer = BackendResponse.ok(5_000);
    private final EventStore store = new EventStore();
    private final EventScheduler scheduler = new EventScheduler(store, () -> now[0]);
    private final TransportContext context = new TransportContext("cct", null);

    private EventUploader uploader() {
        BackendRegistry registry = new BackendRegistry();
        // Records the request's events only when the status is OK, so sent holds just the accepted
        // events.
        registry.register("cct", request -> {
            if (answer.getStatus() == BackendResponse.Status.OK) {
                sent.addAll(request.events);
            }
            return answer;
        });
        return new EventUploader(null, registry, store, scheduler, Runnable::run, new SynchronizationGuard(), () -> now[0]);
    }

    @Test
    public void uploadsPendingEvents() {
        store.persist(context, "e1");
        store.persist(context, "e2");
        new WorkInitializer(Runnable::run, store, scheduler, new SynchronizationGuard()).ensureContextsScheduled();
        assertEquals(1, scheduler.jobs.get(context).attemptNumber);
        uploader().uploadEvents(context, 1);
        assertEquals(Arrays.asList("e1", "e2"), sent);
        assertFalse(store.hasPendingEventsFor(context));
        // Worked number: the ok(5_000) reply added to now (1_000_000) gives a next call time of
        // 1_005_000.
        assertEquals(1_005_000L, store.getNextCallTime(context));
    }

    @Test
    public void transientFailureReschedulesWithBackOff() {
        EventUploader uploader = uploader();
        store.persist(context, "e1");
        answer = BackendResponse.transientError();
        uploader.uploadEvents(context, 1);
        assertTrue(store.hasPendingEventsFor(context));
        assertEquals(2, scheduler.jobs.get(context).attemptNumber);
        // Failed attempt 1 becomes attempt 2, due at now plus 2 × BASE_DELAY_MS.
        assertEquals(now[0] + 2 * EventScheduler.BASE_DELAY_MS, scheduler.jobs.get(context).dueAtMillis);

        scheduler.jobs.clear();
        // Clearing the jobs first shows that DelayedAction on its own schedules attempt 3.
        new DelayedAction(uploader, context, 2).execute();
        assertEquals(3, scheduler.jobs.get(context).attemptNumber);

        answer = BackendResponse.ok(0);
        // At the unchanged clock the attempt-3 job is not yet due, so nothing is sent; after the
        // clock moves 4 × BASE_DELAY_MS ahead, the job runs and the event goes out.
        scheduler.runDueJobs(uploader);
        assertTrue(sent.isEmpty());
        now[0] += 4 * EventScheduler.BASE_DELAY_MS;
        scheduler.runDueJobs(uploader);
        assertEquals(Arrays.asList("e1"), sent);
    }
}
