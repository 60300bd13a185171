/*
 * Filters a key-to-list map of videos down to one category, or merges all lists for "All" in any
 * letter case; errors and no-result signals pass through unchanged. The object passed to onSuccess
 * must be a HashMap with list values.
 */
package app.api;

import listener.ApiCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public class VideoFilterCallback implements ApiCallback {

    public final String category;
    public final ApiCallback callback;

    public VideoFilterCallback(ContentRepository contentRepository, String category, ApiCallback callback) {
        this.category = category;
        this.callback = callback;
    }

    @Override
    public void onError(String message, boolean isServerError) {
        callback.onError(message, isServerError);
    }

    @Override
    public void onNoResult() {
        callback.onNoResult();
    }

    @Override
    public void onSuccess(Object o) {
        HashMap map = (HashMap) o;
        // Example: for {"A":[v1], "B":[v2]}, "All" gives v1 and v2 in HashMap order, "A" gives
        // [v1] itself, and "Z" gives a new empty list.
        if (category.equalsIgnoreCase("All")) {
            ArrayList list = new ArrayList<>();
            for (ArrayList arrayList : (Collection<ArrayList>) map.values()) {
                list.addAll(arrayList);
            }
            callback.onSuccess(list);
        } else {
            callback.onSuccess(map.containsKey(category) ?
                    map.get(category) == null ? new ArrayList<>() : (ArrayList) map.get(category)
                    : new ArrayList<>());
        }
    }
}
