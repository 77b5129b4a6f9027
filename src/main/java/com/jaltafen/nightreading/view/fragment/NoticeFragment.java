package com.jaltafen.nightreading.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltafen.nightreading.bean.NoticeBean;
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
 * 公告: the server's notices, loaded each time the page is shown; a notice opens
 * NoticeDetailActivity.
 */
public class NoticeFragment extends BaseFragment implements OnUpdateCallback, OnRefreshListener, OnLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private final NoticeAdapter adapter = new NoticeAdapter();
    private int pageNo = 1;

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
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
        listPresenter.loadNotices(10, pageNo);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        listPresenter.loadNotices(10, ++pageNo);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onInit(Object result) {
        adapter.setNewData((List<NoticeBean>) result);
        handleRefreshResult(adapter, refreshLayout, (List) result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoaded(Object result) {
        adapter.addData((List<NoticeBean>) result);
        handleLoadMoreResult(adapter, refreshLayout, (List) result);
    }

    static class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {
        NoticeAdapter() {
            super(R.layout.item_notice);
        }

        @Override
        protected void convert(BaseViewHolder holder, NoticeBean notice) {
            holder.setText(R.id.tv_title, notice.getTitle());
            holder.setText(R.id.tv_time, DateUtils.formatDate(new Date(notice.getCreate_time() * 1000L), "yyyy-MM-dd HH:mm"));
            holder.itemView.setOnClickListener(new NoticeItemClickListener(this, notice));
        }
    }
}
