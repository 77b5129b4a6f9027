/*
 * Binds the refresh layout and the list of TopListActivity on top of the base Base2Activity
 * binding, which runs first. unbind clears these two fields, then hands on to the base unbind, and
 * it refuses to run a second time.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the refresh layout and list of TopListActivity. There are no click bindings.
 */
public class TopListActivity_ViewBinding extends Base2Activity_ViewBinding {
    private TopListActivity target;

    public TopListActivity_ViewBinding(TopListActivity target, View source) {
        // The base binding runs before the subclass lookups.
        super(target, source);
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TopListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a repeat unbind stops at the check above.
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;

        // The base fields are released after the subclass ones, the reverse of the constructor's
        // order.
        super.unbind();
    }
}
