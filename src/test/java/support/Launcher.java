/*
 * Follows the foreground screen with a stack of ActivityControllers. Each intent the app starts is
 * built and set up at once, a clear-task flag empties the stack first, and finished activities are
 * popped until the top one is live. The loop sleeps and idles the main looper in 100 ms steps, so
 * real time and looper time advance together. A snapshot lists the visible texts of the top
 * activity, the latest showing dialog and the latest toast, and it is printed only when it differs
 * from the previous one once digits are masked.
 */
package support;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric, its host here: the replacement server starts, Robolectric
 * creates ApplicationClass, the launcher activity starts, and the main looper runs for
 * -Dlauncher.seconds (default 20) while every activity the app starts is started in turn. Each time
 * the screen changes its texts are printed. -Dlauncher.language=en|hi stands for a language chosen
 * on an earlier run. Run by the README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void run() throws Exception {
        TestBackend.start();
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        // An empty value leaves the preferences' language as it is.
        String language = System.getProperty("launcher.language", "");
        if (!language.isEmpty()) {
            ApplicationClass.getPreferenceManager().setLanguage(language);
        }
        // The manifest's launcher entry decides the first activity, as on a device.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        stack.push(start(launch));
        String last = "";
        // Wall-clock deadline of launcher.seconds times 1000 ms; the default 20 gives 20000 ms,
        // about 200 turns of 100 ms.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("launcher.seconds", 20);
        while (System.currentTimeMillis() < end) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Each turn takes at most one recorded intent, so a burst of starts is handled at one
            // per 100 ms turn.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // With FLAG_ACTIVITY_CLEAR_TASK the earlier screens are dropped, so the popping
                // below can never bring them back.
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    stack.clear();
                }
                stack.push(start(next));
            }
            // The bottom controller is never popped, so peek() always has a screen even if the
            // first activity finishes.
            while (stack.size() > 1 && stack.peek().get().isFinishing()) {
                stack.pop();
            }
            String screen = describe(stack.peek().get());
            // a ticking countdown alone is no new screen
            if (!screen.replaceAll("\\d", "#").equals(last)) {
                System.out.println(screen);
                // Stores the masked form, so a countdown going from "0:59" to "0:58" compares
                // equal as "#:##" and is not printed again.
                last = screen.replaceAll("\\d", "#");
            }
        }
    }

    private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's component; asSubclass throws if that class is not
        // an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + " ==\n");
        out.append(String.join(" | ", texts(activity.getWindow().getDecorView()))).append('\n');
        // The latest dialog may already be dismissed, so only one that is showing and has a window
        // is listed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            out.append("[dialog] ").append(String.join(" | ", texts(dialog.getWindow().getDecorView()))).append('\n');
        }
        // A null result means no toast has been shown yet.
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            out.append("[toast] ").append(toast).append('\n');
        }
        return out.toString();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible hides its whole subtree, so the recursion stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Subclasses of TextView such as buttons are included; empty ones are skipped, and
        // newlines are flattened so each text stays within one printed line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, so texts come out depth-first in layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(texts(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
