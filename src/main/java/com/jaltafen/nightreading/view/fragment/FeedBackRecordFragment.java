/*
 * Builds on PagedListFragment, which runs the refresh, load-more and empty handling, so this class
 * only supplies the row binding and the presenter call for one page. It is registered with RxBus
 * only while its view exists, and a "data_update" post then reloads the list from page 1.
 */
package com.jaltafen.nightreading.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.jaltafen.nightreading.bean.QuestionBean;
import com.jaltafen.nightreading.util.DateUtils;
import com.jaltafen.nightreading.view.view.dialog.PicSeeDialog;
import com.jaltafen.nightreading_pure6.R;

import java.util.Date;

/**
 * 我的反馈: the user's feedback with the answers, newest first. Reloaded when shown and when
 * FeedBackFragment posts "data_update"; an attached picture opens in PicSeeDialog.
 */
public class FeedBackRecordFragment extends PagedListFragment<QuestionBean> {
    public static FeedBackRecordFragment newInstance() {
        return new FeedBackRecordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroyView, so events only arrive
        // while the view and refreshLayout exist.
        RxBus.get().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {@Tag("data_update")})
    public void dataUpdate(String type) {
        // The posted string is ignored; any "data_update" post reloads from page 1.
        onRefresh(refreshLayout);
    }

    @Override
    protected BaseQuickAdapter<QuestionBean, BaseViewHolder> createAdapter() {
        return new BaseQuickAdapter<QuestionBean, BaseViewHolder>(R.layout.item_feedback_record) {
            @Override
            protected void convert(BaseViewHolder holder, QuestionBean question) {
                // The device details the app adds after "###" are not shown.
                holder.setText(R.id.tv_title, question.getQuestion().split("###")[0].trim());
                // Only is_answer equal to 1 counts as answered; any other value shows as waiting.
                holder.setText(R.id.tv_state, question.getIs_answer() == 1 ? "已回复" : "待回复");
                // create_time is in seconds; multiplying by 1000L gives the milliseconds Date
                // needs and keeps the product a long, e.g. 1,700,000,000 s becomes
                // 1,700,000,000,000 ms.
                holder.setText(R.id.tv_time, DateUtils.formatDate(new Date(question.getCreate_time() * 1000L), "yyyy-MM-dd HH:mm"));
                holder.setText(R.id.tv_content, TextUtils.isEmpty(question.getAnswer()) ? "暂无回复" : "回复：" + question.getAnswer());
                ImageView ivPic = holder.getView(R.id.iv_pic);
                String picture = question.getPicture_url();
                // Visibility is set on every bind because rows are recycled, and a row that showed
                // a picture before must hide it for a question without one.
                ivPic.setVisibility(TextUtils.isEmpty(picture) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(picture)) {
                    Glide.with(mContext).load(picture).into(ivPic);
                    ivPic.setOnClickListener(v -> new PicSeeDialog(mContext, picture).show());
                }
            }
        };
    }

    @Override
    protected void loadPage(int pageNo) {
        // The answer arrives in onInit for page 1 and in onLoaded for later pages.
        listPresenter.loadUserQuestions(user.getId(), PAGE_SIZE, pageNo);
    }
}
