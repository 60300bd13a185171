package settings;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import cricket.dreamteamcricket11.app.Models.RestApi.VideoModel;
import cricket.dreamteamcricket11.app.Models.RestApi.HashModel;
import preferences.AppPreferences;

/**
 * The Gson type of the cached videos (VideoList): its categories with their items.
 */
public class VideoListType extends TypeToken<ArrayList<HashModel<VideoModel>>> {
    public final Type type = getType();

    public VideoListType(AppPreferences preferences) {
    }
}
