package app.dashboard;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import preferences.AppPreferences;
import support.TestBackend;

/** Starts the replacement server, saves a language, and runs the main looper for the tests. */
final class DashTestSupport {
    static void start() throws Exception {
        TestBackend.start();
        AppPreferences.instance = null; // bind the preferences to this test's application
        ApplicationClass.getPreferenceManager().setLanguage("en");
    }

    /** Runs the main looper (where Retrofit delivers) until done, for at most 10 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like await, but lets the main looper's clock run too (for posted delays such as the splash's). */
    static void awaitClock(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The first view under root showing exactly this text, or null. */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
