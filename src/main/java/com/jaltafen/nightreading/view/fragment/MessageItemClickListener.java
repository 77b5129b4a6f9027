/*
 * Opens the message detail screen for a tapped message. It marks the message read twice: on the
 * server side through the fragment's presenter, and locally. The local flag is set before
 * notifyItemChanged so the rebound row shows the message as read. The row's position is read from
 * the holder at click time, not when the row was bound.
 */
package com.jaltafen.nightreading.view.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltafen.nightreading.bean.MessageBean;
import com.jaltafen.nightreading.view.activity.MessageDetailActivity;
import com.chad.library.adapter.base.BaseViewHolder;

class MessageItemClickListener implements View.OnClickListener {

    final MsgFragment.MessageAdapter adapter;

    final MessageBean message;
    final BaseViewHolder holder;

    MessageItemClickListener(final MsgFragment.MessageAdapter adapter, final MessageBean message,
                             final BaseViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.mContext,
                MessageDetailActivity.class);
        intent.putExtra("MessageBean", message);
        adapter.mContext.startActivity(intent);
        adapter.fragment.listPresenter.markMessageRead(message.getId());
        message.setIs_read(1);
        adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
