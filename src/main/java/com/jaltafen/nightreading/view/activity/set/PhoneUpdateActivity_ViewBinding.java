/*
 * Wires PhoneUpdateActivity's form fields to the layout. Taps on the code button and the submit
 * button reach the activity's onViewClicked through PhoneUpdateClickListener. unbind clears the
 * fields and removes both listeners, so the views no longer reach the activity, and then lets the
 * parent binding finish.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltafen.nightreading.view.activity.Base2Activity_ViewBinding;
import com.jaltafen.nightreading_pure6.R;

/**
 * Binds the phone form; the code button and the submit button lead to onViewClicked.
 */
public class PhoneUpdateActivity_ViewBinding extends Base2Activity_ViewBinding {
    private PhoneUpdateActivity target;

    /**
     * Kept only so unbind can remove their listeners.
     */
    private View codeView;
    private View sureView;

    public PhoneUpdateActivity_ViewBinding(PhoneUpdateActivity target, View source) {
        super(target, source);

        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The code button is both a bound field and a click source, so it is looked up once as a
        // plain View and then cast for the field.
        codeView = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(codeView, R.id.tv_code, "field 'tvCode'", TextView.class);
        codeView.setOnClickListener(new PhoneUpdateClickListener(this, target));
        sureView = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        sureView.setOnClickListener(new PhoneUpdateClickListener(this, target));
    }

    @Override
    public void unbind() {
        PhoneUpdateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.tvCode = null;

        codeView.setOnClickListener(null);
        codeView = null;
        sureView.setOnClickListener(null);
        sureView = null;

        super.unbind();
    }
}
