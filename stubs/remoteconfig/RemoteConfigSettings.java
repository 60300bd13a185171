// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings and its Builder (the second
// constructor argument is the compiler's synthetic access marker; pass null).
package remoteconfig;

public final class RemoteConfigSettings {
    public final long fetchTimeoutSeconds;
    public final long minimumFetchIntervalSeconds;

    public RemoteConfigSettings(Builder builder, Object synthetic) {
        this.fetchTimeoutSeconds = builder.fetchTimeoutSeconds;
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    public static class Builder {
        public long fetchTimeoutSeconds = 60;
        public long minimumFetchIntervalSeconds = 12 * 60 * 60;
    }
}
