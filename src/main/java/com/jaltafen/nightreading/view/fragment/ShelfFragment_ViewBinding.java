/*
 * Connects ShelfFragment's @BindView fields and its @OnClick method to views in the inflated
 * layout. The constructor looks up each id in source and writes the view into the fragment's
 * field; for the close icon, the list-type frame and the search frame it also attaches a
 * debouncing click listener that calls onViewClicked. unbind reverses this: it nulls the fields,
 * removes the three listeners, and may run only once.
 */
package com.jaltafen.nightreading.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShelfFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the binding has already been released.
     */
    private ShelfFragment target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View deleteCloseView;
    private View listTypeView;
    private View searchView;

    public ShelfFragment_ViewBinding(ShelfFragment target, View source) {
        this.target = target;

        // Each lookup fails if source lacks the id; the text names the field or method for that
        // error.
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.ivListType = Utils.findRequiredViewAsType(source, R.id.iv_list_type, "field 'ivListType'", ImageView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llTopView = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTopView'", LinearLayout.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        // iv_delete_close is both a field and a click target, so a single lookup serves both.
        View view = Utils.findRequiredView(source, R.id.iv_delete_close, "field 'ivDeleteClose' and method 'onViewClicked'");
        target.ivDeleteClose = Utils.castView(view, R.id.iv_delete_close, "field 'ivDeleteClose'", ImageView.class);
        deleteCloseView = view;
        // DebouncingOnClickListener drops a repeat click that comes too soon, then forwards to
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // fl_list_type and fl_search have no fields; only their listeners are bound.
        view = Utils.findRequiredView(source, R.id.fl_list_type, "method 'onViewClicked'");
        listTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_search, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShelfFragment target = this.target;
        if (target == null) {
            // A second unbind is an error, not a no-op.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind fail the check above.
        this.target = null;

        target.viewStatus = null;
        target.rlTitle = null;
        target.ivListType = null;
        target.ivSearch = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.llTopView = null;
        target.ivTitle = null;
        target.ivDeleteClose = null;

        deleteCloseView.setOnClickListener(null);
        deleteCloseView = null;
        listTypeView.setOnClickListener(null);
        listTypeView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
