package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a list row (ad rows and item rows) for a RecyclerView parent.
 */
public final class NativeAdInflater {
    private NativeAdInflater() {
    }

    public static View inflate(ViewGroup host, int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(host.getContext()).inflate(layoutId, parent, attachToRoot);
    }
}
