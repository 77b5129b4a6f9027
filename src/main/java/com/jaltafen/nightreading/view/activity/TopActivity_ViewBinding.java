/*
 * Finds the status spacer and the rankings list of TopActivity, and wires the back button to a
 * TopClickListener built with this binding and the activity. Only the back view is kept in a
 * field, because unbind needs it to remove that listener.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;

/**
 * Binds the rankings list and status spacer of TopActivity; the back button goes to onViewClicked.
 */
public class TopActivity_ViewBinding implements Unbinder {
    private TopActivity target;
    /**
     * Kept only so unbind can detach its listener.
     */
    private View viewBack;

    public TopActivity_ViewBinding(TopActivity target, View source) {
        this.target = target;

        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Bound only for its click, so the activity gets no field for it. A missing tv_back still
        // fails the lookup.
        viewBack = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        viewBack.setOnClickListener(new TopClickListener(this, target));
    }

    @Override
    public void unbind() {
        TopActivity target = this.target;
        // A second unbind throws here because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatus = null;
        target.recyclerView = null;
        // Detaching the listener drops its hold on this binding and on the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
