/*
 * Routes clicks on UpdateDialog views into UpdateDialog.onViewClicked. Rapid repeat clicks are
 * filtered out by ButterKnife's debouncing base class first.
 */
package com.jaltafen.nightreading.view.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateDialogClickListener extends DebouncingOnClickListener {
    final UpdateDialog_ViewBinding binding;
    final UpdateDialog dialog;

    @Override
    public void doClick(View v) {
        this.dialog.onViewClicked(v);
    }

    UpdateDialogClickListener(UpdateDialog_ViewBinding binding, UpdateDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }
}
