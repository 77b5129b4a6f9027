/*
 * Looks up the six views of SearchActivity in the inflated layout, assigns them to the activity's
 * fields, and clears those fields again on unbind. Each lookup is a required one, so the
 * constructor throws as soon as an id is missing from the layout. unbind works only once.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the search bar, refresh layout and result list of SearchActivity; its listeners are set in
 * initViews.
 */
public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind.
     */
    private SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        target.tvBack = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so any repeat call stops at the check above.
        this.target = null;

        // Once cleared, the activity must not touch these views.
        target.viewStatus = null;
        target.tvBack = null;
        target.etSearch = null;
        target.tvRight = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
