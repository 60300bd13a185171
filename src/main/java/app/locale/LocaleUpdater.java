package app.locale;

import android.content.Context;

import java.util.Locale;

public class LocaleUpdater {

    public Context context;

    public void applyLocale(Locale locale) {
        // Changes the process-wide default as well as this context's configuration, and applies
        // that configuration to its resources.
        Locale.setDefault(locale);
        context.getResources().getConfiguration().setLocale(locale);
        context.getResources().updateConfiguration(context.getResources().getConfiguration(),
                context.getResources().getDisplayMetrics());
    }

    public LocaleUpdater(Context context) {
        this.context = context;
    }
}
