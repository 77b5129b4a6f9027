/*
 * Forwards a click on a RuleDialog view to RuleDialog.onViewClicked. ButterKnife's debouncing base
 * class drops rapid repeat clicks before doClick runs.
 */
package com.jaltafen.nightreading.view.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RuleDialogClickListener extends DebouncingOnClickListener {
    final RuleDialog_ViewBinding binding;
    final RuleDialog dialog;

    @Override
    public void doClick(View v) {
        this.dialog.onViewClicked(v);
    }

    RuleDialogClickListener(RuleDialog_ViewBinding binding, RuleDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }
}
