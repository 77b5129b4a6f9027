/*
 * Supplies the message row layout and the per-user page request to PagedListFragment, which
 * handles refresh, paging and the empty view.
 */
package com.jaltafen.nightreading.view.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltafen.nightreading.bean.MessageBean;
import com.jaltafen.nightreading.util.DateUtils;
import com.jaltafen.nightreading_pure6.R;

import java.util.Date;

/**
 * 消息: the user's messages, newest first, loaded each time the page is shown; a message opens
 * MessageDetailActivity and is marked read.
 */
public class MsgFragment extends PagedListFragment<MessageBean> {

    public static MsgFragment newInstance() {
        return new MsgFragment();
    }

    @Override
    protected BaseQuickAdapter<MessageBean, BaseViewHolder> createAdapter() {
        return new MessageAdapter(this);
    }

    @Override
    protected void loadPage(int pageNo) {
        // Messages are asked for by the signed-in user's id, read from the user field that
        // BaseFragment refreshes on each show.
        listPresenter.loadMessages(user.getId(), PAGE_SIZE, pageNo);
    }

    static class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
        /** The fragment whose presenter marks a tapped message read. */
        final MsgFragment fragment;

        MessageAdapter(MsgFragment fragment) {
            super(R.layout.item_message);
            this.fragment = fragment;
        }

        @Override
        protected void convert(BaseViewHolder holder, MessageBean message) {
            holder.setText(R.id.tv_title, message.getTitle());
            // Only is_read equal to 1 shows as read; any other value shows as unread.
            holder.setText(R.id.tv_state, message.getIs_read() == 1 ? "已读" : "未读");
            // create_time is in seconds; the 1000L factor turns it into milliseconds as a long.
            holder.setText(R.id.tv_time, DateUtils.formatDate(new Date(message.getCreate_time() * 1000L), "yyyy-MM-dd HH:mm"));
            holder.setText(R.id.tv_content, message.getContent());
            // A fresh listener is set on every bind, so a recycled row always acts on the message
            // it currently shows; it also gets the holder.
            holder.itemView.setOnClickListener(new MessageItemClickListener(this, message, holder));
        }
    }
}
