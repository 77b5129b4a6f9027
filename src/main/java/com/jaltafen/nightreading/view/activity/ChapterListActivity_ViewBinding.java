/*
 * Binds the views of ChapterListActivity on top of the base binding. The parent binds first, then
 * this class assigns the chapter count text, refresh layout and list. unbind nulls these, then
 * hands over to the parent. Calling unbind twice throws before the parent is reached.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the chapter count, refresh layout and list of ChapterListActivity.
 */
public class ChapterListActivity_ViewBinding extends Base2Activity_ViewBinding {
  private ChapterListActivity target;

  public ChapterListActivity_ViewBinding(ChapterListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvChaptersCount = Utils.findRequiredViewAsType(source, R.id.tv_chapters_count, "field 'tvChaptersCount'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChapterListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChaptersCount = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Called after this class's fields are cleared, so the base cleanup always comes last.
    super.unbind();
  }
}
