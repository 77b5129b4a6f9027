/*
 * Binds the city fragment's pager, tab strip, status spacer, top bar and search icon from the
 * inflated root view, and clears those fields on unbind. Every lookup is required, so a layout
 * that lacks one of these ids fails during binding.
 */
package com.jaltafen.nightreading.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;
import com.google.android.material.tabs.TabLayout;

public class CityFragment_ViewBinding implements Unbinder {
  private CityFragment target;

  public CityFragment_ViewBinding(CityFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    CityFragment target = this.target;
    // target is cleared first, so a repeat call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tabLayout = null;
    target.viewStatus = null;
    target.llTop = null;
    target.ivSearch = null;
  }
}
