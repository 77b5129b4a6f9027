/*
 * Supplies the FAQ row layout and the page request to PagedListFragment, which runs refresh,
 * paging and the empty view.
 */
package com.jaltafen.nightreading.view.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltafen.nightreading.bean.QuestionBean;
import com.jaltafen.nightreading_pure6.R;

/**
 * 常见问题: the FAQ from the server, loaded each time the page is shown; an entry opens
 * QuestionDetailActivity.
 */
public class QuestionFragment extends PagedListFragment<QuestionBean> {

    public static QuestionFragment newInstance() {
        return new QuestionFragment();
    }

    @Override
    protected BaseQuickAdapter<QuestionBean, BaseViewHolder> createAdapter() {
        return new QuestionAdapter();
    }

    @Override
    protected void loadPage(int pageNo) {
        // The FAQ takes no user id, so it is the same for every user.
        listPresenter.loadCommonQuestions(PAGE_SIZE, pageNo);
    }

    static class QuestionAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {
        QuestionAdapter() {
            super(R.layout.item_question);
        }

        @Override
        protected void convert(BaseViewHolder holder, QuestionBean question) {
            // The full question text is shown here as it comes.
            holder.setText(R.id.tv_title, question.getQuestion());
            // A new listener per bind keeps a recycled row tied to its current question.
            holder.itemView.setOnClickListener(new QuestionItemClickListener(this, question));
        }
    }
}
