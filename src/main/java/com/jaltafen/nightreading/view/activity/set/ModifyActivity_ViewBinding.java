/*
 * Binds the edit box and the confirm button into ModifyActivity and routes debounced button clicks
 * to its no-argument onViewClicked; unbind clears both fields and detaches the listener.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltafen.nightreading.view.activity.Base2Activity_ViewBinding;
import com.jaltafen.nightreading.view.view.ClearEditText;
import com.jaltafen.nightreading_pure6.R;

public class ModifyActivity_ViewBinding extends Base2Activity_ViewBinding {
    private ModifyActivity target;

    /**
     * Kept so unbind can remove the listener after target.btnSure has been set to null.
     */
    private View sureView;

    public ModifyActivity_ViewBinding(ModifyActivity target, View source) {
        super(target, source);

        this.target = target;

        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", ClearEditText.class);

        View view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, because the activity's onViewClicked takes no
                // arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ModifyActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.btnSure = null;

        sureView.setOnClickListener(null);
        sureView = null;

        super.unbind();
    }
}
