/*
 * Forwards the new and previous vertical offsets of each scroll change to one optional listener,
 * after the ScrollView's own handling. Horizontal offsets are not passed on.
 */
package com.jaltafen.nightreading.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each change of its vertical scroll position.
 */
public class MyScrollView extends ScrollView {
    private OnScrollChangedListener listener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollistener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, or after null was passed to the setter, scroll changes simply go
        // unreported.
        if (listener != null) {
            listener.onScrollChanged(t, oldt);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int scrollY, int oldScrollY);
    }
}
