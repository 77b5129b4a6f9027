/*
 * Extends the base activity binding. The constructor lets the parent bind first, then assigns this
 * activity's tab layout, refresh layout and list. unbind clears these three and only then calls
 * the parent, so a second unbind throws here before reaching the parent.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the filter tabs, refresh layout and list of CategoryListActivity. There are no click
 * bindings.
 */
public class CategoryListActivity_ViewBinding extends Base2Activity_ViewBinding {
    private CategoryListActivity target;

    public CategoryListActivity_ViewBinding(CategoryListActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CategoryListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.refreshLayout = null;
        target.recyclerView = null;

        // Runs last so the parent's own clearing happens after this class's check.
        super.unbind();
    }
}
