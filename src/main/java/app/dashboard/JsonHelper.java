/*
 * Deserializes JSON into the requested Type with a new Gson per call.
 */
package app.dashboard;

import java.lang.reflect.Type;

import com.google.gson.Gson;

public final class JsonHelper {

    public static Object fromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }
}
