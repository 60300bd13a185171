/*
 * Feeds hand-built response envelopes through TypedResponseCallback and records in calls the path
 * each one takes. Logout, empty data and success go to the typed callback, while errors, warnings
 * and an HTTP 401 go through ServerErrorListener to the screen's ApiCallback. One final assertion
 * checks the whole sequence, so each response must be handled before the next one is sent.
 */
package app.network.callback;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.torletor.core_android_framework.Models.DataModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.api.ServerErrorListener;
import listener.ApiCallback;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class TypedResponseCallbackTest {
    private final List<String> calls = new ArrayList<>();

    /**
     * Each branch appends a fixed tag, so the order of entries in calls mirrors the order of the
     * responses.
     */
    private final ApiClient.TypedCallback<String> typed = new ApiClient.TypedCallback<String>() {
        public void onSuccess(int code, String data) { calls.add("success " + data); }
        public void onEmptyCollection(int code) { calls.add("empty"); }
        public void onLogout(int code) { calls.add("logout"); }
    };

    /**
     * Parses the JSON with Gson into a DataModel and passes it, with a null call, to a new
     * TypedResponseCallback as a successful Retrofit response.
     */
    private void answer(ApiClient.ApiCallback errors, String json) {
        DataModel body = new Gson().fromJson(json, DataModel.class);
        new TypedResponseCallback(ApiClient.getInstance(), errors, 11, typed).onResponse(null, Response.success(body));
    }

    /**
     * Sets only the named flag to true inside responseMsgModel, and sets doLogOut at the top level
     * to true only when flag is "doLogOut"; for example, envelope("isWarning", "null") gives
     * doLogOut false, isWarning true and null data.
     */
    private static String envelope(String flag, String data) {
        return "{\"doLogOut\":" + flag.equals("doLogOut") + ",\"responseMsgModel\":{\"errorMessage\":\"Bad input\",\"" + flag
                + "\":true},\"responseData\":{\"data\":" + data + "}}";
    }

    @Test
    public void envelopesReachTheirCallbacks() {
        ApiCallback<Object> screen = new ApiCallback<Object>() {
            @Override
            public void onError(String message, boolean flag) { calls.add("onError " + message + " " + flag); }
        };
        ServerErrorListener errors = new ServerErrorListener(null, screen);
        answer(errors, envelope("isError", "null"));
        answer(errors, envelope("isWarning", "null"));
        answer(errors, envelope("doLogOut", "null"));
        answer(errors, envelope("isEmptyCollection", "[]"));
        answer(errors, envelope("none", "\"hello\""));
        // A 401 error response, which has no envelope, is expected to reach onError with the login
        // message and false.
        new TypedResponseCallback(ApiClient.getInstance(), errors, 11, typed)
                .onResponse(null, Response.<DataModel>error(401, ResponseBody.create("{}", MediaType.get("application/json"))));
        // The error and the warning both show the same fixed text rather than the errorMessage
        // "Bad input", and differ only in the flag: false for the error and true for the warning.
        assertEquals("[onError Seems like communication channels are slow.\nPlease try again in a while false, "
                + "onError Seems like communication channels are slow.\nPlease try again in a while true, logout, empty, success hello, "
                + "onError Login exception : Please login ! false]", calls.toString());
    }
}
