/*
 * Click handler for one book type that opens the category list titled with the type's name,
 * filtered by a new SearchParam whose dict_id_1 is the type's id.
 */
package com.jaltafen.nightreading.view.fragment.read;

import android.view.View;

import com.jaltafen.nightreading.bean.book.BookTypeOne;
import com.jaltafen.nightreading.bean.book.SearchParam;
import com.jaltafen.nightreading.util.NavigationHelper;

class MarkItemClickListener implements View.OnClickListener {
    final MarkFragment.MarkAdapter adapter;
    final BookTypeOne typeOne;

    MarkItemClickListener(MarkFragment.MarkAdapter adapter, BookTypeOne typeOne) {
        this.adapter = adapter;
        this.typeOne = typeOne;
    }

    @Override
    public void onClick(View view) {
        SearchParam searchParam = new SearchParam();
        searchParam.setDict_id_1(this.typeOne.getId());
        // Passes true as the third argument, where the fixed shortcuts on the city screen pass
        // false.
        NavigationHelper.openCategoryList(this.adapter.mContext, this.typeOne.getName(), true, searchParam);
    }
}
