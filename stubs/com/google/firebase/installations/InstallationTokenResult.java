// Stand-in for Firebase Installations' InstallationTokenResult: a = token, b = creation and c = expiration
// timestamps.
package com.google.firebase.installations;

public abstract class InstallationTokenResult {
    public abstract String a();

    public abstract long b();

    public abstract long c();
}
