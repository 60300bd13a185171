// Stand-in for Firebase's heartbeat storage provider lambda: opens the daily impression counters of the
// context.
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.inject.Provider;

import app.throttle.FrequencyState;

public final class FrequencyStateProvider implements Provider<FrequencyState> {
    public final Context context;

    public FrequencyStateProvider(Context context) {
        this.context = context;
    }

    @Override
    public FrequencyState get() {
        return new FrequencyState(context);
    }
}
