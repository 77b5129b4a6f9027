/*
 * Binds ForgetActivity's header, inputs and clickable views by id. Each of the five clickable
 * views gets its own listener object built from this binding and the activity. unbind clears the
 * eight view fields, detaches the five listeners, then releases the base bindings, and may run
 * only once.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;

public class ForgetActivity_ViewBinding extends Base2Activity_ViewBinding {
  private ForgetActivity target;

  /**
   * Each stored click view exists so unbind can remove its listener.
   */
  private View viewTvCode;

  private View viewTvArea;

  private View viewIvEye;

  private View viewBtnNext;

  private View viewIvArea;

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup is required; a missing id in the layout makes binding fail at once.
    target.llHeadView = Utils.findRequiredViewAsType(source, R.id.ll_head_view, "field 'llHeadView'", LinearLayout.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    // For views with both a field and a click handler, the view is found once, cast into the
    // field, kept here and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new ForgetClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    viewTvArea = view;
    view.setOnClickListener(new ForgetTapListener(this, target));
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    viewIvEye = view;
    view.setOnClickListener(new ForgetPressListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_next, "field 'btnSubmit'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new ForgetSubmitListener(this, target));
    // iv_area has no field on the activity; it is kept here only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_area, "method 'onViewClicked'");
    viewIvArea = view;
    view.setOnClickListener(new ForgetAreaListener(this, target));
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // target is nulled before clearing, so a repeated unbind is caught by the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHeadView = null;
    target.etAccount = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvArea = null;
    target.etPwd = null;
    target.ivEye = null;
    target.btnSubmit = null;

    // Listeners are detached before the stored view references are dropped.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    viewIvEye.setOnClickListener(null);
    viewIvEye = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvArea.setOnClickListener(null);
    viewIvArea = null;

    super.unbind();
  }
}
