package app.locale;

import android.content.Context;

import java.util.Locale;

public class LocaleUpdater {

    public Context context;

    public void applyLocale(Locale locale) {
        // Changes the process-wide default as well as this context's configuration.
        Locale.setDefault(locale);
        context.getResources().getConfiguration().setLocale(locale);
    }

    public LocaleUpdater(Context context) {
        this.context = context;
    }
}
