/*
 * Butter Knife binding for CategoryFragment: the constructor finds the required ListView
 * read_iv_category in the root view and stores it in mLvCategory, and unbind() drops the target
 * and nulls that field.
 */
package com.jaltafen.nightreading.view.fragment.read;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;

public class CategoryFragment_ViewBinding implements Unbinder {
    private CategoryFragment target;

    public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
        this.target = target;
        target.mLvCategory = Utils.findRequiredViewAsType(source, R.id.read_iv_category, "field 'mLvCategory'", ListView.class);
    }

    @Override
    public void unbind() {
        CategoryFragment target = this.target;
        // Unbinding again throws, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mLvCategory = null;
        }
    }
}
