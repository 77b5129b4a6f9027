// Stand-in for the dalong LoopRotarySwitch carousel (not served by a registry), written from the app's calls.
package com.dalong.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalong.library.listener.OnItemClickListener;

/**
 * A row of item views (its children); a tap on one calls the item-click listener with its index.
 */
public class LoopRotarySwitchView extends LinearLayout {
    private OnItemClickListener onItemClickListener;

    public LoopRotarySwitchView(Context context) {
        this(context, null);
    }

    public LoopRotarySwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is a plain row, where the library's view turns its items as a carousel.
        setOrientation(HORIZONTAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(indexOfChild(v), v);
            }
        });
    }
}
