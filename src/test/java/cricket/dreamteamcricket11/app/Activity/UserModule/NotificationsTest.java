/*
 * Checks the two notification screens and the notification callback against server data, using
 * ContentTestBase's helpers to start screens, wait, count and read rows, and catch started
 * intents. The bell screen's rows are found by title, and a click is judged by the intent it
 * starts. The category screen opens on "All" and is narrowed by clicking a category row. The last
 * test drives NotificationListCallback directly and counts every delivery, success or error.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.NotificationModule.NotificationListActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.NotificationModule.NotificationOneSignalListActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;
import app.api.NotificationListCallback;
import cricket.dreamteamcricket11.app.R;
import listener.ApiCallback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The bell's notification list (REST) and the notification list by category; a tap routes by type. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends ContentTestBase {

    @Test
    public void theBellsListShowsTheServersNotificationsAndATapRoutesByType() throws Exception {
        NotificationOneSignalListActivity bell = start(NotificationOneSignalListActivity.class);
        await(() -> count(bell.notificationList) == 3);
        // The test does not rely on row order, so the two rows it needs are located by their title
        // text.
        int news = -1, videos = -1;
        for (int i = 0; i < 3; i++) {
            String title = text(row(bell.notificationList, i), R.id.CustomNotificationView_tvTitle);
            if (title.equals("Squad news")) news = i;
            if (title.equals("Highlights are up")) videos = i;
        }
        row(bell.notificationList, news).performClick();
        Intent opened = nextStarted();
        assertEquals(DashboardActivity.class.getName(), opened.getComponent().getClassName());
        // The extra must be 3; getIntExtra's default of 0 means a missing extra fails this check
        // instead of passing.
        assertEquals(3, opened.getIntExtra("fragmentPosition", 0));
        row(bell.notificationList, videos).performClick();
        assertEquals(FeaturedVideosListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theCategoryListShowsACategorysNotificationsOnce() throws Exception {
        NotificationListActivity list = start(NotificationListActivity.class);
        await(() -> count(list.notificationList) == 3); // "All"
        row(list.categoryList, 2).performClick(); // International
        // Clicking a category reloads the list, so await polls until the count drops from the
        // three of "All" to two.
        await(() -> count(list.notificationList) == 2);
        assertEquals("New story", text(row(list.notificationList, 0), R.id.CustomNotificationView_tvTitle));
    }

    @Test
    public void theServersNotificationListIsDeliveredOnce() throws Exception {
        List<Object> delivered = new ArrayList<>();
        // Built with a null first argument and fed status 200 with an empty map; both listener
        // paths add to the same list, so a second delivery of either kind is counted.
        new NotificationListCallback(null, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) { delivered.add(data); }

            @Override
            public void onError(String message, boolean flag) { delivered.add(message); }
        }).onSuccess(200, new HashMap<>());
        await(() -> delivered.size() > 0);
        // Another second of looper time lets any posted or delayed second delivery arrive before
        // the count is required to be exactly 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, delivered.size());
    }
}
