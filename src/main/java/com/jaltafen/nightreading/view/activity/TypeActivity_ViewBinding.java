/*
 * Connects TypeActivity's tab strip and pager fields to views in the inflated layout when
 * constructed, and clears them on unbind. The parent binding handles the views shared with
 * Base2Activity, so construction calls it first and unbind calls it last.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jaltafen.nightreading_pure6.R;

/**
 * Binds the channel tabs and pager of TypeActivity. There are no click bindings.
 */
public class TypeActivity_ViewBinding extends Base2Activity_ViewBinding {
    private TypeActivity target;

    public TypeActivity_ViewBinding(TypeActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TypeActivity target = this.target;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        super.unbind();
    }
}
