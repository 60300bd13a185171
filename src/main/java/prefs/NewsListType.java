package prefs;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import cricket.dreamteamcricket11.app.Models.RestApi.NewsModel;
import cricket.dreamteamcricket11.app.Models.RestApi.HashModel;
import preferences.AppPreferences;

/**
 * The Gson type of the cached news (NewsList): its categories with their items.
 */
public class NewsListType extends TypeToken<ArrayList<HashModel<NewsModel>>> {
    public NewsListType(AppPreferences preferences) {
    }
}
