package com.jaltafen.nightreading.view.activity;

import android.view.View;

import com.jaltafen.nightreading.bean.TopBean;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.dalong.library.listener.OnItemClickListener;

import java.util.List;

/**
 * Item click for a category's book strip. The position must index contentList, whose elements must
 * be TopBean.ContentsBean, or the cast fails.
 */
class TopItemClickListener implements OnItemClickListener {
    final TopActivity.TopCategoryAdapter adapter;
    final List contentList;

    TopItemClickListener(TopActivity.TopCategoryAdapter adapter, List list) {
        this.adapter = adapter;
        this.contentList = list;
    }

    public void onItemClick(int position, View view) {
        NavigationHelper.openBookDetail(this.adapter.mContext, ((TopBean.ContentsBean) this.contentList.get(position)).getId());
    }
}
