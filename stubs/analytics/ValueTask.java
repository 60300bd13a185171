// Stand-in for the measurement SDK's value task: kind 0 removes the id's values, 1 adds one.
package analytics;

public final class ValueTask implements Runnable {
    public final AnalyticsConnection connection;
    public final String id;
    public final int kind;

    public ValueTask(AnalyticsConnection connection, String id, int kind) {
        this.connection = connection;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            connection.removeValue(id);
        } else {
            connection.putValue(id);
        }
    }
}
