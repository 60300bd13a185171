// Stand-in for the measurement SDK's getter tasks: kind 0 the app id, 1 the app instance id, 2 a new event
// id, 3 the session id, 4 the token; the answer goes to the holder under "r".
package analytics;

import android.os.Bundle;

public final class FetchTask implements Runnable {
    public final AnalyticsConnection connection;
    public final ResultHolder holder;
    public final int kind;

    public FetchTask(AnalyticsConnection connection, ResultHolder holder, int kind) {
        this.connection = connection;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        switch (kind) {
            case 0:
                bundle.putString("r", connection.appId);
                break;
            case 1:
                bundle.putString("r", connection.getAppInstanceId());
                break;
            case 2:
                bundle.putLong("r", connection.generateEventId());
                break;
            case 3:
                bundle.putString("r", connection.sessionId);
                break;
            default:
                bundle.putString("r", connection.token);
                break;
        }
        holder.send(bundle);
    }
}
