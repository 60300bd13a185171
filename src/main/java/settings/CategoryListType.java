package settings;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import cricket.dreamteamcricket11.app.Models.RestApi.CategoryMasterModel;
import cricket.dreamteamcricket11.app.Models.RestApi.HashModel;
import preferences.AppPreferences;

/**
 * The Gson type of the cached categories (CatList): its categories with their items.
 */
public class CategoryListType extends TypeToken<ArrayList<HashModel<CategoryMasterModel>>> {
    public final Type type = getType();

    public CategoryListType(AppPreferences preferences) {
    }
}
