/*
 * Fills ReadActivity's view fields from a layout by looking up each view id in the given source
 * view and casting it to the field's type, and the unbind method later sets those same fields back
 * to null. The constructor does all the binding at once, so every field is set before the activity
 * uses any of them. Unbind works only once, because it clears the stored target first and throws
 * if that target is already gone.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltafen.nightreading.view.view.page.PageView;
import com.jaltafen.nightreading_pure6.R;
import com.google.android.material.appbar.AppBarLayout;

public class ReadActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value here is how unbind tells that
   * the bindings were already cleared.
   */
  private ReadActivity target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which fails when the id is missing from
   * the source or the view has a different type; the quoted string names the field in that failure
   * message.
   */
  public ReadActivity_ViewBinding(ReadActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mDlSlide = Utils.findRequiredViewAsType(source, R.id.read_dl_slide, "field 'mDlSlide'", DrawerLayout.class);
    target.mAblTopMenu = Utils.findRequiredViewAsType(source, R.id.read_abl_top_menu, "field 'mAblTopMenu'", AppBarLayout.class);
    target.mTvCommunity = Utils.findRequiredViewAsType(source, R.id.read_tv_community, "field 'mTvCommunity'", TextView.class);
    target.mTvBrief = Utils.findRequiredViewAsType(source, R.id.read_tv_brief, "field 'mTvBrief'", TextView.class);
    target.mPvPage = Utils.findRequiredViewAsType(source, R.id.read_pv_page, "field 'mPvPage'", PageView.class);
    target.mTvPageTip = Utils.findRequiredViewAsType(source, R.id.read_tv_page_tip, "field 'mTvPageTip'", TextView.class);
    target.mLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.read_ll_bottom_menu, "field 'mLlBottomMenu'", LinearLayout.class);
    target.mTvPreChapter = Utils.findRequiredViewAsType(source, R.id.read_tv_pre_chapter, "field 'mTvPreChapter'", TextView.class);
    target.mSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_chapter_progress, "field 'mSbChapterProgress'", SeekBar.class);
    target.mTvNextChapter = Utils.findRequiredViewAsType(source, R.id.read_tv_next_chapter, "field 'mTvNextChapter'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.read_tv_category, "field 'mTvCategory'", TextView.class);
    target.mTvNightMode = Utils.findRequiredViewAsType(source, R.id.read_tv_night_mode, "field 'mTvNightMode'", TextView.class);
    target.ivNightMode = Utils.findRequiredViewAsType(source, R.id.iv_night_mode, "field 'ivNightMode'", ImageView.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.read_tv_setting, "field 'mTvSetting'", TextView.class);
    target.mLLCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'mLLCategory'", LinearLayout.class);
    target.mLLNightMode = Utils.findRequiredViewAsType(source, R.id.ll_night_mode, "field 'mLLNightMode'", LinearLayout.class);
    target.mLLSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'mLLSetting'", LinearLayout.class);
    // The ListView field is looked up under the id read_iv_category, so renaming that id in the
    // layout means changing this line too.
    target.mLvCategory = Utils.findRequiredViewAsType(source, R.id.read_iv_category, "field 'mLvCategory'", ListView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the fields below can still be reached after this.target is nulled
    // on the next lines.
    ReadActivity target = this.target;
    // A second unbind call lands here, because the line below has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be garbage collected even while the activity
    // object itself is still reachable.
    target.mToolbar = null;
    target.mDlSlide = null;
    target.mAblTopMenu = null;
    target.mTvCommunity = null;
    target.mTvBrief = null;
    target.mPvPage = null;
    target.mTvPageTip = null;
    target.mLlBottomMenu = null;
    target.mTvPreChapter = null;
    target.mSbChapterProgress = null;
    target.mTvNextChapter = null;
    target.mTvCategory = null;
    target.mTvNightMode = null;
    target.ivNightMode = null;
    target.mTvSetting = null;
    target.mLLCategory = null;
    target.mLLNightMode = null;
    target.mLLSetting = null;
    target.mLvCategory = null;
  }
}
