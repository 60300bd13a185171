/*
 * Reads three ad unit ids from the app's preferences once, at construction, and shows AppLovin MAX
 * banners and interstitials with them. showBanner turns the given LinearLayout into a black,
 * padded strip with an "Advertisement" label. It then either returns null to the callback at once
 * (ad-free, or no id for that slot) or loads a banner behind a modal progress dialog, passing the
 * dialog, container, view and callback to BannerAdListener. showInterstitial either runs the
 * caller's action at once and raises a stored click count, or, when more than ten seconds have
 * passed since the stored show time, resets the count, stores the new time and loads an
 * interstitial whose InterstitialAdListener receives the action. getInstance lazily creates one
 * shared instance.
 */
package ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

import app.base.UiUtils;
import app.upload.DelayedDismiss;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.R;
import listeners.ActionListener;

import java.util.Calendar;

public class AdManager {

    /**
     * Set only in the constructor, so the shared instance keeps the ids that were stored when it
     * was first created.
     */
    public String bannerBottomId, bannerTopId, interstitialId;

    public static AdManager instance;

    /**
     * showBanner itself calls this with null when it will not request a banner.
     */
    public interface BannerCallback {
        void onBannerLoaded(MaxAdView maxAdView);
    }

    public AdManager() {
        bannerTopId = ApplicationClass.getPreferenceManager().preferences.getString("BannerTop");
        bannerBottomId = ApplicationClass.getPreferenceManager().preferences.getString("BannerBottom");
        interstitialId = ApplicationClass.getPreferenceManager().preferences.getString("InterstitialAdsId");
    }

    public void showBanner(Context context, boolean isBottomBanner, LinearLayout linearLayout, BannerCallback bannerCallback) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        // Clearing first means repeated calls on the same container don't pile up labels.
        linearLayout.removeAllViews();
        linearLayout.setBackgroundColor(Color.BLACK);
        int padding = UiUtils.getInstance().dpToPx(5f, activity);
        linearLayout.setPadding(padding, padding, padding, padding);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.getInstance().dpToPx(50f, activity));
        layoutParams.gravity = Gravity.CENTER;
        TextView textviewAdvertise = new TextView(activity);
        textviewAdvertise.setText("Advertisement");
        textviewAdvertise.setGravity(Gravity.CENTER);
        // The size is set in pixels from dpToPx, so this 6 dp label follows screen density but not
        // the user's font scale.
        textviewAdvertise.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getInstance().dpToPx(6f,activity));
        textviewAdvertise.setTextColor(Color.parseColor("#BEBEC0"));
        textviewAdvertise.setLayoutParams(layoutParams);
        linearLayout.addView(textviewAdvertise);

        String bannerId = isBottomBanner ? bannerBottomId : bannerTopId;

        // On this early return the black strip and its label stay in place, and the caller gets
        // null instead of a view.
        if (ApplicationClass.getPreferenceManager().isAdFree() || bannerId.isEmpty()) {
            bannerCallback.onBannerLoaded(null);
            return;
        }
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity);
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getResources().getString(R.string.ads_is_loading));
        progressDialog.show();
        // Schedules DelayedDismiss with the dialog and activity to run 60000 ms (one minute)
        // later, on the current thread's looper.
        new Handler().postDelayed(new DelayedDismiss(progressDialog, activity), 60000);
        final MaxAdView bannerAd = new MaxAdView(bannerId, activity);
        FrameLayout.LayoutParams maxAdViewParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.banner_height));
        bannerAd.setLayoutParams(maxAdViewParams);
        bannerAd.setBackgroundColor(Color.BLACK);
        // Nothing in this method adds bannerAd to linearLayout; the listener gets the container,
        // dialog and callback to finish the work.
        bannerAd.setListener(new BannerAdListener(this, progressDialog, linearLayout, bannerAd, bannerCallback));
        bannerAd.loadAd();

    }

    public void showInterstitial(Activity activity, ActionListener actionListener) {
        if (ApplicationClass.getPreferenceManager().isAdFree()) {
            actionListener.onComplete();
            // Ad-free users still raise the count by one, read straight from SharedPreferences
            // under this key.
            ApplicationClass.getPreferenceManager().setClickCount(ApplicationClass.getPreferenceManager().preferences.getSharedPreferences().getInt("ClickCountcom.google.androd.gns.appiad", 0) + 1);
        } else {
            String sTimeInMillis = ApplicationClass.getPreferenceManager().preferences.getString("timeInMillis");
            // A missing or empty stored time counts as 0, so the first interstitial request always
            // passes the interval check.
            long latestTime = UiUtils.getInstance().isNotEmpty(sTimeInMillis) ? Long.parseLong(ApplicationClass.getPreferenceManager().preferences.getString("timeInMillis")) : 0;
            long currentTime = Calendar.getInstance().getTimeInMillis();

            // An interstitial is shown at most once every 10 seconds
            if (currentTime - latestTime > 10000L && UiUtils.getInstance().isNotEmpty(interstitialId)) {
                MaxInterstitialAd interstitialAd = new MaxInterstitialAd(interstitialId, activity);
                // The count goes back to 0 each time an interstitial load starts.
                ApplicationClass.getPreferenceManager().setClickCount(0);
                ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setCancelable(false);
                progressDialog.setMessage(activity.getResources().getString(R.string.ads_is_loading));
                AppLovinSdk.getInstance(activity).setMediationProvider("max");
                AppLovinSdk.initializeSdk(activity);
                progressDialog.show();
                interstitialAd.setListener(new InterstitialAdListener(this, interstitialAd, progressDialog, actionListener));
                // The time is stored before loadAd, so the ten-second window counts from the
                // request, whether or not the ad then loads.
                ApplicationClass.getPreferenceManager().preferences.putString("timeInMillis", String.valueOf(Calendar.getInstance().getTimeInMillis()));
                interstitialAd.loadAd();
            } else {
                // Throttled, or no interstitial id: the action runs at once and the count goes up
                // by one, as on the ad-free path.
                actionListener.onComplete();
                ApplicationClass.getPreferenceManager().setClickCount(ApplicationClass.getPreferenceManager().preferences.getSharedPreferences().getInt("ClickCountcom.google.androd.gns.appiad", 0) + 1);
            }
        }
    }

    /**
     * The first call also captures the ad ids, through the constructor.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }
}
