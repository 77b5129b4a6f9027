/*
 * Opens the notice detail screen for the notice bound to a tapped row. It passes the notice as the
 * intent extra "NoticeBean" and starts the screen from the adapter's context.
 */
package com.jaltafen.nightreading.view.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltafen.nightreading.bean.NoticeBean;
import com.jaltafen.nightreading.view.activity.NoticeDetailActivity;

/**
 * 持有 notice
 */
class NoticeItemClickListener implements View.OnClickListener {

    final NoticeFragment.NoticeAdapter adapter;
    final NoticeBean notice;

    NoticeItemClickListener(final NoticeFragment.NoticeAdapter adapter, final NoticeBean notice) {
        this.adapter = adapter;
        this.notice = notice;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.mContext, NoticeDetailActivity.class);
        intent.putExtra("NoticeBean", notice);
        adapter.mContext.startActivity(intent);
    }
}
