package preferences;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import cricket.dreamteamcricket11.app.Models.RestApi.HashModel;

/**
 * The Gson type of the cached lists: categories with their items, ArrayList&lt;HashModel&gt;.
 */
public class TypeHolder extends TypeToken<ArrayList<HashModel>> {
    public final Type type = getType();
    public final Type b = type;

    public TypeHolder(AppPreferences preferences) {
    }
}
