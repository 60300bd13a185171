/*
 * Forwards every bottom-navigation selection to DashboardActivity.dispatchMenuItem for the
 * activity given at construction, and returns true so the tapped item is shown as selected.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final DashboardActivity activity;

    public NavigationListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        DashboardActivity.dispatchMenuItem(activity, item);
        return true;
    }
}
