/*
 * Supplies category lists, video lists and feedback submission to activities. Categories and
 * videos come from a network request when the refresh settings ask for one, and otherwise from
 * JSON cached in AppPreferences.storage. Each path feeds a filtering callback that receives a
 * whole key-to-list map and passes on only the list for one category. The cached videos under
 * "VideoList" are the ones VideoListCallback stores after a fetch.
 */
package app.api;

import retrofit2.Call;

import android.app.Activity;
import android.os.Handler;

import com.torletor.core_android_framework.Models.DataModel;

import client.ServiceFactory;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Models.RestApi.AppFeedback;
import cricket.dreamteamcricket11.app.Models.RestApi.CategoryMasterModel;
import cricket.dreamteamcricket11.app.Models.RestApi.HashModel;
import cricket.dreamteamcricket11.app.Models.RestApi.VideoModel;
import app.dashboard.JsonHelper;
import app.core.BaseApplication;
import app.ui.DialogHelper;
import listener.ApiCallback;
import listener.FeedbackLoadListener;
import app.network.callback.ApiClient;
import app.network.callback.NetworkCheckCallback;
import preferences.AppPreferences;
import settings.CategoryListType;
import settings.VideoListType;
import upload.ResultRunner;

import java.util.ArrayList;
import java.util.HashMap;

public class ContentRepository {

    /**
     * Repositories built while ApplicationClass.appApi stays set all hold that same service
     * object.
     */
    public AppApi api;

    public ContentRepository() {
        AppApi appApi;
        // the API service is created once and shared through the application class
        synchronized (ApplicationClass.class) {
            // Locking on the class object means two threads constructing repositories at once do
            // not each create a service; the second sees the first one's instance.
            if (ApplicationClass.appApi == null) {
                ApplicationClass.appApi = ServiceFactory.getRetrofit().create(AppApi.class);
            }
            appApi = ApplicationClass.appApi;
        }
        api = appApi;
    }

    /**
     * Delivers the items of one category from the network or from the "CatList" cache; both paths
     * end in filterCallback.
     */
    public void getCategories(final Activity activity, final boolean renderDefaultList, final String category,
                              final ApiCallback<ArrayList<CategoryMasterModel>> callback) {
        ApiCallback<HashMap<String, ArrayList<CategoryMasterModel>>> filterCallback =
                new ApiCallback<HashMap<String, ArrayList<CategoryMasterModel>>>() {
                    @Override
                    public void onSuccess(HashMap<String, ArrayList<CategoryMasterModel>> mapCategory) {
                        // A missing key or a null list gives an empty list, delivered at once
                        // instead of through a Handler.
                        if (mapCategory.containsKey(category) && mapCategory.get(category) != null) {
                            ArrayList<CategoryMasterModel> tempList = new ArrayList<>();
                            // an "All" entry is only offered when there is more than one category
                            if (renderDefaultList && mapCategory.get(category).size() > 1) {
                                // Example: three entries for the category with renderDefaultList
                                // true give four items, the "All" entry first; a single entry
                                // gives just that one item.
                                tempList.add(new CategoryMasterModel(0, category, "All", "सब"));
                            }
                            tempList.addAll(mapCategory.get(category));
                            // A zero-delay post on a Handler tied to the current thread's Looper
                            // delivers the result after the current message finishes.
                            new Handler().postDelayed(new ResultRunner(callback, tempList), 0);
                        } else
                            callback.onSuccess(new ArrayList<CategoryMasterModel>());
                    }

                    @Override
                    public void onError(String message, boolean isServerError) {
                        callback.onError(message, isServerError);
                    }

                    @Override
                    public void onNoResult() {
                        callback.onNoResult();
                    }
                };
        AppPreferences prefs = ApplicationClass.getPreferenceManager();
        // Errors on this path go through ServerErrorListener to filterCallback, which forwards
        // them unchanged.
        if (prefs.getRefreshSettings().isCategoryNeedToRefresh())
            ApiClient.getInstance().sendRequest(null, activity, api.getCategories(), 11,
                    new ServerErrorListener(this, filterCallback), new CategoryListCallback(this, filterCallback));
        else {
            String catJson = AppPreferences.storage.getString("CatList");
            // A blank cache entry gives an empty list, so the map is empty and the caller receives
            // an empty category list.
            ArrayList<HashModel> list = catJson.isEmpty() ? new ArrayList<HashModel>() : (ArrayList<HashModel>) JsonHelper.fromJson(catJson, new CategoryListType(prefs).type);
            HashMap<String, ArrayList<CategoryMasterModel>> map = new HashMap<>();
            for (HashModel hashModel : list) {
                map.put(hashModel.getKey(), hashModel.getArrayList());
            }
            new Handler().postDelayed(new CallbackRunner(filterCallback, map, 5), 0);
        }
    }

