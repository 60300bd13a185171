package cricket.dreamteamcricket11.app.Models.RestApi;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One category of a cached list: the category key and its items, stored as JSON
 * [{key, itemType, arrayList}]. The items' class is stored with them, so a list read back from the
 * cache holds models again, not plain maps.
 */
public class HashModel<T> implements Serializable {
    private String key;
    private String itemType;
    private ArrayList<T> arrayList;

    public HashModel(String key, ArrayList<T> arrayList) {
        this.key = key;
        this.arrayList = arrayList;
        if (arrayList != null && !arrayList.isEmpty() && arrayList.get(0) != null)
            itemType = arrayList.get(0).getClass().getName();
    }

    public String getKey() { return key; }

    public ArrayList<T> getArrayList() {
        if (arrayList == null) return new ArrayList<T>();
        if (itemType != null && !arrayList.isEmpty() && !arrayList.get(0).getClass().getName().equals(itemType)) {
            try {
                Class<?> type = Class.forName(itemType);
                Gson gson = new Gson();
                ArrayList<T> items = new ArrayList<>();
                for (Object item : arrayList) items.add((T) gson.fromJson(gson.toJsonTree(item), type));
                arrayList = items;
            } catch (ClassNotFoundException e) {
                // an unknown type leaves the items as they were read
            }
        }
        return arrayList;
    }
}
