/*
 * Binds HistoryActivity's views by id after the base binding has run, and sets the click listeners
 * for the select-all and delete buttons. It keeps those two views so unbind can detach their
 * listeners. unbind reverses everything in reverse order and may run only once.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryActivity_ViewBinding extends Base2Activity_ViewBinding {
    private HistoryActivity target;
    /**
     * Kept only so unbind can remove the listeners that were set on these views.
     */
    private View selectAllView;
    private View deleteView;

    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
        // tv_select_all is both a bound field and a click target, so it is found once and then
        // cast.
        View view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
        target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        this.selectAllView = view;
        view.setOnClickListener(new HistoryViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        this.deleteView = view;
        view.setOnClickListener(new HistoryDebounceClickListener(this, target));
    }

    @Override
    public void unbind() {
        HistoryActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.llBottomView = null;
        target.tvSelectAll = null;

        this.selectAllView.setOnClickListener(null);
        this.selectAllView = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;

        // The subclass fields are cleared before the base binding clears its own.
        super.unbind();
    }
}
