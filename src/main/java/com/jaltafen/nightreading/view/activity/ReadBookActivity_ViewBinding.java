/*
 * Binds the online reader: the constructor looks up each required view in source, stores it in the
 * target's fields, and attaches a listener built from this binding and the target to eight views.
 * unbind reverses both steps. Each field of this class keeps one clicked view so its listener can
 * be removed later. Utils.findRequiredView throws when an id is absent; the quoted strings only
 * name the field or method for that error.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;

/**
 * Binds the online reader's views (the fields of ReadBookBaseActivity) and its eight clicks, all
 * handled by ReadBookActivity.onViewClicked.
 */
public class ReadBookActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, which is how a second unbind is detected.
   */
  private ReadBookActivity target;

  private View view7f0903a0;
  private View view7f090334;
  private View view7f090245;
  private View view7f090242;
  private View view7f09023f;
  private View view7f0901cf;
  private View view7f0901d7;
  private View view7f090241;

  public ReadBookActivity_ViewBinding(ReadBookActivity target, View source) {
    this.target = target;

    View view;
    // viewStatus is later handed to ImmersionBar as the title bar in setupImmersionBar.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.mDlSlide = Utils.findRequiredViewAsType(source, R.id.read_dl_slide, "field 'mDlSlide'", DrawerLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tv_book_author, "field 'tvBookAuthor'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.mSbChapterProgress = Utils.findRequiredViewAsType(source, R.id.read_sb_chapter_progress, "field 'mSbChapterProgress'", SeekBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    // tvUp and tvDown go into target fields and are also tracked here; the remaining six views are
    // tracked here only.
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = view;
    view7f0903a0 = view;
    // Each listener gets both this binding and the target activity.
    view.setOnClickListener(new ReadBookClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewClicked'");
    target.tvDown = view;
    view7f090334 = view;
    view.setOnClickListener(new ReadBookCloseListener(this, target));
    view = Utils.findRequiredView(source, R.id.read_tv_pre_chapter, "method 'onViewClicked'");
    view7f090245 = view;
    view.setOnClickListener(new ReadBookOpenListener(this, target));
    view = Utils.findRequiredView(source, R.id.read_tv_next_chapter, "method 'onViewClicked'");
    view7f090242 = view;
    view.setOnClickListener(new ReadBookPlayListener(this, target));
    view = Utils.findRequiredView(source, R.id.read_tv_category, "method 'onViewClicked'");
    view7f09023f = view;
    view.setOnClickListener(new ReadBookPressListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_night_mode, "method 'onViewClicked'");
    view7f0901cf = view;
    view.setOnClickListener(new ReadBookSelectListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    view7f0901d7 = view;
    view.setOnClickListener(new ReadBookTapListener(this, target));
    view = Utils.findRequiredView(source, R.id.read_tv_download, "method 'onViewClicked'");
    view7f090241 = view;
    view.setOnClickListener(new ReadBookTouchListener(this, target));
  }

  @Override
  public void unbind() {
    ReadBookActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set on the target.
    target.viewStatus = null;
    target.mDlSlide = null;
    target.ivCover = null;
    target.tvBookName = null;
    target.tvBookAuthor = null;
    target.tvFinish = null;
    target.mSbChapterProgress = null;
    target.tvContent = null;
    target.tvLoading = null;
    target.tvUp = null;
    target.tvDown = null;

    // Removes each listener before dropping the tracked view, so the views stop referring to the
    // binding and target.
    view7f0903a0.setOnClickListener(null);
    view7f0903a0 = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f090245.setOnClickListener(null);
    view7f090245 = null;
    view7f090242.setOnClickListener(null);
    view7f090242 = null;
    view7f09023f.setOnClickListener(null);
    view7f09023f = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
    view7f090241.setOnClickListener(null);
    view7f090241 = null;
  }
}
