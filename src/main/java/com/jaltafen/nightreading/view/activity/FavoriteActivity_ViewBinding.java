/*
 * Connects FavoriteActivity's views to its fields and click handlers, and undoes that on unbind.
 * The constructor looks up each required view in the source hierarchy and keeps the two clickable
 * views so their listeners can be removed later. unbind may run only once per binding.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FavoriteActivity_ViewBinding extends Base2Activity_ViewBinding {
  private FavoriteActivity target;

  /**
   * Kept, like viewTvDelete, only so unbind can remove the listener set on it.
   */
  private View viewTvSelectAll;

  private View viewTvDelete;

  public FavoriteActivity_ViewBinding(final FavoriteActivity target, View source) {
    // Base bindings are set up first here and released last in unbind.
    super(target, source);

    this.target = target;

    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    viewTvSelectAll = view;
    view.setOnClickListener(new FavoriteClickListener(this, target));
    // The delete view gets only a click listener, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    viewTvDelete = view;
    view.setOnClickListener(new FavoriteTapListener(this, target));
  }

  @Override
  public void unbind() {
    FavoriteActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.llBottomView = null;
    target.tvSelectAll = null;

    viewTvSelectAll.setOnClickListener(null);
    viewTvSelectAll = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;

    super.unbind();
  }
}
