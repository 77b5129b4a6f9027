/*
 * Click handler bound to one CityBean that opens the label list for that bean's title and id,
 * using the owning adapter's mContext as the navigation context.
 */
package com.jaltafen.nightreading.view.fragment.city;

import android.view.View;

import com.jaltafen.nightreading.bean.CityBean;
import com.jaltafen.nightreading.util.NavigationHelper;

class CityBeanClickListener implements View.OnClickListener {
    final CityBean cityBean;
    final JXFragment.CityAdapter adapter;

    CityBeanClickListener(JXFragment.CityAdapter adapter, CityBean cityBean) {
        this.adapter = adapter;
        this.cityBean = cityBean;
    }

    @Override
    public void onClick(View view) {
        NavigationHelper.openLabelList(this.adapter.mContext, this.cityBean.getTitle(), this.cityBean.getId());
    }
}
