/*
 * Click handler that opens the category list under a fixed title, with a fresh SearchParam
 * carrying is_sexy 1, dict_id_1 119 and dict_id_2 138.
 */
package com.jaltafen.nightreading.view.fragment.city;

import android.view.View;

import com.jaltafen.nightreading.bean.book.SearchParam;
import com.jaltafen.nightreading.util.NavigationHelper;

class SexySearchClickListener implements View.OnClickListener {
    final JXFragment.CityAdapter adapter;

    SexySearchClickListener(JXFragment.CityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        SearchParam searchParam = new SearchParam();
        searchParam.setIs_sexy(1);
        searchParam.setDict_id_1(119L);
        searchParam.setDict_id_2(138L);
        // Passes false as the third argument, as the finished-book shortcut does.
        NavigationHelper.openCategoryList(this.adapter.mContext, "人妻女友", false, searchParam);
    }
}
