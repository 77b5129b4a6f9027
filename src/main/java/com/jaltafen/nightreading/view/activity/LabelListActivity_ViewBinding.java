/*
 * Binds the refresh layout and the recycler view of LabelListActivity after the base binding runs.
 * unbind clears both fields, then the base, and throws if it is called a second time.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LabelListActivity_ViewBinding extends Base2Activity_ViewBinding {
    private LabelListActivity target;

    public LabelListActivity_ViewBinding(LabelListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LabelListActivity target = this.target;
        // target is nulled before the fields are cleared, so a repeated call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;

        super.unbind();
    }
}
