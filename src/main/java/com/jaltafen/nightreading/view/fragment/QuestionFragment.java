package com.jaltafen.nightreading.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltafen.nightreading.bean.QuestionBean;
import com.jaltafen.nightreading.callback.OnUpdateCallback;
import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 常见问题: the FAQ from the server, loaded each time the page is shown; an entry opens
 * QuestionDetailActivity.
 */
public class QuestionFragment extends BaseFragment implements OnUpdateCallback, OnRefreshListener, OnLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private final QuestionAdapter adapter = new QuestionAdapter();
    private int pageNo = 1;

    public static QuestionFragment newInstance() {
        return new QuestionFragment();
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
        listPresenter.loadCommonQuestions(10, pageNo);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        listPresenter.loadCommonQuestions(10, ++pageNo);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onInit(Object result) {
        adapter.setNewData((List<QuestionBean>) result);
        handleRefreshResult(adapter, refreshLayout, (List) result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoaded(Object result) {
        adapter.addData((List<QuestionBean>) result);
        handleLoadMoreResult(adapter, refreshLayout, (List) result);
    }

    static class QuestionAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
        QuestionAdapter() {
            super(R.layout.item_question);
        }

        @Override
        protected void convert(BaseViewHolder holder, QuestionBean question) {
            holder.setText(R.id.tv_title, question.getQuestion());
            holder.itemView.setOnClickListener(new QuestionItemClickListener(this, question));
        }
    }
}
