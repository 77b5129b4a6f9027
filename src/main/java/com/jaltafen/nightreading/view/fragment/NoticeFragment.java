/*
 * Supplies the notice row layout and the page request to PagedListFragment, which runs refresh,
 * paging and the empty view.
 */
package com.jaltafen.nightreading.view.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltafen.nightreading.bean.NoticeBean;
import com.jaltafen.nightreading.util.DateUtils;
import com.jaltafen.nightreading_pure6.R;

import java.util.Date;

/**
 * 公告: the server's notices, loaded each time the page is shown; a notice opens
 * NoticeDetailActivity.
 */
public class NoticeFragment extends PagedListFragment<NoticeBean> {

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Override
    protected BaseQuickAdapter<NoticeBean, BaseViewHolder> createAdapter() {
        return new NoticeAdapter();
    }

    @Override
    protected void loadPage(int pageNo) {
        // Notices take no user id, so a guest and a signed-in user get the same list.
        listPresenter.loadNotices(PAGE_SIZE, pageNo);
    }

    static class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {
        NoticeAdapter() {
            super(R.layout.item_notice);
        }

        @Override
        protected void convert(BaseViewHolder holder, NoticeBean notice) {
            holder.setText(R.id.tv_title, notice.getTitle());
            // create_time is in seconds, turned into milliseconds for Date.
            holder.setText(R.id.tv_time, DateUtils.formatDate(new Date(notice.getCreate_time() * 1000L), "yyyy-MM-dd HH:mm"));
            // A new listener on every bind keeps a recycled row tied to the notice it now shows.
            holder.itemView.setOnClickListener(new NoticeItemClickListener(this, notice));
        }
    }
}
