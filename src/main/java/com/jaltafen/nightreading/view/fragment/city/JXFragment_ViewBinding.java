/*
 * Butter Knife binding for JXFragment: the constructor looks up recyclerView and refreshLayout in
 * the given root view and assigns them to the fragment, and unbind() drops the target and nulls
 * both fields again.
 */
package com.jaltafen.nightreading.view.fragment.city;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JXFragment_ViewBinding implements Unbinder {
    private JXFragment target;

    public JXFragment_ViewBinding(JXFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain both views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        JXFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding is unbound once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerView = null;
            target.refreshLayout = null;
        }
    }
}
