/*
 * Click handler for one row of a category's ranking list. It opens that book's detail screen
 * through NavigationHelper, using the adapter's context and the id held since construction.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import com.jaltafen.nightreading.bean.TopBean;
import com.jaltafen.nightreading.util.NavigationHelper;

class TopListItemClickListener implements View.OnClickListener {
    final TopListActivity.TopListAdapter adapter;
    final TopBean.ContentsBean contentBean;

    TopListItemClickListener(TopListActivity.TopListAdapter adapter, TopBean.ContentsBean contentsBean) {
        this.adapter = adapter;
        this.contentBean = contentsBean;
    }

    public void onClick(View v) {
        NavigationHelper.openBookDetail(this.adapter.mContext, this.contentBean.getId());
    }
}
