package preferences;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import cricket.dreamteamcricket11.app.Models.RestApi.StoryModel;
import cricket.dreamteamcricket11.app.Models.RestApi.HashModel;
import preferences.AppPreferences;

/**
 * The Gson type of the cached stories (StoryList): its categories with their items.
 */
public class StoryListType extends TypeToken<ArrayList<HashModel<StoryModel>>> {
    public final Type type = getType();

    public StoryListType(AppPreferences preferences) {
    }
}
