package cricket.dreamteamcricket11.app.Models.RestApi;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One category of a cached list: the category key and its items, stored as JSON
 * [{key, arrayList}] and read back with each list's own type token (e.g. preferences.StoryListType).
 */
public class HashModel<T> implements Serializable {
    private String key;
    private ArrayList<T> arrayList;

    public HashModel(String key, ArrayList<T> arrayList) {
        this.key = key;
        this.arrayList = arrayList;
    }

    public String getKey() { return key; }

    public ArrayList<T> getArrayList() {
        return arrayList == null ? new ArrayList<T>() : arrayList;
    }
}
