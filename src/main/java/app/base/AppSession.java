package app.base;

/**
 * The running app session (one per process).
 */
public class AppSession {
    private static final AppSession instance = new AppSession();

    public static AppSession getInstance() {
        return instance;
    }
}
