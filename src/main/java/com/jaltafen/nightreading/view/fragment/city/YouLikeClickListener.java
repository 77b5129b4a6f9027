/*
 * Click handler that passes its YouLikeBean to the adapter's onYouLikeClick, so the adapter
 * decides what a tap on that item does.
 */
package com.jaltafen.nightreading.view.fragment.city;

import android.view.View;

import com.jaltafen.nightreading.bean.YouLikeBean;

class YouLikeClickListener implements View.OnClickListener {
    final YouLikeBean youLikeBean;
    final JXFragment.CityAdapter adapter;

    YouLikeClickListener(JXFragment.CityAdapter adapter, YouLikeBean bean) {
        this.adapter = adapter;
        this.youLikeBean = bean;
    }

    @Override
    public void onClick(View view) {
        this.adapter.onYouLikeClick(this.youLikeBean);
    }
}
