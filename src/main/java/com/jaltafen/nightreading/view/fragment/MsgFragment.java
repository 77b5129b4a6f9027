package com.jaltafen.nightreading.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltafen.nightreading.bean.MessageBean;
import com.jaltafen.nightreading.callback.OnUpdateCallback;
import com.jaltafen.nightreading.util.DateUtils;
import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.List;

/**
 * 消息: the user's messages, newest first, loaded each time the page is shown; a message opens
 * MessageDetailActivity and is marked read.
 */
public class MsgFragment extends BaseFragment implements OnUpdateCallback, OnRefreshListener, OnLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private final MessageAdapter adapter = new MessageAdapter(this);
    private int pageNo = 1;

    public static MsgFragment newInstance() {
        return new MsgFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_feedback_list, container, false);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        return root;
    }

    @Override
    protected void onLazyLoad() {
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        listPresenter.loadMessages(user.getId(), 10, pageNo);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        listPresenter.loadMessages(user.getId(), 10, ++pageNo);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onInit(Object result) {
        adapter.setNewData((List<MessageBean>) result);
        handleRefreshResult(adapter, refreshLayout, (List) result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoaded(Object result) {
        adapter.addData((List<MessageBean>) result);
        handleLoadMoreResult(adapter, refreshLayout, (List) result);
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
            holder.setText(R.id.tv_state, message.getIs_read() == 1 ? "已读" : "未读");
            holder.setText(R.id.tv_time, DateUtils.formatDate(new Date(message.getCreate_time() * 1000L), "yyyy-MM-dd HH:mm"));
            holder.setText(R.id.tv_content, message.getContent());
            holder.itemView.setOnClickListener(new MessageItemClickListener(this, message, holder));
        }
    }
}
