package remote;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Random;

import analytics.AnalyticsConnection;
import analytics.FetchTask;
import analytics.PutBundleTask;
import analytics.ResultHolder;
import analytics.StoreBundleTask;
import analytics.ValueTask;

import api.AnalyticsApi;

/**
 * <p>
 * Forwards analytics calls to a connection; most of them run as tasks on the connection's executor
 * </p>
 */
public final class RemoteAnalytics implements AnalyticsApi {
    /** The connection whose executor runs the tasks */
    public final AnalyticsConnection connection;

    //<editor-fold desc="Events">

    @Override
    public final void logEvent(final String name, final String id, final Bundle params) {
        // Events go straight to the connection on the caller's thread, not through the executor.
        connection.logEvent(name,id,params);
    }

    //</editor-fold desc="Events">

    //<editor-fold desc="Bundles">

    @Override
    public final void putBundle(final String namespace, final String name, final Bundle bundle) {
        // Returns at once; the bundle is written later on the connection's executor.
        connection.executor.execute(new PutBundleTask(connection,namespace,name,bundle));
    }

    @Override
    public final void storeBundle(final Bundle bundle) {
        connection.executor.execute(new StoreBundleTask(connection,bundle));
    }

    /**
     * Reads the connection directly rather than through the executor, so bundles still queued by
     * putBundle or storeBundle may not show up yet.
     */
    @Override
    public final List<Bundle> getBundles(final String namespace, final String key) {
        return connection.getBundles(namespace,key);
    }

    //</editor-fold desc="Bundles">

    //<editor-fold desc="Values">

    @Override
    public final void removeValue(final String id) {
        connection.executor.execute(new ValueTask(connection,id,0));
    }

    /**
     * Same task type as removeValue; only the last argument differs.
     */
    @Override
    public final void putValue(final String id) {
        connection.executor.execute(new ValueTask(connection,id,1));
    }

    /**
     * Reads directly, so counts can lag behind ValueTasks still waiting on the executor.
     */
    @Override
    public final int countValues(final String id) {
        return connection.countValues(id);
    }

    //</editor-fold desc="Values">

    //<editor-fold desc="Properties">

    @Override
    public final Map<String, Object> getProperties(final String prefix, final String name, final boolean instant) {
        return connection.getProperties(prefix,name,instant);
    }

    //</editor-fold desc="Properties">

    //<editor-fold desc="Getters">

    @Override
    public final String getToken() {
        // Blocks the calling thread until the task hands back a result or the wait of 500 runs
        // out.
        ResultHolder holder = new ResultHolder();
        connection.executor.execute(new FetchTask(connection,holder,4));
        return holder.awaitString(500L);
    }

    @Override
    public final String getAppInstanceId() {
        // This getter waits only 50, a tenth of the limit used by the others.
        ResultHolder holder = new ResultHolder();
        connection.executor.execute(new FetchTask(connection,holder,1));
        return holder.awaitString(50L);
    }

    @Override
    public final String getAppId() {
        ResultHolder holder = new ResultHolder();
        connection.executor.execute(new FetchTask(connection,holder,0));
        return holder.awaitString(500L);
    }

    @Override
    public final long generateEventId() {
        ResultHolder holder = new ResultHolder();
        connection.executor.execute(new FetchTask(connection,holder,2));
        // readValue yields null when no bundle arrived in time, which picks the fallback below.
        Long id = ResultHolder.readValue(holder.awaitBundle(500L), Long.class);
        // Without an answer in time, fall back to a random id plus a running counter
        return id == null ? new Random(System.nanoTime() ^ System.currentTimeMillis()).nextLong() + ++connection.idCounter
                : id.longValue();
    }

    @Override
    public final String getSessionId() {
        ResultHolder holder = new ResultHolder();
        connection.executor.execute(new FetchTask(connection,holder,3));
        return holder.awaitString(500L);
    }

    //</editor-fold desc="Getters">

    //<editor-fold desc="Initializers">

    /**
     * Creates a wrapper around the given connection
     * @param conn The connection that handles the calls
     */
    public RemoteAnalytics(final AnalyticsConnection conn) {connection = conn;}

    //</editor-fold desc="Initializers">

}
