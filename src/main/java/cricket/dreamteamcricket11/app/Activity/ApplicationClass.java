/*
 * Holds process-wide singletons (preferences, repositories, the billing client and its last setup
 * result) and at startup initializes push messaging, the ad SDK, billing and the saved locale.
 * startBillingConnection works in two modes: with a null callback it builds a client that only
 * records the setup result and reconnects on every disconnect; with a SubscriptionTask callback it
 * builds a client that queries "subs" details once setup succeeds and, on purchase updates, flags
 * the subscription, refreshes the dashboard and acknowledges each purchase. Each call replaces the
 * static billingClient, so getBillingClient returns whichever client was built last.
 */
package cricket.dreamteamcricket11.app.Activity;

import android.content.res.Configuration;
import android.os.StrictMode;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseCallable;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QuerySkuDetailsCallable;
import com.android.billingclient.api.ServiceTimeoutRunnable;
import com.android.billingclient.api.SkuQueryEntry;
import com.android.billingclient.util.BillingHelper;
import com.applovin.sdk.AppLovinSdk;
import com.onesignal.OneSignal;

import cricket.dreamteamcricket11.app.R;

import app.core.BaseApplication;

import app.base.AppConstants;

import app.dashboard.DashboardHomeFragment;

import preferences.AppPreferences;

import category.CategoryItemListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Future;

import billing.BillingCallback;

import app.tasks.SubscriptionTask;

import app.api.AppApi;
import app.api.ContentRepository;
import app.api.MatchRepository;

import purchase.AcknowledgeListener;

import localization.LocaleHelper;

