package preferences;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import cricket.dreamteamcricket11.app.Models.RestApi.AppFaqModel;
import cricket.dreamteamcricket11.app.Models.RestApi.HashModel;
import preferences.AppPreferences;

/**
 * The Gson type of the cached tips (TipsList): its categories with their items.
 */
public class TipsListType extends TypeToken<ArrayList<HashModel<AppFaqModel>>> {
    public final Type type = getType();

    public TipsListType(AppPreferences preferences) {
    }
}
