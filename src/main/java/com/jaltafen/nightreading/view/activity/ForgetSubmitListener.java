package com.jaltafen.nightreading.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binding listener of the submit button; each tap goes to the activity's shared click
 * handler.
 */
class ForgetSubmitListener extends DebouncingOnClickListener {
    final ForgetActivity_ViewBinding binding;
    final ForgetActivity activity;

    ForgetSubmitListener(ForgetActivity_ViewBinding binding, ForgetActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The tapped view is passed on unchanged, so the handler receives the submit button itself.
     */
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
