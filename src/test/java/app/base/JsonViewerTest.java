/*
 * Robolectric test of the debug JSON viewer on PrivacyPolicyActivity. With debugging on in
 * preferences, a volume-up key release turns the viewer on. The next FAQ request then shows a
 * dialog with its URL and method and waits until the positive button is pressed, and only then
 * does its answer arrive. A volume-down key press turns the viewer off, and the next request
 * answers with no dialog. Each answer from either ApiClient callback is recorded as a string in
 * answers.
 */
package app.base;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseApplication;
import app.network.callback.ApiClient;
import app.network.callback.ApiClient.ERROR_TYPE;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.PrivacyPolicyActivity;
import cricket.dreamteamcricket11.app.R;
import support.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JsonViewerTest {
    private final List<String> answers = new ArrayList<>();
    private PrivacyPolicyActivity activity;

    @Before
    public void setUp() {
        TestBackend.start();
        // The debug flag is written before the activity is built, so it is already set when the
        // key events arrive.
        BaseApplication.getPrefs().getSharedPrefs().edit().putBoolean("isDebugEnabled", true).apply();
        activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
    }

    @Test
    public void volumeKeysToggleTheViewerThatShowsAndSendsTheNextRequest() throws Exception {
        // Only the ACTION_UP half of a volume-up press is sent here, and only ACTION_DOWN for
        // volume down below.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(BaseApplication.getPrefs().isJsonViewerEnabled());

        request();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String json = ((TextView) dialog.findViewById(R.id.CustomJSONView_tvJsonData)).getText().toString();
        assertTrue(json, json.contains("/api/faq/all") && json.contains("HTTP Method: GET"));
        // Nothing is answered while the dialog shows, because the request is held until the user
        // confirms.
        assertTrue(answers.isEmpty());

        // Pressing the positive button sends the held request.
        dialog.findViewById(R.id.CustomAlertDialog_tvPositiveBtn).performClick();
        awaitAnswer();
        assertFalse(dialog.isShowing());
        assertEquals("success", answers.get(0));

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(BaseApplication.getPrefs().isJsonViewerEnabled());
        answers.clear();
        request();
        awaitAnswer();
        assertEquals("success", answers.get(0));
    }

    private void request() {
        // Every callback method adds exactly one string, so the first entry in answers tells which
        // path the FAQ request took.
        ApiClient.getInstance().sendRequest(null, activity, ApplicationClass.getContentRepository().api.getFaqs(), 7,
                new ApiClient.ApiCallback() {
                    public void onMessage(int code, String message, boolean warning) { answers.add(message); }
                    public void onError(int code, ERROR_TYPE type, String error) { answers.add(error); }
                    public void onNoInternet(int code) { answers.add("no internet"); }
                    public void onUnauthorized(int code) { answers.add("401"); }
                    public void onNotFound(int code) { answers.add("404"); }
                    public void onMethodNotAllowed(int code) { answers.add("405"); }
                    public void onServerError(int code) { answers.add("500"); }
                },
                new ApiClient.TypedCallback<Object>() {
                    public void onSuccess(int code, Object data) { answers.add("success"); }
                    public void onEmptyCollection(int code) { answers.add("empty"); }
                    public void onLogout(int code) { answers.add("logout"); }
                });
        // One idle delivers work already posted, such as the viewer dialog, before the test looks
        // for it.
        ShadowLooper.idleMainLooper();
    }

    private void awaitAnswer() throws InterruptedException {
        // Sleeps before each idle, up to 500 rounds of 20 ms, about 10 s, while the answer comes
        // back from the server.
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