    /**
     * Returns one category's videos, or all of them when category equals "All" in any letter case;
     * category must not be null, because equalsIgnoreCase is called on it.
     */
    public void getVideos(final Activity activity, final String category, final ApiCallback<ArrayList<VideoModel>> callback) {
        ApiCallback<HashMap<String, ArrayList<VideoModel>>> filterCallback =
                new ApiCallback<HashMap<String, ArrayList<VideoModel>>>() {
                    @Override
                    public void onSuccess(HashMap<String, ArrayList<VideoModel>> map) {
                        if (category.equalsIgnoreCase("All")) {
                            ArrayList<VideoModel> list = new ArrayList<>();
                            // The merged order follows HashMap iteration, which is not fixed, so
                            // the order of categories in the combined list can change.
                            for (ArrayList<VideoModel> arrayList : map.values()) {
                                list.addAll(arrayList);
                            }
                            callback.onSuccess(list);
                        } else {
                            // Example: with keys "A" and "B", category "B" receives the list
                            // object held in the map, while "C" receives a new empty list.
                            callback.onSuccess(map.containsKey(category) ?
                                    map.get(category) == null ? new ArrayList<VideoModel>() : map.get(category)
                                    : new ArrayList<VideoModel>());
                        }
                    }

                    @Override
                    public void onError(String message, boolean isServerError) {
                        callback.onError(message, isServerError);
                    }

                    @Override
                    public void onNoResult() {
                        callback.onNoResult();
                    }
                };
        AppPreferences prefs = ApplicationClass.getPreferenceManager();
        if (prefs.getRefreshSettings().isVideosNeedToRefresh()) {
            ApiClient.getInstance().sendRequest(null, activity, api.getVideos(), 11,
                    new LoginErrorListener(this, filterCallback), new VideoListCallback(this, filterCallback));
        } else {
            // Reads back the JSON that VideoListCallback stores under this key; a blank entry
            // falls back to an empty list.
            String videoJson = AppPreferences.storage.getString("VideoList");
            ArrayList<HashModel> list = videoJson.isEmpty() ? new ArrayList<HashModel>() : (ArrayList<HashModel>) JsonHelper.fromJson(videoJson, new VideoListType(prefs).type);
            HashMap<String, ArrayList<VideoModel>> map = new HashMap<>();
            for (HashModel hashModel : list) {
                map.put(hashModel.getKey(), hashModel.getArrayList());
            }
            new Handler().postDelayed(new CallbackRunner(filterCallback, map, 4), 0);
        }
    }

    /**
     * Posts one feedback object: failures reach the listener's onError with a fixed text, a
     * returned payload reaches onSuccess, and both an empty collection and a logout reach
     * onComplete.
     */
    public void submitFeedback(final Activity activity, final AppFeedback feedback, final FeedbackLoadListener<AppFeedback> callback) {
        ApiClient appClient = ApiClient.getInstance();

        Call<DataModel> request = api.postFeedback(feedback);

        ApiClient.ApiCallback apiCallback = new ApiClient.ApiCallback() {

            @Override
            public void onNotFound(int code) {
                callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
            }

            @Override
            public void onServerError(int code) {
                callback.onError("Seems like communication channels are slow.\nPlease try again in a while", true);
            }

            @Override
            public void onNoInternet(int code) {
                // Lost connectivity and server errors pass true; onMessage passes its isWarning
                // value, and the other failures pass false.
                callback.onError("No internet connectivity", true);
            }

            @Override
            public void onError(int code, ApiClient.ERROR_TYPE errorType, String message) {
                callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
            }

            @Override
            public void onMessage(int code, String message, boolean isWarning) {
                callback.onError("Seems like communication channels are slow.\nPlease try again in a while", isWarning);
            }

            @Override
            public void onMethodNotAllowed(int code) {
                callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
            }

            @Override
            public void onUnauthorized(int code) {
                callback.onError("Login exception : Please login !", false);
            }
        };

        ApiClient.FeedbackCallback<AppFeedback> resolver = new ApiClient.FeedbackCallback<AppFeedback>() {
            @Override
            public void onFeedback(String msg, AppFeedback data) {
                callback.onSuccess(msg, data);
            }

            @Override
            public void onEmptyCollection() {
                callback.onComplete();
            }

            @Override
            public void onLogout() {
                callback.onComplete();
            }
        };
        // The JSON viewer setting is read at the moment of the call, not when the request
        // completes.
        DialogHelper.showJsonDialog(activity, BaseApplication.getPrefs().isJsonViewerEnabled(), request, null, new NetworkCheckCallback(appClient, apiCallback, 11
                , activity, request, resolver));
    }
}
