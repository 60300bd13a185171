/*
 * Shows notifications fetched from the OneSignal notifications endpoint, with banners above and
 * below the list and an interstitial on back. init and pull-to-refresh both call
 * loadNotifications. On every call it builds a new OkHttp client and Retrofit instance, requests
 * the notifications through AppApi and hands the response to OneSignalFetchTask together with the
 * inner ApiCallback that fills the list or shows the empty layout. Unlike the category screen,
 * this screen has no category and reads nothing from preferences.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule.NotificationModule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.R;

import app.adapters.NotificationListAdapter;
import ads.AdManager;
import app.api.AppApi;
import app.api.ContentRepository;
import app.api.OneSignalFetchTask;
import app.api.RequestInterceptor;
import app.base.AppConstants;
import app.base.BaseActivity;
import listener.ApiCallback;
import config.ApiEndpoints;
import notifications.OneSignalAdsCallback;
import app.dashboard.ListCopier;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import client.ServiceFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NotificationOneSignalListActivity extends BaseActivity {

    public RecyclerView notificationList;
    public ImageView leftIcon;
    public TextView titleText;
    public LinearLayout noDataLayout;
    /**
     * These stay null until assigned from outside this class, and onDestroy destroys only the ones
     * that are set.
     */
    public MaxAdView topAdView, bottomAdView;

    // Lets helper classes run the default back navigation after the interstitial
    public static void performSuperBackPressed(NotificationOneSignalListActivity activity) {
        // This static helper reaches super.onBackPressed through the private superOnBackPressed,
        // since a static method has no super of its own.
        activity.superOnBackPressed();
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.NotificationOneSignal_swipeRefreshView;
    }

    @Override
    public void onRefreshComplete() {
        loadNotifications();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_one_signal;
    }

    @Override
    public Context getActivityContext() {
        return NotificationOneSignalListActivity.this;
    }

    @Override
    public void init() {
        // The int given to OneSignalAdsCallback is 0 for the top banner, 1 for the bottom banner
        // and 2 for the interstitial in onBackPressed.
        AdManager.getInstance().showBanner(context, false, findViewById(R.id.NotificationOneSignal_adsContainerTop), new OneSignalAdsCallback(this,0));
        AdManager.getInstance().showBanner(context, true, findViewById(R.id.NotificationOneSignal_adsContainerBottom), new OneSignalAdsCallback(this,1));

        leftIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleText = findViewById(R.id.ActionBar_tvTitle);
        findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);

        titleText.setText(context.getResources().getString(R.string.notification));
        noDataLayout = findViewById(R.id.NotificationOneSignal_llNoDataLayout);

        notificationList = findViewById(R.id.NotificationOneSignal_rvList);
        notificationList.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        notificationList.setLayoutManager(mLayoutManager2);

        // The list loads straight away, and no categories are fetched first.
        loadNotifications();
    }

    public final void loadNotifications(){
        // Each of the three ApiCallback branches hides the progress shown here.
        showProgress();
        ContentRepository repository = ApplicationClass.getContentRepository();
        ApiCallback callback = new ApiCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        // A non-empty result replaces the adapter with one built from
                        // ListCopier.copyList. An empty result hides the list and shows
                        // noDataLayout.
                        ArrayList resultList = (ArrayList) object;
                        hideProgress();
                        if (resultList.size() > 0) {
                            ArrayList dataList = ListCopier.copyList(resultList);

                            NotificationListAdapter mAdapter = new NotificationListAdapter(context, dataList);
                            notificationList.setAdapter(mAdapter);
                            notificationList.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            notificationList.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String errorMessage, boolean isServerError) {
                        // hideProgress also runs in onNoResult, so it can be called twice for one
                        // request.
                        hideProgress();
                        showMessageDialog(errorMessage,isServerError);
                    }

                    @Override
                    public void onNoResult() {
                        hideProgress();
                    }

                };
        // HTTP client with the timeouts and the request interceptor
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Timeouts are in minutes: 30 to connect, 10 to read and 20 to write. A stalled request
        // can therefore keep the progress indicator up that long.
        TimeUnit unit = TimeUnit.MINUTES;
        clientBuilder.connectTimeout(30L, unit);
        clientBuilder.readTimeout(10L, unit);
        // RequestInterceptor.INSTANCE is a single shared object, so every client built here uses
        // the same interceptor.
        clientBuilder.addInterceptor(RequestInterceptor.INSTANCE);
        clientBuilder.writeTimeout(20L, unit);
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(ApiEndpoints.APP_URL);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        // Retrofit runs the OneSignalFetchTask callback on ServiceFactory.MAIN_THREAD.
        retrofitBuilder.client(client).callbackExecutor(ServiceFactory.MAIN_THREAD);
        // The key is sent with a "Basic " prefix, and the app id and 100 are passed as given. The
        // call is asynchronous, so loadNotifications returns before any result arrives.
        retrofitBuilder.build().create(AppApi.class)
                .getOneSignalNotifications("Basic " + AppConstants.oneSignalApiKey, ApiEndpoints.oneSignalAppId, 100)
                .enqueue(new OneSignalFetchTask(repository, callback));
    }

    @Override
    public void onViewReady() {
        setClickEvent(leftIcon);
    }

    @Override
    public void handleClick(View view) {
        if (view == leftIcon){
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super here. Leaving the screen happens only through
        // performSuperBackPressed.
        AdManager.getInstance().showInterstitial(activity, new OneSignalAdsCallback(this,2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (topAdView != null) topAdView.destroy();
        if (bottomAdView != null) bottomAdView.destroy();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
