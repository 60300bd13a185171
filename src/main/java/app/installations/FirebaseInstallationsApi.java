package app.installations;

import com.google.firebase.installations.InstallationTokenResult;

/**
 * The ID and the auth token are both returned wrapped in e5.h_2.
 */
public interface FirebaseInstallationsApi {
    public e5.h_2<String> getId();

    public e5.h_2<InstallationTokenResult> getAuthToken(boolean forceRefresh);
}
