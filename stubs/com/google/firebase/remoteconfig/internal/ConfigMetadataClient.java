// Stand-in for Firebase Remote Config's ConfigMetadataClient: fetch settings and the last fetch status and
// time, in their own preferences file, guarded by frcInfoLock.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class ConfigMetadataClient {
    public final Object frcInfoLock = new Object();
    public final SharedPreferences frcMetadata;

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.frcMetadata = frcMetadata;
    }
}
