// Stand-in for Crashlytics' SessionSettingsData (the settings model's session values): how many custom
// exception events and complete sessions a session keeps.
package data;

public final class SessionValues {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;

    public SessionValues(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
    }
}
