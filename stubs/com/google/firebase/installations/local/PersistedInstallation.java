// Stand-in for Firebase Installations' PersistedInstallation: the entry kept as JSON in a file of the app's
// files dir (NOT_GENERATED when there is none).
package com.google.firebase.installations.local;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class PersistedInstallation {
    public enum RegistrationStatus { ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR }

    public final File file;

    public PersistedInstallation(Context context) {
        // The file name lacks the app's persistence key, which Firebase puts in the name.
        this.file = new File(context.getFilesDir(), "PersistedInstallation.json");
    }

    public PersistedInstallationEntry readPersistedInstallationEntryValue() {
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            return new AutoValue_PersistedInstallationEntry(json.optString("Fid", null), RegistrationStatus.values()[json.getInt("Status")],
                    json.optString("AuthToken", null), json.optLong("ExpiresInSecs"), json.optLong("TokenCreationEpochInSecs"));
        } catch (IOException | JSONException e) {
            // A missing or unreadable file gives NOT_GENERATED here, where Firebase defaults the
            // status to ATTEMPT_MIGRATION.
            return new AutoValue_PersistedInstallationEntry(null, RegistrationStatus.NOT_GENERATED, null, 0, 0);
        }
    }

    public PersistedInstallationEntry insertOrUpdatePersistedInstallationEntry(PersistedInstallationEntry entry) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", entry.getFirebaseInstallationId());
            json.put("Status", entry.getRegistrationStatus().ordinal());
            json.put("AuthToken", entry.getAuthToken());
            json.put("ExpiresInSecs", entry.getExpiresInSecs());
            json.put("TokenCreationEpochInSecs", entry.getTokenCreationEpochInSecs());
            File tmp = new File(file.getPath() + ".tmp");
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("unable to rename " + tmp);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("unable to write " + file, e);
        }
        return entry;
    }
}
