/*
 * Connects FeedBackActivity's tab strip and pager fields to views in the given hierarchy and
 * clears them on unbind, which throws if called twice.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;
import com.google.android.material.tabs.TabLayout;

public class FeedBackActivity_ViewBinding extends Base2Activity_ViewBinding {
  private FeedBackActivity target;

  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required; binding fails at once if either id is missing from the layout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
