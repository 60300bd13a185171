/*
 * Auto-advance runs as a runnable on a main-thread handler that reposts itself. startAutoScroll
 * clears any pending tick and schedules the first one after the given delay. Each tick then
 * reposts itself after interval. resetAutoScroll, or detaching from the window, removes the
 * pending tick. Nothing moves until startAutoScroll is called.
 */
package com.torletor.core_android_framework.CustomViews.AutoScrollVP;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves to the next page every {@link #interval} ms; with cycle on it goes back
 * to the first page after the last.
 */
public class AutoScrollVP extends ViewPager {
    public int interval = 4000;
    public boolean slideInBright;
    private boolean cycle;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With no adapter, or with a single page, the tick does not move the pager and only
            // reschedules itself.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                int item = getCurrentItem() + 1;
                if (item >= getAdapter().getCount()) {
                    // Without cycle the pager stays on the last page while ticks keep running.
                    // With 3 pages, for example, item 3 becomes 2.
                    item = cycle ? 0 : getAdapter().getCount() - 1;
                }
                setCurrentItem(item, true);
            }
            // interval is read on every tick, so a change takes effect at the next reschedule.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollVP(Context context) {
        super(context);
    }

    public AutoScrollVP(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void startAutoScroll(int delay) {
        // Removing the pending tick first keeps a single tick chain even when this is called
        // twice.
        handler.removeCallbacks(next);
        handler.postDelayed(next, delay);
    }

    public void resetAutoScroll() {
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
