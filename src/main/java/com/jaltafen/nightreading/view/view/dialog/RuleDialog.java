/*
 * Wraps a CustomDialog that holds the rule layout. ButterKnife binds this object against the
 * dialog, so a click on the close view reaches onViewClicked, which dismisses the dialog.
 */
package com.jaltafen.nightreading.view.view.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltafen.nightreading_pure6.R;

/**
 * The promotion rules; the button under them closes the dialog.
 */
public class RuleDialog {
    private final CustomDialog dialog;

    public RuleDialog(Context context) {
        dialog = new CustomDialog(context, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.dialog_rule);
        // Binding must come after setContentView, because the view lookups search the dialog's
        // content.
        ButterKnife.bind(this, dialog);
    }

    public void show() {
        dialog.show();
    }

    @OnClick(R.id.tv_rule_close)
    public void onViewClicked(View view) {
        dialog.dismiss();
    }
}
