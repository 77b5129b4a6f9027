/*
 * Click handler that opens the category list under a fixed title, with a SearchParam whose
 * is_finished field is set to 1.
 */
package com.jaltafen.nightreading.view.fragment.city;

import android.view.View;

import com.jaltafen.nightreading.bean.book.SearchParam;
import com.jaltafen.nightreading.util.NavigationHelper;

class FinishedSearchClickListener implements View.OnClickListener {
    final JXFragment.CityAdapter adapter;

    FinishedSearchClickListener(JXFragment.CityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // A new SearchParam is built on each click, so settings from earlier clicks never carry
        // over.
        SearchParam searchParam = new SearchParam();
        searchParam.setIs_finished(1);
        NavigationHelper.openCategoryList(this.adapter.mContext, "完本", false, searchParam);
    }
}
