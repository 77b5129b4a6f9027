/*
 * Binds the ad image, countdown label and close frame of SplashActivity, and gives each of the two
 * clickable views its own SplashClickListener. It keeps those two views in its own fields, so
 * unbind can still detach their listeners after clearing the activity's fields.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;

/**
 * Binds the splash views; a tap on the countdown or the close button goes to onViewClicked.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;
  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs the
   * views to remove the listeners.
   */
  private View countTimeView;
  private View closeView;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    // A single lookup serves both the field and the click binding. The description names both, so
    // a missing view reports each use.
    View view = Utils.findRequiredView(source, R.id.tv_count_time, "field 'tvCountTime' and method 'onViewClicked'");
    target.tvCountTime = Utils.castView(view, R.id.tv_count_time, "field 'tvCountTime'", TextView.class);
    countTimeView = view;
    // Each clickable view gets a separate listener instance, and each holds this binding and the
    // target.
    view.setOnClickListener(new SplashClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fl_close, "field 'flClose' and method 'onViewClicked'");
    target.flClose = Utils.castView(view, R.id.fl_close, "field 'flClose'", FrameLayout.class);
    closeView = view;
    view.setOnClickListener(new SplashClickListener(this, target));
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws above because target is already null here.
    this.target = null;

    target.ivAd = null;
    target.tvCountTime = null;
    target.flClose = null;

    // Removing the listeners drops their references to the binding and the activity. Nulling the
    // fields then lets the views go as well.
    countTimeView.setOnClickListener(null);
    countTimeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
