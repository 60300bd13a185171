/*
 * Both constructors turn off nested scrolling, so scroll gestures are left to the enclosing scroll
 * view.
 */
package com.torletor.core_android_framework.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that measures all its rows and leaves scrolling to the enclosing scroll view.
 */
public class NonScrollingRecyclerView extends RecyclerView {

    public NonScrollingRecyclerView(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public NonScrollingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is ignored. An AT_MOST height of Integer.MAX_VALUE >> 2, the
        // largest size a measure spec can hold, lets the list grow to fit every row.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
