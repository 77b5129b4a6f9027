package com.jaltafen.nightreading.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.jaltafen.nightreading.bean.QuestionBean;
import com.jaltafen.nightreading.callback.OnUpdateCallback;
import com.jaltafen.nightreading.util.DateUtils;
import com.jaltafen.nightreading.view.view.dialog.PicSeeDialog;
import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.List;

/**
 * 我的反馈: the user's feedback with the answers, newest first. Reloaded when shown and when
 * FeedBackFragment posts "data_update"; an attached picture opens in PicSeeDialog.
 */
public class FeedBackRecordFragment extends BaseFragment implements OnUpdateCallback, OnRefreshListener, OnLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private int pageNo = 1;
    private final BaseQuickAdapter<QuestionBean, BaseViewHolder> adapter = new BaseQuickAdapter<QuestionBean, BaseViewHolder>(R.layout.item_feedback_record) {
        @Override
        protected void convert(BaseViewHolder holder, QuestionBean question) {
            // The device details the app adds after "###" are not shown.
            holder.setText(R.id.tv_title, question.getQuestion().split("###")[0].trim());
            holder.setText(R.id.tv_state, question.getIs_answer() == 1 ? "已回复" : "待回复");
            holder.setText(R.id.tv_time, DateUtils.formatDate(new Date(question.getCreate_time() * 1000L), "yyyy-MM-dd HH:mm"));
            holder.setText(R.id.tv_content, TextUtils.isEmpty(question.getAnswer()) ? "暂无回复" : "回复：" + question.getAnswer());
            ImageView ivPic = holder.getView(R.id.iv_pic);
            String picture = question.getPicture_url();
            ivPic.setVisibility(TextUtils.isEmpty(picture) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(picture)) {
                Glide.with(mContext).load(picture).into(ivPic);
                ivPic.setOnClickListener(v -> new PicSeeDialog(mContext, picture).show());
            }
        }
    };

    public static FeedBackRecordFragment newInstance() {
        return new FeedBackRecordFragment();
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
        RxBus.get().register(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {@Tag("data_update")})
    public void dataUpdate(String type) {
        onRefresh(refreshLayout);
    }

    @Override
    protected void onLazyLoad() {
        onRefresh(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        listPresenter.loadUserQuestions(user.getId(), 10, pageNo);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        listPresenter.loadUserQuestions(user.getId(), 10, ++pageNo);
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
}
