/*
 * Wires SetPwdActivity's password field and submit button to the layout, and sends taps on the
 * button to onViewClicked through SetPwdClickListener. unbind clears both fields and removes the
 * listener before the parent binding clears its own views.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.jaltafen.nightreading.view.activity.Base2Activity_ViewBinding;
import com.jaltafen.nightreading_pure6.R;

/**
 * Binds the password form; the submit button leads to onViewClicked.
 */
public class SetPwdActivity_ViewBinding extends Base2Activity_ViewBinding {
  private SetPwdActivity target;

  private View viewBtnSure;

  public SetPwdActivity_ViewBinding(SetPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // The submit button is both a field and a click source, so it is looked up once. The same view
    // is then cast for the field and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new SetPwdClickListener(this, target));
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.btnSure = null;

    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;

    super.unbind();
  }
}
