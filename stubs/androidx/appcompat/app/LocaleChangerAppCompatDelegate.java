// Stand-in for the locale library's AppCompat delegate (LocaleChanger, not served; the library puts it in
// this package, as AppCompatDelegate's constructor is package-private): wraps the activity's delegate,
// hands every call on to it, and applies the app's current default locale (set by
// localization.LocaleHelper) to the activity's resources before the activity attaches.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleChangerAppCompatDelegate extends AppCompatDelegate {
    protected final AppCompatDelegate delegate;

    public LocaleChangerAppCompatDelegate(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public Context attachBaseContext2(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(Locale.getDefault());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return delegate.attachBaseContext2(context);
    }

    @Override
    public androidx.appcompat.app.ActionBar getSupportActionBar() {
        return delegate.getSupportActionBar();
    }

    @Override
    public void setSupportActionBar(androidx.appcompat.widget.Toolbar a0) {
        delegate.setSupportActionBar(a0);
    }

    @Override
    public android.view.MenuInflater getMenuInflater() {
        return delegate.getMenuInflater();
    }

    @Override
    public void onCreate(android.os.Bundle a0) {
        delegate.onCreate(a0);
    }

    @Override
    public void onPostCreate(android.os.Bundle a0) {
        delegate.onPostCreate(a0);
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration a0) {
        delegate.onConfigurationChanged(a0);
    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public void onStop() {
        delegate.onStop();
    }

    @Override
    public void onPostResume() {
        delegate.onPostResume();
    }

    @Override
    public <T extends android.view.View> T findViewById(int a0) {
        return delegate.findViewById(a0);
    }

    @Override
    public void setContentView(android.view.View a0) {
        delegate.setContentView(a0);
    }

    @Override
    public void setContentView(int a0) {
        delegate.setContentView(a0);
    }

    @Override
    public void setContentView(android.view.View a0, android.view.ViewGroup.LayoutParams a1) {
        delegate.setContentView(a0, a1);
    }

    @Override
    public void addContentView(android.view.View a0, android.view.ViewGroup.LayoutParams a1) {
        delegate.addContentView(a0, a1);
    }

    @Override
    public void setTitle(java.lang.CharSequence a0) {
        delegate.setTitle(a0);
    }

    @Override
    public void invalidateOptionsMenu() {
        delegate.invalidateOptionsMenu();
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
    }

    @Override
    public androidx.appcompat.app.ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() {
        return delegate.getDrawerToggleDelegate();
    }

    @Override
    public boolean requestWindowFeature(int a0) {
        return delegate.requestWindowFeature(a0);
    }

    @Override
    public boolean hasWindowFeature(int a0) {
        return delegate.hasWindowFeature(a0);
    }

    @Override
    public androidx.appcompat.view.ActionMode startSupportActionMode(androidx.appcompat.view.ActionMode.Callback a0) {
        return delegate.startSupportActionMode(a0);
    }

    @Override
    public void installViewFactory() {
        delegate.installViewFactory();
    }

    @Override
    public android.view.View createView(android.view.View a0, java.lang.String a1, android.content.Context a2, android.util.AttributeSet a3) {
        return delegate.createView(a0, a1, a2, a3);
    }

    @Override
    public void setHandleNativeActionModesEnabled(boolean a0) {
        delegate.setHandleNativeActionModesEnabled(a0);
    }

    @Override
    public boolean isHandleNativeActionModesEnabled() {
        return delegate.isHandleNativeActionModesEnabled();
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle a0) {
        delegate.onSaveInstanceState(a0);
    }

    @Override
    public boolean applyDayNight() {
        return delegate.applyDayNight();
    }

    @Override
    public void setLocalNightMode(int a0) {
        delegate.setLocalNightMode(a0);
    }

    @Override
    public void setTheme(int a0) {
        delegate.setTheme(a0);
    }

    @Override
    public void attachBaseContext(android.content.Context a0) {
        delegate.attachBaseContext(a0);
    }

    @Override
    public int getLocalNightMode() {
        return delegate.getLocalNightMode();
    }
}
