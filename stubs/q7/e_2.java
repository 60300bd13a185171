// Stand-in for Firebase's heartbeat storage provider lambda (e_2): opens the daily impression counters
// of the context.
package q7;

import android.content.Context;

import com.google.firebase.inject.Provider;

import app.throttle.FrequencyState;

public final class e_2 implements Provider<FrequencyState> {
    public final Context context;

    public e_2(Context context) {
        this.context = context;
    }

    @Override
    public FrequencyState get() {
        return new FrequencyState(context);
    }
}
