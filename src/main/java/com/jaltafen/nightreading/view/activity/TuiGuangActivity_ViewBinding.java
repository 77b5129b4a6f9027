/*
 * Binds the link and rules labels of TuiGuangActivity on top of the base binding. It also attaches
 * a TuiGuangClickListener to the share button, holding this binding and the activity. unbind
 * clears the two labels, detaches that listener, and then hands on to the base unbind.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;

/**
 * Binds the link and rules labels; the share button leads to onViewClicked.
 */
public class TuiGuangActivity_ViewBinding extends Base2Activity_ViewBinding {
    private TuiGuangActivity target;

    /**
     * Kept only so unbind can remove the button's listener.
     */
    private View shareView;

    public TuiGuangActivity_ViewBinding(TuiGuangActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        // Bound only for its click, so the activity gets no field for it.
        shareView = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
        shareView.setOnClickListener(new TuiGuangClickListener(this, target));
    }

    @Override
    public void unbind() {
        TuiGuangActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLink = null;
        target.tvRule = null;

        // Detaching the listener drops its references to this binding and the activity.
        shareView.setOnClickListener(null);
        shareView = null;

        // The base fields go last, after this class's own.
        super.unbind();
    }
}
