package app.base;

import android.content.Context;

/**
 * Small UI helpers: dp to pixels and text checks.
 */
public class UiUtils {
    private static UiUtils instance;

    public static synchronized UiUtils getInstance() {
        if (instance == null) {
            instance = new UiUtils();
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
    public String orEmpty(String message) {
        return message == null ? "" : message;
    }
}
