package effects;

import android.os.SystemClock;
import android.view.View;

import handlers.ClickHandler.ClickEnabledListener;

/**
 * Click helper: a short press-scale effect and, when asked, a guard against double taps
 * (a second click within 500 ms on the same view is dropped). The listener runs on the click.
 */
public class ClickAnimator {
    private static final long DEBOUNCE_MS = 500;
    private static ClickAnimator instance;

    public static synchronized ClickAnimator getInstance() {
        if (instance == null) {
            instance = new ClickAnimator();
        }
        return instance;
    }

    public void setClickListener(View view, boolean debounce, float scale, ClickEnabledListener listener) {
        final long[] last = {0};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (debounce && last[0] != 0 && now - last[0] < DEBOUNCE_MS) {
                return;
            }
            last[0] = now;
            if (scale > 0) {
                float to = 1f - scale / 100f;
                v.animate().scaleX(to).scaleY(to).setDuration(80)
                        .withEndAction(() -> v.animate().scaleX(1f).scaleY(1f).setDuration(80).start()).start();
            }
            listener.onClickEnabled(v);
        });
    }

    public void setClickListener(View view, boolean debounce, ClickEnabledListener listener) {
        setClickListener(view, debounce, 3.0f, listener);
    }
}
