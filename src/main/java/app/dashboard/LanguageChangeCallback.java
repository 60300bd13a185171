/*
 * Applies the language picked in the More screen's dialog. It saves the code in preferences,
 * switches the dashboard to tab 0, starts SplashActivity and finishes the current activity.
 */
package app.dashboard;

import android.content.Intent;

import ads.CustomDialogs;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.LoginModule.SplashActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;

public class LanguageChangeCallback implements CustomDialogs.LanguageSelectListener
{
    public final DashboardMoreFragment fragment;

    public LanguageChangeCallback(DashboardMoreFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onLanguageSelected(String languageCode)
    {
        ApplicationClass.getPreferenceManager().setLanguage(languageCode);
        ((DashboardActivity) fragment.context).selectTab(0);

        fragment.context.startActivity(new Intent(fragment.context, SplashActivity.class));
        // The current activity finishes right after the splash starts, so back navigation cannot
        // return to the old dashboard.
        fragment.activity.finish();
    }
}
