/*
 * Tests the featured videos list, the details player screen and picture-in-picture against the
 * replacement server, reading the player's public fields to see what it loaded. The list test goes
 * from category to video row to the details intent to a related video tap, then checks back
 * handling in full screen. Another test opens the details screen with a null video, and the last
 * opens PictureInPictureActivity with a local URL.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.Serializable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cricket.dreamteamcricket11.app.Activity.PictureInPictureActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule.FeaturedVideosDetailsActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;
import cricket.dreamteamcricket11.app.R;
import com.google.android.youtube.player.internal.YouTubePlayerImpl;

/** The videos list by category, the player screen with its related videos, picture-in-picture. */
@RunWith(RobolectricTestRunner.class)
public class FeaturedVideosTest extends ContentTestBase {

    @Test
    public void aListedVideoOpensAndPlaysItsKeyAndARelatedOnePlaysInPlace() throws Exception {
        FeaturedVideosListActivity list = start(FeaturedVideosListActivity.class);
        // the categories "All", "IPL", "International": all three videos first, then IPL's two
        await(() -> count(list.videoList) == 3);
        // Row 1 of the categories narrows the list, and two videos are expected after the filter.
        row(list.categoryList, 1).performClick();
        await(() -> count(list.videoList) == 2);
        assertEquals("Best yorkers at the death", text(row(list.videoList, 1), R.id.CustomFeaturedVideo_tvTitle));

        // Tapping a video only records the start intent under Robolectric, so the test builds the
        // details activity itself from that intent.
        row(list.videoList, 1).performClick();
        Intent opened = nextStarted();
        assertEquals(FeaturedVideosDetailsActivity.class.getName(), opened.getComponent().getClassName());
        FeaturedVideosDetailsActivity details = start(FeaturedVideosDetailsActivity.class, opened);
        // The player comes from an asynchronous initialization and the related list comes from the
        // server, so the test waits for both.
        await(() -> details.youtubePlayer != null && count(details.relatedList) == 3);
        YouTubePlayerImpl player = (YouTubePlayerImpl) details.youtubePlayer;
        assertEquals("ScMzIvxBSi4", player.videoId);
        assertTrue(player.playing);
        assertEquals("MINIMAL", player.playerStyle);

        // The test searches the related rows for a title starting with "Perth" rather than relying
        // on a fixed position.
        int perth = 0;
        while (!text(row(details.relatedList, perth), R.id.CustomFeatureItemView_tvTitle).startsWith("Perth")) perth++;
        row(details.relatedList, perth).performClick();
        // The related tap loads the new key into the same player object, and the title view is
        // updated to match.
        assertEquals("M7lc1UVf-VE", player.videoId);
        assertTrue(player.playing);
        assertEquals("Perth highlights: India v Australia", details.videoTitleView.getText().toString());

        // back leaves full screen first, then the screen
        player.service.setFullscreen(true);
        // The player's full-screen change is expected to reach the activity's isFullscreen flag.
        assertTrue(details.isFullscreen);
        details.onBackPressed();
        assertTrue(!player.fullscreen && !details.isFullscreen && !details.isFinishing());
    }

    @Test
    public void aNullVideoStillStartsThePlayerAndListsRelatedVideos() throws Exception {
        FeaturedVideosDetailsActivity details = start(FeaturedVideosDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeaturedVideosDetailsActivity.class).putExtra("videoModel", (Serializable) null));
        await(() -> details.youtubePlayer != null && count(details.relatedList) == 3);
        assertNull(((YouTubePlayerImpl) details.youtubePlayer).videoId);
    }

    @Test
    public void pictureInPicturePlaysTheGivenVideoAndAsksForPictureInPicture() {
        String url = "http://127.0.0.1/clip.mp4";
        PictureInPictureActivity pip = start(PictureInPictureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PictureInPictureActivity.class).putExtra("videoUrl", url));
        // The URL is expected to be parsed into videoUri and passed to the VideoView unchanged.
        assertEquals(Uri.parse(url), pip.videoUri);
        assertEquals(url, shadowOf(pip.videoView).getVideoURIString());
        // The activity is expected to enter picture-in-picture on its own during setup.
        assertTrue(pip.isInPictureInPictureMode());
    }
}
