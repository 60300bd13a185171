package sdkscratch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.VideoModule.FeaturedVideosDetailsActivity;
import cricket.dreamteamcricket11.app.Models.RestApi.VideoModel;
import preferences.AppPreferences;
import support.TestBackend;

@RunWith(RobolectricTestRunner.class)
public class YtScratchTest {
    @Test
    public void plays() throws Exception {
        TestBackend.start();
        AppPreferences.instance = null;
        ApplicationClass.getPreferenceManager().setLanguage("en");
        VideoModel v = new com.google.gson.Gson().fromJson("{\"youtubeVideoKey\":\"abc123\",\"videoTitle\":\"T\"}", VideoModel.class);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FeaturedVideosDetailsActivity.class).putExtra("videoModel", v);
        FeaturedVideosDetailsActivity a = Robolectric.buildActivity(FeaturedVideosDetailsActivity.class, i).setup().get();
        for (int k = 0; k < 10; k++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); Thread.sleep(100); }
        y6.n_2 p = (y6.n_2) a.youtubePlayer;
        System.out.println("player=" + p + " id=" + (p == null ? null : p.videoId + " playing=" + p.playing + " style=" + p.playerStyle + " text=" + p.view.getText()));
        p.view.performClick();
        System.out.println("fullscreen=" + a.isFullscreen);
        a.onBackPressed();
        System.out.println("after back fullscreen=" + a.isFullscreen + " finishing=" + a.isFinishing());
    }
}
