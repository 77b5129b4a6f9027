/*
 * Implements Unbinder directly instead of extending a base binding, so it binds and clears every
 * field itself. For each clickable view the constructor looks the view up once, casts that same
 * object into the activity field, keeps it and attaches a listener. tvRegister and tvForget use
 * LoginDebounceClickListener and the other six use LoginViewClickListener, each built with this
 * binding and the activity. unbind nulls the activity fields, then detaches and drops every
 * listener view.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;

/**
 * Binds the login form. The eight clickable views of LoginActivity's @OnClick list all lead to
 * onViewClicked through the two debounced relays; each view is kept so unbind can detach its
 * listener.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; that null is what makes a repeated unbind throw.
   */
  private LoginActivity target;

  private View viewIvEye;

  private View viewTvForget;

  private View viewTvRegister;

  private View viewBtnLogin;

  private View viewTvProtocol;

  private View viewIvClose;

  private View viewTvArea;

  private View viewIvArea;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // No super call: this binding has no parent binding, so every field of LoginActivity is
    // handled here.
    this.target = target;

    // Scratch variable reused for each clickable view, so the field, the kept view and the
    // listener's view are one object.
    View view;
    // findRequiredView throws at bind time if the layout lacks the id; plain View fields need no
    // cast.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    // castView throws, naming the field, if the view found is not an ImageView.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // A separate listener instance is created for each view, each given this binding and the
    // target activity.
    view.setOnClickListener(new LoginViewClickListener(this, target));
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    viewTvArea = view;
    view.setOnClickListener(new LoginViewClickListener(this, target));
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.llAccountValue = Utils.findRequiredViewAsType(source, R.id.ll_account_value, "field 'llAccountValue'", LinearLayout.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    viewIvEye = view;
    view.setOnClickListener(new LoginViewClickListener(this, target));
    target.rlPwdValue = Utils.findRequiredViewAsType(source, R.id.rl_pwd_value, "field 'rlPwdValue'", RelativeLayout.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new LoginViewClickListener(this, target));
    target.rlForgetRegister = Utils.findRequiredViewAsType(source, R.id.rl_forget_register, "field 'rlForgetRegister'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    viewTvProtocol = view;
    view.setOnClickListener(new LoginViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    // Unlike iv_area and the other five clickable views, register and forget go through
    // LoginDebounceClickListener.
    view.setOnClickListener(new LoginDebounceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    viewTvForget = view;
    view.setOnClickListener(new LoginDebounceClickListener(this, target));
    // iv_area has a listener but no field; the activity's switch has no case for it.
    view = Utils.findRequiredView(source, R.id.iv_area, "method 'onViewClicked'");
    viewIvArea = view;
    view.setOnClickListener(new LoginViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first sets target to null before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from referencing the layout's views; the activity must
    // not use them after unbind.
    target.viewStatus = null;
    target.ivClose = null;
    target.ivHead = null;
    target.tvArea = null;
    target.etAccount = null;
    target.llAccountValue = null;
    target.llAccount = null;
    target.viewLine1 = null;
    target.etPwd = null;
    target.ivEye = null;
    target.rlPwdValue = null;
    target.llPwd = null;
    target.viewLine2 = null;
    target.btnLogin = null;
    target.rlForgetRegister = null;
    target.tvProtocol = null;
    target.tvRegister = null;
    target.tvForget = null;

    // Removing the listener drops the view's reference to a listener that holds the activity, and
    // nulling the field releases the view from this binding.
    viewIvEye.setOnClickListener(null);
    viewIvEye = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    // iv_area is detached too, even though the activity has no field of its own to clear for it.
    viewIvArea.setOnClickListener(null);
    viewIvArea = null;
  }
}
