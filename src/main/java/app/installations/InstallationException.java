package app.installations;

public class InstallationException extends k7.c_2 {
    /**
     * Only the message reaches k7.c_2; code is not kept.
     */
    public InstallationException(String str, int code) {
        super(str);
    }

    /**
     * No message is passed on, and kind is not kept.
     */
    public InstallationException(int kind) {
    }
}
