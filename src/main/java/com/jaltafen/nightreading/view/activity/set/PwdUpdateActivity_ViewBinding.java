/*
 * Wires PwdUpdateActivity's phone label, code field, password field and code button to the layout.
 * Taps on the code button and the submit button reach onViewClicked through
 * PwdUpdateClickListener. unbind clears all four fields and removes both listeners, so the views
 * no longer reach the activity, and then lets the parent binding finish.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltafen.nightreading.view.activity.Base2Activity_ViewBinding;
import com.jaltafen.nightreading_pure6.R;

/**
 * Binds the password form; the code button and the submit button lead to onViewClicked.
 */
public class PwdUpdateActivity_ViewBinding extends Base2Activity_ViewBinding {
    private PwdUpdateActivity target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View codeView;
    private View sureView;

    public PwdUpdateActivity_ViewBinding(PwdUpdateActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        // The code button is both a field and a click source, so it is found once as a View and
        // then cast to TextView for the field.
        codeView = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(codeView, R.id.tv_code, "field 'tvCode'", TextView.class);
        codeView.setOnClickListener(new PwdUpdateClickListener(this, target));
        sureView = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        sureView.setOnClickListener(new PwdUpdateClickListener(this, target));
    }

    @Override
    public void unbind() {
        PwdUpdateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.etCode = null;
        target.tvCode = null;
        target.etPwd = null;

        // Listeners are removed along with the fields, so a view that outlives the binding holds
        // no reference to the activity.
        codeView.setOnClickListener(null);
        codeView = null;
        sureView.setOnClickListener(null);
        sureView = null;

        super.unbind();
    }
}
