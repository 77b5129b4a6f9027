/*
 * Looks up the required close view in the source and attaches a listener that forwards clicks to
 * the target. unbind detaches that listener and drops both references.
 */
package com.jaltafen.nightreading.view.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;

/**
 * Wires RuleDialog's close button to onViewClicked.
 */
public class RuleDialog_ViewBinding implements Unbinder {
    private RuleDialog target;
    private View closeView;

    public RuleDialog_ViewBinding(RuleDialog target, View source) {
        this.target = target;
        // If the layout lacks this id, the lookup throws, using the given description to name what
        // needed it.
        closeView = Utils.findRequiredView(source, R.id.tv_rule_close, "method 'onViewClicked'");
        closeView.setOnClickListener(new RuleDialogClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Because target is cleared here, a second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
