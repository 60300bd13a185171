// Stand-in for Firebase Installations' PersistedInstallation (q8.c_2): the entry kept as JSON in a file of
// the app's files dir. b() = read (NOT_GENERATED when there is none), a(entry) = write.
package q8;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class c_2 {
    public enum a_2 { ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR }

    public final File file;

    public c_2(Context context) {
        this.file = new File(context.getFilesDir(), "PersistedInstallation.json");
    }

    public d_2 b() {
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            return new q8.a_2(json.optString("Fid", null), a_2.values()[json.getInt("Status")],
                    json.optString("AuthToken", null), json.optLong("ExpiresInSecs"), json.optLong("TokenCreationEpochInSecs"));
        } catch (IOException | JSONException e) {
            return new q8.a_2(null, a_2.NOT_GENERATED, null, 0, 0);
        }
    }

    public d_2 a(d_2 entry) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", entry.c());
            json.put("Status", entry.f().ordinal());
            json.put("AuthToken", entry.a());
            json.put("ExpiresInSecs", entry.b());
            json.put("TokenCreationEpochInSecs", entry.g());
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
