/*
 * Routes the outcome of a dashboard request to an ApiCallback: a parsed model, an empty default
 * model, or no result on logout.
 */
package app.api;

import android.os.Handler;

import cricket.dreamteamcricket11.app.Models.RestApi.DashboardParentModel;
import listener.ApiCallback;
import app.network.callback.ApiClient;
import upload.ResultRunner;

public class DashboardCallback implements ApiClient.TypedCallback<DashboardParentModel> {

    public final ApiCallback callback;

    public DashboardCallback(ContentRepository contentRepository, ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int code, DashboardParentModel dashboardParentModel) {
        new Handler().postDelayed(new ResultRunner(callback, dashboardParentModel), 0);
    }

    @Override
    public void onEmptyCollection(int code) {
        // An empty collection still counts as success: a new model is delivered at once, not
        // through the Handler.
        callback.onSuccess(new DashboardParentModel());
    }

    @Override
    public void onLogout(int code) {
        callback.onNoResult();
    }
}
