/*
 * Click handler bound to one CityBean that opens the label list for the bean's title and id
 * through the adapter's mContext, taking the same navigation call as CityBeanClickListener.
 */
package com.jaltafen.nightreading.view.fragment.city;

import android.view.View;

import com.jaltafen.nightreading.bean.CityBean;
import com.jaltafen.nightreading.bean.book.SearchParam;
import com.jaltafen.nightreading.util.NavigationHelper;

class CityBeanSearchClickListener implements View.OnClickListener {
    final CityBean cityBean;
    final JXFragment.CityAdapter adapter;

    CityBeanSearchClickListener(JXFragment.CityAdapter adapter, CityBean cityBean) {
        this.adapter = adapter;
        this.cityBean = cityBean;
    }

    @Override
    public void onClick(View view) {
        SearchParam searchParam = new SearchParam();
        NavigationHelper.openLabelList(this.adapter.mContext, this.cityBean.getTitle(), this.cityBean.getId());
    }
}
