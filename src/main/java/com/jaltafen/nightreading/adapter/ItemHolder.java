package com.jaltafen.nightreading.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes and fills one row of a {@link BaseListAdapter}.
 */
public interface ItemHolder<T> {
    /** Inflates the row view; called once per row view, before initViews. */
    View createItemView(ViewGroup parent);

    /**
     * Called once, right after createItemView, when the row view is first made.
     */
    void initViews();

    /**
     * Called each time the row is shown, on both new and recycled views.
     */
    void bindData(T data, int position);
}