public class ApplicationClass extends BaseApplication {
    public static MatchRepository matchRepository;
    public static ContentRepository contentRepository;
    public static BillingClient billingClient;
    public static BillingResult billingResult;
    public static AppApi appApi;
    public static retrofit2.Retrofit retrofit;
    /**
     * Counts reconnect attempts shared by the field listener and the callback path; each stops
     * retrying once it reaches 5, and nothing in this class lowers it.
     */
    public static int connectRetryCount;
    /**
     * Not passed to startBillingConnection here; on disconnect it restarts the client currently
     * stored in billingClient with itself, so its retries chain until the shared counter reaches
     * 5.
     */
    public BillingClientStateListener billingStateListener = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            // Response code 0 means OK
            if (billingResult != null && billingResult.a == 0) {
                // Only a successful result is stored, so a failed setup leaves the previous value
                // in place.
                ApplicationClass.billingResult = billingResult;
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
            if (ApplicationClass.connectRetryCount < 5) { // Max 5 attempts
                // Retry for connection if limit not exceeded
                ApplicationClass.billingClient.startConnection(ApplicationClass.this.billingStateListener);
                // The counter rises after each attempt, so starting from 0 the attempts at counts
                // 0 to 4 run, five in all.
                ApplicationClass.connectRetryCount++;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The SDK gets its context before the app id is set.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(AppConstants.currency);
        OneSignal.setRequiresUserPrivacyConsent(false);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // A VM policy built from an empty builder replaces any earlier policy with one that
        // enables no detection or penalty.
        StrictMode.setVmPolicy(builder.build());
        // A null callback selects the launch mode, which connects without querying SKUs.
        startBillingConnection((BillingCallback) null);
        AppConstants.connectivityDialogImage = R.drawable.img_ic_internet_connection2;
        // The mediation provider is set before initializeSdk.
        AppLovinSdk.getInstance(this).setMediationProvider( "max" );
        com.applovin.sdk.AppLovinSdk.initializeSdk( this );

        // Apply the saved app language ("hi" selects the second locale)
        Locale locale = supportedLocales.get(getPreferenceManager().getLanguage().equalsIgnoreCase("hi") ? 1 : 0);
        // The match ignores case, so "HI" picks index 1 as well; any other stored language, "en"
        // included, picks index 0.
        LocaleHelper.setLocale(locale);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Returns a single instance of {@link AppPreferences} if initialized already or return a new instance.
     * This is to make sure always single AppPreferences instance is in use.
     *
     * @return a AppPreferences instance.
     */
    public static synchronized AppPreferences getPreferenceManager() {
        // Synchronized on the class, so two threads calling at once still end up sharing one
        // AppPreferences built with BaseApplication.instance.
        BaseApplication context = BaseApplication.instance;
        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences(context);
            return AppPreferences.instance;
        } else {
            return AppPreferences.instance;
        }
    }

    /**
     * Returns a single instance of {@link ContentRepository} if initialized already or return a new instance.
     * This is to make sure always single ContentRepository instance is in use.
     *
     * @return a ContentRepository instance.
     */
    synchronized public static ContentRepository getContentRepository() {
        if (contentRepository == null) {
            contentRepository = new ContentRepository();
        }
        return contentRepository;
    }

    /**
     * Returns the current {@link BillingClient}, or null if no connection was started yet.
     *
     * @return a BillingClient instance.
     */
    synchronized public static BillingClient getBillingClient() {
        // Shares the class lock with the other static synchronized getters; it creates nothing, it
        // only returns the last client assigned by startBillingConnection.
        return billingClient;
    }

    /**
     * Returns a single instance of {@link MatchRepository} if initialized already or return a new instance.
     * This is to make sure always single MatchRepository instance is in use.
     *
     * @return a MatchRepository instance.
     */
    synchronized public static MatchRepository getMatchRepository() {
        if (matchRepository == null) {
            // Built lazily with the application instance as its context.
            matchRepository = new MatchRepository(BaseApplication.instance);
        }
        return matchRepository;
    }

    /**
     * Throws IllegalArgumentException in either mode when BaseApplication.getInstance() returns
     * null, after the purchase listener is created but before any client is built.
     */
    public static void startBillingConnection(final BillingCallback billingStateListenerCallback) {
        if (billingStateListenerCallback == null) {
            // Start billing connection when app is launched.
            BaseApplication context = BaseApplication.getInstance();
            // A no-op listener, so purchase updates reaching this launch-mode client are ignored.
            PurchasesUpdatedListener billingListener = (billingResult, list) -> {
            };
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            BillingClientImpl billingClient = new BillingClientImpl(null, true, context, billingListener);
            // Stored before startConnection so the setup listener and getBillingClient see the new
            // client.
            ApplicationClass.billingClient = billingClient;
            ApplicationClass.billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Store the setup result
                    ApplicationClass.billingResult = billingResult;
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // Auto reconnect
                    startBillingConnection(null);
                }
            });
        } else {
            // Query Product and start billing.
            BaseApplication context = BaseApplication.getInstance();
            PurchasesUpdatedListener billingListener = (billingResult, list) -> {

                if (billingResult.a == 0 && list != null) {
                    // Handle successful purchase flows.

                    for (Purchase purchase : list) {
                        // The callback must be a SubscriptionTask and its
                        // dashboardActivity.currentFragment a DashboardHomeFragment, or the casts
                        // throw ClassCastException; the toast, flag and refresh run for every
                        // purchase in the list, before any acknowledgement check.
                        Toast.makeText(((SubscriptionTask) billingStateListenerCallback).dashboardActivity.activity,"Purchase Successfully",Toast.LENGTH_SHORT).show();
                        ApplicationClass.getPreferenceManager().putBoolean("IsSubscriptionPurched",true);
                        DashboardHomeFragment dashboardFragment = (DashboardHomeFragment) ((SubscriptionTask) billingStateListenerCallback).dashboardActivity.currentFragment;
                        dashboardFragment.bindDashboard(dashboardFragment.dashboardParentModel);

                        // Acknowledge Purchase
                        AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();
                        // The token is read from the "token" key and falls back to
                        // "purchaseToken".
                        String purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));

                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        params.a = purchaseToken;
                        AcknowledgeListener acknowledgePurchaseResponseListener = AcknowledgeListener.INSTANCE;
                        // The default is true, so a purchase with no "acknowledged" key counts as
                        // acknowledged and is skipped.
                        if (purchase.c.optBoolean("acknowledged", true)) {
                            // Skip purchases that are already acknowledged
                            continue;
                        }
                        BillingClientImpl clientCommand = (BillingClientImpl) getBillingClient();
                        // Each failed check skips only the current purchase with continue and
                        // leaves it unacknowledged, while the loop moves on to the next one.
                        if (!clientCommand.isReady()) {
                            // Client not connected
                            continue;
                        }
                        if (TextUtils.isEmpty(params.a)) {
                            BillingHelper.logWarn("BillingClient", "Please provide a valid purchase token.");
                            continue;
                        }
                        if (!clientCommand.k) {
                            continue;
                        }
                        // The same AcknowledgeListener.INSTANCE goes to both the callable and the
                        // ServiceTimeoutRunnable, with 30000L passed between them.
                        Future<?> future = clientCommand.f(new AcknowledgePurchaseCallable(clientCommand, params,
                                        acknowledgePurchaseResponseListener),
                                30000L,
                                new ServiceTimeoutRunnable(acknowledgePurchaseResponseListener),
                                clientCommand.c());
                        if (future == null) {
                            // The result of e() is discarded here, unlike the SKU query path,
                            // which forwards it to its listener.
                            clientCommand.e();
                        }
                    }
                } else if (billingResult.a == 1) {
                    // User has cancelled the purchase process.
                    OneSignal.sendTag("isSubsPaymentMade", "false");
                }
            };

            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }

            BillingClientImpl clientCommand = new BillingClientImpl(null, true, context, billingListener);
            // Stored before startConnection so getBillingClient inside the setup listener returns
            // this same client.
            billingClient = clientCommand;
            // Start the setup. This is asynchronous, and the listener below will
            // be notified when setup is complete.
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // A null or failed setup returns before anything is stored or queried, so the
                    // CategoryItemListener is never created or told.
                    if (billingResult == null) {
                        return;
                    }
                    // Response code 0 means OK
                    if (billingResult.a != 0) {
                        return;
                    }

                    // Store the setup result and query the subscription details
                    ApplicationClass.billingResult = billingResult;

                    // The SKUs are a copy of dashboardActivity.tabStack cast to List<String>; for
                    // example, a stack of "a" and "b" yields two SkuQueryEntry objects.
                    ArrayList<String> skuList = new ArrayList<>((List<String>) ((SubscriptionTask) billingStateListenerCallback).dashboardActivity.tabStack);
                    BillingClient _client = getBillingClient();
                    CategoryItemListener listener = new CategoryItemListener((SubscriptionTask) billingStateListenerCallback);
                    BillingClientImpl clientCommand = (BillingClientImpl) _client;
                    BillingResult errorResult = null;
                    if (clientCommand.isReady()) {
                        if (TextUtils.isEmpty("subs")) {
                            BillingHelper.logWarn("BillingClient", "Please fix the input params. SKU type can't be empty.");
                            errorResult = BillingResults.EMPTY_SKU_TYPE;
                        } else {
                            List<String> skuValues = skuList;
                            ArrayList<SkuQueryEntry> skuDetailsParamsList = new ArrayList<>();
                            for (String sku : skuValues) {
                                // A single empty SKU throws before any query is made, so none of
                                // the list is queried.
                                if (TextUtils.isEmpty(sku)) {
                                    throw new IllegalArgumentException("SKU must be set.");
                                }
                                skuDetailsParamsList.add(new SkuQueryEntry(sku));
                            }

                            Future<?> future = clientCommand.f(new QuerySkuDetailsCallable(clientCommand,
                                            "subs",
                                            skuDetailsParamsList,
                                            listener),
                                    30000L,
                                    new ServiceTimeoutRunnable(listener),
                                    clientCommand.c());
                            // When a Future comes back, the listener hears from the callable or
                            // from the timeout runnable; only the paths without a Future reach the
                            // call below.
                            if (future != null) {
                                return;
                            }
                            errorResult = clientCommand.e();
                        }
                    } else {
                        // A client that is not ready gives SERVICE_DISCONNECTED, which the
                        // listener receives with null details.
                        errorResult = BillingResults.SERVICE_DISCONNECTED;
                    }
                    listener.onSkuDetailsResponse(errorResult, null);
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (ApplicationClass.connectRetryCount < 5) { // Max 5 attempts
                        // Retry for connection if limit not exceeded
                        startBillingConnection(billingStateListenerCallback);
                        ApplicationClass.connectRetryCount++;
                    }
                }
            });
        }
    }

}
