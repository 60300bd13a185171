// Stand-in for the locale library's AppCompat delegate (LocaleChanger, not served): wraps the
// activity's delegate and applies the app's current default locale (set by localization.LocaleHelper)
// to the activity's resources before the activity attaches.
package i;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.ForwardingAppCompatDelegate;

import java.util.Locale;

public class n_2 extends ForwardingAppCompatDelegate {

    public n_2(AppCompatDelegate delegate) {
        super(delegate);
    }

    @Override
    public Context attachBaseContext2(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(Locale.getDefault());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return super.attachBaseContext2(context);
    }
}
