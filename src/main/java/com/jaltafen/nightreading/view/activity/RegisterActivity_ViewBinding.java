/*
 * Extends the base binding: the super constructor binds the base views, then this class binds the
 * phone and code fields and sends debounced clicks on the code and next buttons to onViewClicked.
 * unbind clears its own fields and listeners, then calls super.unbind.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;

/**
 * Binds the phone and code form; the code and next buttons lead to onViewClicked.
 */
public class RegisterActivity_ViewBinding extends Base2Activity_ViewBinding {
  private RegisterActivity target;

  private View viewTvCode;

  private View viewBtnNext;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    // castView checks that the view found has the expected type before storing it.
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    // DebouncingOnClickListener ignores clicks arriving before its reset runs on the main thread,
    // so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etCode = null;
    target.tvCode = null;
    target.btnNext = null;

    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}
