/*
 * Handles the splash screen's startup flow through three callbacks, selected by how each instance
 * is used. onRemoteConfigFetched activates the fetched config, reads the maintenance flag and
 * version, saves ad unit ids to preferences and cancels the splash timer. It then shows a
 * maintenance dialog, shows an update dialog or starts an update-info check. The maintenance and
 * update dialogs are given new instances built with modes 1 and 2 as their dismiss callbacks,
 * reached through handleAction. The update-info task is given a new mode-3 instance, whose
 * onAppUpdateResult either starts an update flow or routes onward.
 */
package app.splash;

import android.content.Context;
import android.content.IntentSender;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torletor.core_android_framework.NetworkCalls.NetworkReceiver;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.LoginModule.SplashActivity;
import cricket.dreamteamcricket11.app.R;

import ads.CustomDialogs;
import ads.DismissAndCallbackListener;

import app.core.BaseApplication;

import appupdate.UpdateInfo;

import playtasks.CompleteListenerEntry;
import playtasks.OnPlayTaskCompleteListener;
import playtasks.PlayTask;
import playtasks.PlayTaskExecutors;

import remoteconfig.ConfigParameterHandler;

import tasks.OnCompleteListener;
import tasks.Task;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Splash screen callbacks for the remote config fetch, the update check and the
 * maintenance and update dialogs.
 * <p>
 * In {@link #handleAction()} mode 1 closes the app, any other mode opens the store listing.
 */
public final class SplashStartupHandler implements OnCompleteListener, CustomDialogs.DismissCallback, OnPlayTaskCompleteListener {

    /**
     * Set per instance and read only by handleAction; the dialog handlers use 1 or 2, and the
     * update-info completion handler uses 3.
     */
    public final int mode;
    /**
     * Shared by every instance created from this one, since each new handler is built with the
     * same activity.
     */
    public final SplashActivity activity;

    public SplashStartupHandler(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Mode 1 is built only for the maintenance dialog. Modes 2 and 3 both fall into the default
     * branch.
     */
    @Override
    public void handleAction() {
        switch (mode) {
            case 1: {
                activity.finish();
                // Runs after finish(), so the process ends instead of leaving other screens on the
                // back stack.
                System.exit(0);
                break;
            }
            default: {
                activity.openPlayStore("cricket.dreamteamcricket11.app");
                break;
            }
        }
    }

    /**
     * Gets its result from the update-info task started in the live branch of
     * onRemoteConfigFetched.
     */
    @Override
    public void onAppUpdateResult(PlayTask updateInfoTask) {
        // Starts the update flow only when the task succeeded and its result reports availability
        // equal to 2; any other outcome skips straight to routing.
        if (updateInfoTask.isSuccessful() && ((UpdateInfo) updateInfoTask.getResult()).availability == 2) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult((UpdateInfo) updateInfoTask.getResult(), 1, activity.activity, 653);
                // Returning here skips routeToNextScreen, so the splash does not advance while the
                // update flow is launched. If sending the intent throws, control falls through and
                // routes on.
                return;
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
        activity.routeToNextScreen();
        activity.versionView.setText("v1.0");
    }

    /**
     * A failed fetch does nothing in this method, so the splash timer is not cancelled here and no
     * dialog appears.
     */
    @Override
    public void onRemoteConfigFetched(Task task) {
        if (task.isSuccessful()) {
            // Activates the fetched values before any reads, so the activated cache checked below
            // holds the fetched data.
            activity.remoteConfig.activate();
            // boolean lookup: activated values first, then defaults
            ConfigParameterHandler maintenanceHandler = activity.remoteConfig.parameterHandler;
            String activatedMaintenance = ConfigParameterHandler.getCachedString(maintenanceHandler.activatedCache, "isAppUnderMaintaince");
            boolean underMaintenance;
            // Resolves the maintenance flag, trying the activated value first and then the
            // default. For example, with no activated value and a default that matches neither
            // pattern, it logs a missing Boolean and yields false.
            readMaintenance:
            {
                // An activated value that matches neither pattern is not treated as false; it
                // falls through to the defaults lookup. Listeners are notified only when the
                // activated value decides the result.
                if (activatedMaintenance != null) {
                    if (ConfigParameterHandler.TRUE_PATTERN.matcher(activatedMaintenance).matches()) {
                        maintenanceHandler.notifyListeners("isAppUnderMaintaince", ConfigParameterHandler.getCachedConfigs(maintenanceHandler.activatedCache));
                        underMaintenance = true;
                        break readMaintenance;
                    }
                    if (ConfigParameterHandler.FALSE_PATTERN.matcher(activatedMaintenance).matches()) {
                        maintenanceHandler.notifyListeners("isAppUnderMaintaince", ConfigParameterHandler.getCachedConfigs(maintenanceHandler.activatedCache));
                        underMaintenance = false;
                        break readMaintenance;
                    }
                }
                String defaultMaintenance = ConfigParameterHandler.getCachedString(maintenanceHandler.defaultsCache, "isAppUnderMaintaince");
                if (defaultMaintenance != null) {
                    if (ConfigParameterHandler.TRUE_PATTERN.matcher(defaultMaintenance).matches()) {
                        underMaintenance = true;
                    } else {
                        if (!ConfigParameterHandler.FALSE_PATTERN.matcher(defaultMaintenance).matches()) {
                            ConfigParameterHandler.logMissingValue("isAppUnderMaintaince", "Boolean");
                        }
                        underMaintenance = false;
                    }
                } else {
                    ConfigParameterHandler.logMissingValue("isAppUnderMaintaince", "Boolean");
                    underMaintenance = false;
                }
            }
            activity.remoteConfig.getString("maintenance_title_en");
            String maintenanceMessage = activity.remoteConfig.getString("maintenance_en");
            // long lookup: activated values first, then defaults
            ConfigParameterHandler versionHandler = activity.remoteConfig.parameterHandler;
            // Resolves AppVersion in the same order as the maintenance flag, activated value
            // first. If neither cache has it, the missing Long is logged and the version becomes
            // 0.
            Long activatedVersion = ConfigParameterHandler.getCachedLong(versionHandler.activatedCache, "AppVersion");
            long appVersion;
            if (activatedVersion != null) {
                versionHandler.notifyListeners("AppVersion", ConfigParameterHandler.getCachedConfigs(versionHandler.activatedCache));
                appVersion = activatedVersion;
            } else {
                Long defaultVersion = ConfigParameterHandler.getCachedLong(versionHandler.defaultsCache, "AppVersion");
                if (defaultVersion != null) {
                    appVersion = defaultVersion;
                } else {
                    ConfigParameterHandler.logMissingValue("AppVersion", "Long");
                    appVersion = 0L;
                }
            }
            // The narrowing cast keeps only the low 32 bits. For example, 4294967298 becomes 2,
            // and a missing version of 0 stays 0, which leads to the live branch.
            int latestVersion = (int) appVersion;
            String updateTitle = activity.remoteConfig.getString("update_title_en");
            String updateMessage = activity.remoteConfig.getString("update_en");
            // Resets this debug preference to false on every successful fetch, whatever branch
            // follows.
            ApplicationClass.getPreferenceManager().getSharedPreferences().edit().putBoolean(BaseApplication.DebugPrefs.JSON_VIEWER_KEY, false).apply();
            // The ad unit ids that AdManager reads from the preferences come from Remote Config too.
            ApplicationClass.getPreferenceManager().preferences.putString("BannerTop", activity.remoteConfig.getString("BannerTop"));
            ApplicationClass.getPreferenceManager().preferences.putString("BannerBottom", activity.remoteConfig.getString("BannerBottom"));
            ApplicationClass.getPreferenceManager().preferences.putString("InterstitialAdsId", activity.remoteConfig.getString("InterstitialAdsId"));
            // Cancelled on every successful fetch, before any of the three branches runs.
            activity.splashTimer.cancel();
            // Maintenance takes priority: when the flag is true, the update check below is never
            // reached, whatever the version.
            if (underMaintenance) {
                activity.progressBar.setVisibility(View.GONE);
                Context mContext = activity.context;
                // A new handler with mode 1, so that its handleAction, when called, finishes the
                // activity and exits the process.
                SplashStartupHandler maintenanceDialogCallback = new SplashStartupHandler(activity, 1);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                View inflate = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_under_maintance_layout, null, false);
                ImageView imageView = inflate.findViewById(R.id.custom_underMaintance_iv_closeBtn);
                Button button = inflate.findViewById(R.id.custom_underMaintance_btn_Exit);
                TextView tvMsg = inflate.findViewById(R.id.CustomMaintance_tvMsg);
                tvMsg.setText(maintenanceMessage);
                builder.setView(inflate);
                // With cancelable false, back or outside taps do not close the dialog; only the
                // two wired views lead out.
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpToDown;
                dialog.show();
                BaseApplication.getClickAnimator().setClickListener(button, true, 3.0f, new DismissAndCallbackListener(dialog, maintenanceDialogCallback, 2));
                BaseApplication.getClickAnimator().setClickListener(imageView, true, 3.0f, new DismissAndCallbackListener(dialog, maintenanceDialogCallback, 3));
            } else if (latestVersion > 1) {// update popup
                activity.progressBar.setVisibility(View.GONE);

                final Context mContext = activity.context;

                // A mode-2 handler, whose handleAction falls to the default branch that opens the
                // store listing.
                SplashStartupHandler updateDialogCallback = new SplashStartupHandler(activity, 2);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                View inflate = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_update_layout, null, false);
                TextView tvTitle = inflate.findViewById(R.id.CustomUpdate_tvTitle);
                TextView tvMsg = inflate.findViewById(R.id.CustomUpdate_tvMsg);
                ImageView imageView = inflate.findViewById(R.id.custom_underMaintance_iv_closeBtn);
                Button button = inflate.findViewById(R.id.CustomUpdate_btn_Exit);
                tvTitle.setText(updateTitle);
                tvMsg.setText(updateMessage);

                builder.setView(inflate);
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationUpToDown;
                dialog.show();
                BaseApplication.getClickAnimator().setClickListener(button, true, 3.0f, new DismissAndCallbackListener(dialog, updateDialogCallback, 0));
                BaseApplication.getClickAnimator().setClickListener(imageView, true, 3.0f, new DismissAndCallbackListener(dialog, updateDialogCallback, 1));
            } else {//non maintenace (live)
                // Without a connection, the activity's own alertDialog is shown and no update
                // check is started.
                if (NetworkReceiver.isConnected(activity.context)) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.versionView.setText("V1.0");
                    // The task's result later reaches onAppUpdateResult on the mode-3 handler
                    // created below.
                    PlayTask updateInfoTask = activity.appUpdateManager.getAppUpdateInfo();

                    SplashFailureLogger failureLogger = new SplashFailureLogger(activity);

                    Objects.requireNonNull(updateInfoTask);
                    Executor executor = PlayTaskExecutors.DEFAULT;
                    // Failures on this task go to SplashFailureLogger, which only logs, so routing
                    // on failure depends on the completion listener.
                    updateInfoTask.addOnFailureListener(executor, failureLogger);
                    SplashStartupHandler completeHandler = new SplashStartupHandler(activity, 3);
                    // Adds the mode-3 handler as a raw entry in the task's listener list, which is
                    // why the following call asks the task to notify listeners.
                    updateInfoTask.listeners.add(new CompleteListenerEntry<>(executor, completeHandler));
                    updateInfoTask.notifyListenersIfComplete();
                } else {
                    activity.alertDialog.show();
                }
                // Set on both the online and offline paths, after the check is started or the
                // offline dialog is shown.
                activity.versionView.setText("v1.0");
            }
        }
    }
}
