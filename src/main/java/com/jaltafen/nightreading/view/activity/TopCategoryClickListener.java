/*
 * Opens TopListActivity for one ranking category, passing the category name and id as the extras
 * CATEGROY_TITLE and CATEGROY_VALUE. The receiving screen must read those exact key spellings, or
 * the extras arrive unseen.
 */
package com.jaltafen.nightreading.view.activity;

import android.content.Intent;
import android.view.View;

import com.jaltafen.nightreading.bean.TopBean;

class TopCategoryClickListener implements View.OnClickListener {
    final TopActivity.TopCategoryAdapter adapter;
    final TopBean topBean;

    TopCategoryClickListener(TopActivity.TopCategoryAdapter adapter, TopBean topBean) {
        this.adapter = adapter;
        this.topBean = topBean;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.activity, TopListActivity.class);
        intent.putExtra("CATEGROY_TITLE", this.topBean.getName());
        intent.putExtra("CATEGROY_VALUE", this.topBean.getId());
        this.adapter.activity.startActivity(intent);
    }
}
