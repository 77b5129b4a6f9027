/*
 * Finds the status spacer and header views in the source view tree, stores them in Base2Activity's
 * fields, and clears them on unbind.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltafen.nightreading.view.view.HeaderView;
import com.jaltafen.nightreading_pure6.R;

public class Base2Activity_ViewBinding implements Unbinder {
  private Base2Activity target;

  public Base2Activity_ViewBinding(Base2Activity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout; the header lookup also throws if
    // the view is not a HeaderView.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeaderView.class);
  }

  @Override
  public void unbind() {
    Base2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.headView = null;
  }
}
