package app.base;

import android.content.Context;

/**
 * Small UI helpers: dp to pixels and text checks.
 */
public class Analytics {
    private static Analytics instance;

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /**
     * The text of a server message, "" for none.
     */
    public String sprint(String message) {
        return message == null ? "" : message;
    }
}
