/*
 * Runs the dashboard: a bottom navigation bar with five tabs, each showing one fragment in the
 * frame layout. init registers the OneSignal handlers, reads an optional start position from the
 * intent and shows the home fragment. onViewReady then sends every nav selection through
 * NavigationListener to dispatchMenuItem, which maps the item id to an index for switchFragment.
 * selectedIndex is shared by selectTab, switchFragment and onBackPressed. The home fragment is
 * built once and reused, while tabs 1 to 4 get a new fragment each time they are chosen.
 */
package cricket.dreamteamcricket11.app.Activity.UserModule.Dashboard;

import android.content.Context;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.onesignal.OneSignal;

import cricket.dreamteamcricket11.app.Activity.ApplicationClass;
import cricket.dreamteamcricket11.app.R;

import app.base.AppConstants;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.dashboard.PredictionFragment;
import app.dashboard.DashboardHomeFragment;
import app.dashboard.DashboardMatchFragment;
import app.dashboard.DashboardMoreFragment;
import app.dashboard.NewsFragment;
import handlers.NotificationHandler;
import handlers.TabSelectTask;
import app.upload.UiAction;

import java.util.ArrayList;
import java.util.List;

public class DashboardActivity extends BaseActivity {

    public BottomNavigationView bottomNav;
    /**
     * Index 0 to 4 of the tab last chosen; onBackPressed reads it to decide between returning to
     * Home and the exit prompt.
     */
    public int selectedIndex = DEFAULT_INDEX;

    /**
     * Type of currentFragment, which init sets to the home fragment; it declares no methods.
     */
    public interface FragmentHost {
        // Marker interface
    }

    public DashboardHomeFragment homeFragment;


    public FragmentHost currentFragment;
    public List tabStack = new ArrayList<>();

    public static final int DEFAULT_INDEX = 0;
    /**
     * Tab index from the "fragmentPosition" extra, or 0 without it; any nonzero value makes back
     * finish the activity from any tab.
     */
    public int startPosition;
    public boolean isFirstRun = true;

    @Override
    public void init() {
        // OneSignal gets its context and app id before any handler is set.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(AppConstants.currency);
        OneSignal.setRequiresUserPrivacyConsent(false);
        // The opened-notification handler is set before pending opens are fired, so those opens
        // reach it; the foreground handler below is the same class, told apart by 1 instead of 0.
        OneSignal.notificationOpenedHandler = new NotificationHandler(this, DEFAULT_INDEX);
        if (OneSignal.hasPendingOpenedNotifications) {
            OneSignal.fireCallbackForOpenedNotifications();
        }
        OneSignal.notificationWillShowInForegroundHandler = new NotificationHandler(this, 1);

        bottomNav = findViewById(R.id.Dashboard_botomNavBar);

        startPosition = DEFAULT_INDEX;
        if (getIntent().hasExtra("fragmentPosition")) {
            startPosition = getIntent().getIntExtra("fragmentPosition", 0);
        }

        // Only a nonzero start position posts this task, and it runs 100 ms later, once init has
        // returned.
        if (startPosition > 0) {
            new Handler().postDelayed(new TabSelectTask(this, 1), 100);
        }

        // Kept in homeFragment so that switchFragment(0) shows this same instance again.
        homeFragment = new DashboardHomeFragment();
        currentFragment = homeFragment;
        showFragment(homeFragment);
    }

    @Override
    public void onViewReady() {
        bottomNav.setOnNavigationItemSelectedListener(new NavigationListener(this));
    }

    @Override
    public void onBackPressed() {
        // Opened with fragmentPosition 2, say, back finishes at once; only a dashboard opened at
        // position 0 uses the tab and double-press logic.
        if (startPosition == 0) {
            if (selectedIndex == 0) {
                // A press with backPressedOnce already set shows the exit dialog. Every
                // press on Home sets it, shows the toast and posts UiAction 2000 ms later.
                if (backPressedOnce) {
                    showExitDialog();
                }
                backPressedOnce = true;
                Toast.makeText(context, context.getResources().getString(R.string.back_again_to_exit_app),
                        Toast.LENGTH_SHORT).show();

                new Handler().postDelayed(new UiAction(this), 2000);
            } else {
                // Back on any tab but Home returns to Home rather than leaving.
                selectTab(0);
            }
        } else {
            finish();
        }
    }

