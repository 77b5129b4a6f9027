/*
 * Wires CommentActivity's own views on top of what Base2Activity_ViewBinding binds. The
 * constructor calls super first, then keeps the target, fills etComment and gives the submit view
 * a debounced listener. unbind undoes these in turn and only then lets the parent clear its part.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;

/**
 * Binds the comment box and sends taps on tv_submit to onViewClicked.
 */
public class CommentActivity_ViewBinding extends Base2Activity_ViewBinding {
  private CommentActivity target;

  /**
   * Held only so unbind can remove the listener, since the activity keeps no field for this view.
   */
  private View submitView;

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    submitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etComment = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
