package app.installations;

import com.google.firebase.installations.InstallationTokenResult;

import tasks.Task;

/**
 * The ID and the auth token are both returned wrapped in a Task.
 */
public interface FirebaseInstallationsApi {
    public Task<String> getId();

    public Task<InstallationTokenResult> getAuthToken(boolean forceRefresh);
}