    /**
     * replace drops whatever fragment is in the frame, and commit is asynchronous, so the swap
     * happens on a later main-loop pass; a null fragment changes nothing.
     */
    public final void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.Dashboard_frameLayout, fragment);
            transaction.commit();
        }
    }

    public void updateMatchBadge(int count) {
        // A positive count shows on the Match item and reuses an existing badge, so 3 shows 3;
        // zero or a negative count removes the badge.
        if (count > 0) {
            BadgeDrawable badgeDrawable = bottomNav.getOrCreateBadge(R.id.BottomNavMenu_Match);
            badgeDrawable.setBadgeTextColor(context.getColor(R.color.colorWhite));
            badgeDrawable.setBackgroundColor(context.getColor(R.color.colorPrimary));
            badgeDrawable.setNumber(count);
        } else {
            bottomNav.removeBadge(R.id.BottomNavMenu_Match);
        }
    }

    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    /** A tab's first data is on screen: the progress shown for it goes. */
    public void onFragmentLoaded() {
        hideProgress();
    }

    public void logout() {
        ApplicationClass.getPreferenceManager().logout(this);
    }

    @Override
    public int getRefreshLayoutId() {
        // 0 stands for no swipe-refresh layout on this screen.
        return 0;
    }

    @Override
    public void onRefreshComplete() {
        // No refresh required at dashboard level
    }

    @Override
    public void handleClick(View v) {
        // No clicks from dashboard
    }

    /**
     * setSelectedItemId acts like a tap, so the nav listener runs and switchFragment shows the
     * tab; an index outside 0 to 4 still sets selectedIndex but leaves the bar unchanged.
     */
    public void selectTab(int index) {
        selectedIndex = index;
        isFirstRun = false;
        switch (index) {
            case 0:
                bottomNav.setSelectedItemId(R.id.BottomNavMenu_Home);
                break;
            case 1:
                bottomNav.setSelectedItemId(R.id.BottomNavMenu_Prediction);
                break;
            case 2:
                bottomNav.setSelectedItemId(R.id.BottomNavMenu_Match);
                break;
            case 3:
                bottomNav.setSelectedItemId(R.id.BottomNavMenu_News);
                break;
            case 4:
                bottomNav.setSelectedItemId(R.id.BottomNavMenu_More);
                break;
        }

        // Posted 100 ms later on every call, whatever the index.
        new Handler().postDelayed(new TabSelectTask(this, DEFAULT_INDEX), 100);
    }

    /**
     * Indexes follow the order in dispatchMenuItem; any other index, for example 7, leaves
     * fragmentToShow null, so showFragment does nothing while selectedIndex still becomes 7.
     */
    public final void switchFragment(int index) {
        selectedIndex = index;
        BaseFragment fragmentToShow = null;
        switch (index) {
            case 0:
                fragmentToShow = homeFragment;
                break;
            case 1:
                fragmentToShow = new PredictionFragment();
                break;
            case 2:
                fragmentToShow = new DashboardMatchFragment();
                break;
            case 3:
                fragmentToShow = new NewsFragment();
                break;
            case 4:
                fragmentToShow = new DashboardMoreFragment();
                break;
        }
        showFragment(fragmentToShow);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dashboard;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * Item ids other than the five nav entries are ignored.
     */
    public static void dispatchMenuItem(DashboardActivity activity, MenuItem item) {

        switch (item.getItemId()) {
            case R.id.BottomNavMenu_Home:
                activity.switchFragment(0);
                break;

            case R.id.BottomNavMenu_Prediction:
                activity.switchFragment(1);
                break;

            case R.id.BottomNavMenu_Match:
                activity.switchFragment(2);
                break;

            case R.id.BottomNavMenu_News:
                activity.switchFragment(3);
                break;

            case R.id.BottomNavMenu_More:
                activity.switchFragment(4);
                break;
        }
    }
}
