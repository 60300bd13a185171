// Stand-in for Firebase Installations' AutoValue_PersistedInstallationEntry.
package com.google.firebase.installations.local;

/**
 * Equality here is by identity, unlike the AutoValue-generated class, which compares entries field
 * by field.
 */
public final class AutoValue_PersistedInstallationEntry extends PersistedInstallationEntry {
    public final String firebaseInstallationId;
    public final PersistedInstallation.RegistrationStatus registrationStatus;
    public final String authToken;
    public final long expiresIn;
    public final long creationTime;

    public AutoValue_PersistedInstallationEntry(String fid, PersistedInstallation.RegistrationStatus status, String authToken, long expiresIn, long creationTime) {
        this.firebaseInstallationId = fid;
        this.registrationStatus = status;
        this.authToken = authToken;
        this.expiresIn = expiresIn;
        this.creationTime = creationTime;
    }

    @Override
    public String getAuthToken() {
        return authToken;
    }

    @Override
    public long getExpiresInSecs() {
        return expiresIn;
    }

    @Override
    public String getFirebaseInstallationId() {
        return firebaseInstallationId;
    }

    @Override
    public PersistedInstallation.RegistrationStatus getRegistrationStatus() {
        return registrationStatus;
    }

    @Override
    public long getTokenCreationEpochInSecs() {
        return creationTime;
    }
}
