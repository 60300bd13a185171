/*
 * Checks StoryListActivity's category filter, the reading screen its rows open, and reading
 * stories from stored preferences. The first test fixes English and waits for all stories. It then
 * narrows to one category and follows the row's click intent into NewsDetailsActivity, where it
 * flips the language twice. The second test writes a cache model, a stored update time and a
 * stored list into AppPreferences.storage before the activity starts, so the one kept story
 * appears.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.R;
import preferences.AppPreferences;

/** Stories by category from the replacement server, opened in the reading screen in both languages. */
@RunWith(RobolectricTestRunner.class)
public class StoryListActivityTest extends ContentTestBase {

    @Test
    public void storiesOpenInTheReadingScreenInBothLanguages() throws Exception {
        // Fixing English first makes the reading screen open in English, so the first icon click
        // switches to the Hindi title and the second switches back.
        ApplicationClass.getPreferenceManager().setLanguage("en");
        StoryListActivity stories = start(StoryListActivity.class);
        // "All", "Legends", "Records": the first one is all three stories of the server
        await(() -> count(stories.storyList) == 3);
        assertEquals(3, count(stories.categoryList));

        row(stories.categoryList, 2).performClick(); // Records
        await(() -> count(stories.storyList) == 1);
        assertEquals("Fastest T20 hundreds", text(row(stories.storyList, 0), R.id.CustomNewsView_tvTitle));

        row(stories.storyList, 0).performClick();
        Intent opened = nextStarted();
        assertEquals(NewsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // Robolectric only records the started intent, so the caught intent is used here to build
        // the reading screen itself.
        NewsDetailsActivity details = start(NewsDetailsActivity.class, opened);
        assertEquals("Fastest T20 hundreds", details.titleText.getText().toString());
        assertEquals(View.VISIBLE, details.creditText.getVisibility());

        details.languageIcon.performClick();
        assertEquals("सबसे तेज़ टी20 शतक", details.titleText.getText().toString());
        details.languageIcon.performClick();
        assertEquals("Fastest T20 hundreds", details.titleText.getText().toString());
    }

    @Test
    public void storiesComeFromTheCacheWhenNoRefreshIsDue() throws Exception {
        // Touches the preference manager before AppPreferences.storage is written directly below;
        // the return value is not needed.
        ApplicationClass.getPreferenceManager();
        AppPreferences.storage.putString("cacheModel", "{\"storyUpdatedOn\":\"2025-01-01T00:00:00\"}");
        // The stored StoryUpdatedOn equals the cache model's storyUpdatedOn, so no refresh is due
        // and the list comes from StoryList instead of the server.
        AppPreferences.storage.putString("StoryUpdatedOn", "2025-01-01T00:00:00");
        AppPreferences.storage.putString("StoryList", "[{\"key\":\"Legends\",\"arrayList\":[{\"storyTitleEn\":\"Kept story\"}]}]");
        StoryListActivity stories = start(StoryListActivity.class);
        await(() -> count(stories.storyList) == 1);
        assertEquals("Kept story", text(row(stories.storyList, 0), R.id.CustomNewsView_tvTitle));
    }
}
