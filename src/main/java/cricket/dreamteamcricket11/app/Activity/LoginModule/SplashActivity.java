/*
 * Shows the splash screen, prepares shared services, then decides where the app goes next. init
 * builds or reuses the app update manager, sets up Firebase Remote Config, stores the device id,
 * resets a debug flag and applies the saved locale. onResume starts a 5-second countdown and
 * checks the network at once. When online, checkNetworkAndOpen fetches remote config and hands the
 * result to SplashStartupHandler; when offline, it shows alertDialog. routeToNextScreen either
 * asks for a language first or posts UiAction after one second. checkNetworkAndOpen uses
 * progressBar, versionView and remoteConfig, which are all assigned in init.
 */
package cricket.dreamteamcricket11.app.Activity.LoginModule;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torletor.core_android_framework.NetworkCalls.NetworkReceiver;

import app.base.BaseActivity;
import app.core.BaseApplication;
import app.splash.SplashStartupHandler;
import app.upload.UiAction;
import ads.CustomDialogs;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;
import cricket.dreamteamcricket11.app.R;

import localization.LocaleHelper;

import com.google.android.play.core.appupdate.AppUpdateComponent;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateModule;

import inject.InstanceProvider;

import remoteconfig.ApplySettingsTask;
import remoteconfig.RemoteConfigRegistry;
import remoteconfig.RemoteConfigSettings;

import tasks.TaskRunner;

public class SplashActivity extends BaseActivity {

    /**
     * Default Remote Config instance from the Firebase component registry; its settings are
     * applied in init and it is fetched in checkNetworkAndOpen.
     */
    public FirebaseRemoteConfig remoteConfig;
    public ProgressBar progressBar;
    public TextView versionView;
    public AppUpdateManager appUpdateManager;

    @Override
    public void init() {
        getSupportActionBar().hide();
        progressBar = findViewById(R.id.Splash_pbDialog);
        // Starts the bar at 40 with animation before any loading work begins.
        progressBar.setProgress(40, true);

        Context activityContext = activity;
        AppUpdateComponent component;
        // Lazily creates the shared app update component
        synchronized (AppUpdateManagerFactory.class) {
            // The null check runs inside the class lock, so only one AppUpdateComponent is built
            // even when two callers race; everyone after that reuses it.
            if (AppUpdateManagerFactory.component == null) {
                // The component is kept in a static field that outlives this activity, so the
                // application context is preferred; the activity context is used only when
                // getApplicationContext returns null.
                Context applicationContext = activityContext.getApplicationContext();
                AppUpdateModule module = new AppUpdateModule(applicationContext != null ? applicationContext : activityContext, 0);
                AppUpdateManagerFactory.component = new AppUpdateComponent(module);
            }
            component = AppUpdateManagerFactory.component;
        }
        // The update manager comes from the provider of the shared component, so every caller gets
        // the manager from the same component.
        appUpdateManager = (AppUpdateManager) ((InstanceProvider) component.appUpdateManagerProvider).get();
        versionView = findViewById(R.id.Splash_tvVersion);
        // Shows "v1.0" here; checkNetworkAndOpen later overwrites it with "V1.0".
        versionView.setText("v1.0");
        versionView.setVisibility(View.VISIBLE);
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        // Fails fast if this FirebaseApp has been deleted, before its component runtime is read.
        firebaseApp.checkNotDeleted();
        remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigRegistry.class).getDefaultInstance();
        RemoteConfigSettings.Builder settings = new RemoteConfigSettings.Builder();
        // A fetch gives up after 5 seconds, and a 1-second minimum interval means almost every
        // fetch goes to the server rather than reusing cached values.
        settings.fetchTimeoutSeconds = 5;
        settings.minimumFetchIntervalSeconds = 1;
        RemoteConfigSettings remoteConfigSetings = new RemoteConfigSettings(settings, null);
        // Applies the settings asynchronously on the Remote Config executor instead of on the UI
        // thread.
        TaskRunner.call(remoteConfig.executor, new ApplySettingsTask(remoteConfig, remoteConfigSetings));
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The JSON viewer debug flag is forced off on every launch, before the device id is saved.
        ApplicationClass.getPreferenceManager().getSharedPreferences().edit().putBoolean(BaseApplication.DebugPrefs.JSON_VIEWER_KEY, false).apply();
        ApplicationClass.getPreferenceManager().setDeviceId(androidId);
        setLanguage();
    }

    private void setLanguage() {
        String locale = ApplicationClass.getPreferenceManager().getLanguage();
        // A saved "hi", in any case, picks supportedLocales index 1; any other value, including an
        // empty string, picks index 0.
        int languageID = locale.equalsIgnoreCase("hi") ? 1 : 0;
        LocaleHelper.setLocale(BaseApplication.supportedLocales.get(languageID));
    }

    public final void checkNetworkAndOpen() {
        // Cancelling first matters because onResume starts the countdown and then calls this
        // method at once. The countdown is stopped immediately, so onFinish does not run a second
        // check on this path.
        splashTimer.cancel();
        // When offline, no fetch runs and the progress bar is not shown; only alertDialog appears.
        if (NetworkReceiver.isConnected(context)) {
            progressBar.setVisibility(View.VISIBLE);
            versionView.setText("V1.0");
            // The listener is tied to this activity, so fetch completion is delivered through
            // SplashStartupHandler only while the activity is active.
            remoteConfig.fetch().addOnCompleteListener(this, new SplashStartupHandler(this, 0));
        } else {
            alertDialog.show();
        }
    }

    /**
     * Lasts 5000 ms and ticks every 1000 ms; the ticks do nothing, and only onFinish re-runs the
     * network check.
     */
    public CountDownTimer splashTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            checkNetworkAndOpen();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        splashTimer.start();
        checkNetworkAndOpen();
    }

    public final void routeToNextScreen() {
        // An empty saved language means none has been chosen yet. A dialog asks for one, saves it,
        // opens the dashboard with NEW_TASK|CLEAR_TASK so the splash is dropped from the back
        // stack, then finishes.
        if (ApplicationClass.getPreferenceManager().getLanguage().isEmpty()) {
            CustomDialogs.showLanguageDialog(activity, new CustomDialogs.LanguageSelectListener() {
                @Override
                public void onLanguageSelected(String language) {
                    ApplicationClass.getPreferenceManager().setLanguage(language);
                    startActivity(new Intent(context, DashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                }
            });
        } else {
            // With a language already saved, UiAction is posted after 1000 ms on a Handler bound
            // to the calling thread's looper.
            new Handler().postDelayed(new UiAction(this), 1000L);
        }
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void handleClick(View v) {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public int getRefreshLayoutId() {
        // Returns 0, where the other screens return a swipe-refresh view id.
        return 0;
    }
}
