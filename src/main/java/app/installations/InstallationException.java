package app.installations;

import com.google.firebase.FirebaseException;

public class InstallationException extends FirebaseException {
    /**
     * Only the message reaches FirebaseException; code is not kept.
     */
    public InstallationException(String message, int code) {
        super(message);
    }

    /**
     * No message is passed on, and kind is not kept.
     */
    public InstallationException(int kind) {
    }
}
