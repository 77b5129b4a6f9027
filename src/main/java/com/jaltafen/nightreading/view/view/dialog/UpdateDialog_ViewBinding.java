/*
 * Assigns the dialog's three text fields and gives each button its own UpdateDialogClickListener,
 * which forwards clicks to the target. unbind reverses each step: it clears the fields, detaches
 * the listeners and releases the views. It also nulls the target, so a second call throws.
 */
package com.jaltafen.nightreading.view.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;

/**
 * Binds UpdateDialog's texts and wires its two buttons to onViewClicked.
 */
public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;
    private View sureView;
    private View cancelView;

    public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
        this.target = target;
        target.tvUpdateTitle = Utils.findRequiredViewAsType(source, R.id.tv_update_title, "field 'tvUpdateTitle'", TextView.class);
        target.tvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_update_content, "field 'tvUpdateContent'", TextView.class);
        sureView = Utils.findRequiredView(source, R.id.btn_update_sure, "method 'onViewClicked'");
        sureView.setOnClickListener(new UpdateDialogClickListener(this, target));
        // The cancel view backs both a field and a click handler, so it is looked up once as a
        // plain View and then cast to TextView for the field.
        cancelView = Utils.findRequiredView(source, R.id.btn_update_cancel, "field 'btnUpdateCancel' and method 'onViewClicked'");
        target.btnUpdateCancel = Utils.castView(cancelView, R.id.btn_update_cancel, "field 'btnUpdateCancel'", TextView.class);
        cancelView.setOnClickListener(new UpdateDialogClickListener(this, target));
    }

    @Override
    public void unbind() {
        // A local copy keeps the target reachable for clearing its fields after the binding's own
        // reference is nulled.
        UpdateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvUpdateTitle = null;
        target.tvUpdateContent = null;
        target.btnUpdateCancel = null;
        sureView.setOnClickListener(null);
        sureView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
