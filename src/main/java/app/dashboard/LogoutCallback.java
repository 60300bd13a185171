package app.dashboard;

import android.content.Intent;

import ads.CustomDialogs;
import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.Activity.LoginModule.SplashActivity;
import cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard.DashboardActivity;

/**
 * On a language choice, stores the code, resets the dashboard to tab 0 and restarts from
 * SplashActivity.
 */
public class LogoutCallback implements CustomDialogs.LanguageSelectListener
{
    public final DashboardMoreFragment activity;

    public LogoutCallback(DashboardMoreFragment activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLanguageSelected(String languageCode)
    {
        // The language is saved before SplashActivity starts, so it is already stored when that
        // screen opens.
        ApplicationClass.getPreferenceManager().setLanguage(languageCode);
        ((DashboardActivity) activity.context).selectTab(0);

        activity.context.startActivity(new Intent(activity.context, SplashActivity.class));
        // Finishing after startActivity keeps the old dashboard off the back stack.
        activity.activity.finish();
    }
}
