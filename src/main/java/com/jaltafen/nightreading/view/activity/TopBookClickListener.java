/*
 * Click handler for one book in a ranking list. It opens that book's detail screen through
 * NavigationHelper, using the adapter's context and the book id captured when the listener was
 * built.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import com.jaltafen.nightreading.bean.TopBean;
import com.jaltafen.nightreading.util.NavigationHelper;

class TopBookClickListener implements View.OnClickListener {
    final TopActivity.TopBookAdapter adapter;
    final TopBean.ContentsBean contentBean;

    TopBookClickListener(TopActivity.TopBookAdapter adapter, TopBean.ContentsBean contentsBean) {
        this.adapter = adapter;
        this.contentBean = contentsBean;
    }

    public void onClick(View v) {
        NavigationHelper.openBookDetail(this.adapter.mContext, this.contentBean.getId());
    }
}
