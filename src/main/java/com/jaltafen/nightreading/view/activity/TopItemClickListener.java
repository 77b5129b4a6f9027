/*
 * Item listener that opens the detail screen, through NavigationHelper and the adapter's context,
 * for the book at the clicked position of the captured list.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import com.jaltafen.nightreading.bean.TopBean;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.dalong.library.listener.OnItemClickListener;

import java.util.List;

/**
 * Item click for a category's book strip. The position must index contentList.
 */
class TopItemClickListener implements OnItemClickListener {
    final TopActivity.TopCategoryAdapter adapter;
    final List<TopBean.ContentsBean> contentList;

    TopItemClickListener(TopActivity.TopCategoryAdapter adapter, List<TopBean.ContentsBean> contentList) {
        this.adapter = adapter;
        this.contentList = contentList;
    }

    public void onItemClick(int position, View view) {
        // List.get throws IndexOutOfBoundsException when the position is out of range; for
        // example, position 3 on a three-item list.
        NavigationHelper.openBookDetail(this.adapter.mContext, this.contentList.get(position).getId());
    }
}
