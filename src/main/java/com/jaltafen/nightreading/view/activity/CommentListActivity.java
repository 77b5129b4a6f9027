/*
 * Shows a paged list of comments under a pull-to-refresh layout. initData reads the book id and
 * starts a refresh. onRefresh resets pageNo to 1 and asks listPresenter for the first page of ten,
 * and onLoadMore asks for the next page. Each reply lands in showComments, which branches on the
 * shared pageNo, so pageNo must still hold the requested page when that reply arrives.
 */
package com.jaltafen.nightreading.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltafen.nightreading.bean.CommentBean;
import com.jaltafen.nightreading.callback.ShelfActionCallback;
import com.jaltafen.nightreading.util.DateUtils;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.List;

/**
 * 全部书评: the comments of BOOK_ID, newest first, a page at a time.
 */
public class CommentListActivity extends Base2Activity implements ShelfActionCallback,
        OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private final BaseQuickAdapter<CommentBean, BaseViewHolder> adapter = new BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_comment_view) {
        @Override
        protected void convert(BaseViewHolder holder, CommentBean bean) {
            // create_time is treated as seconds and scaled to milliseconds for Date; the long
            // literal keeps the product from overflowing an int, e.g. 1,600,000,000 × 1000.
            holder.setText(R.id.tv_time, DateUtils.formatDate(new Date(bean.getCreate_time() * 1000L), "yyyy-MM-dd HH:mm:ss"));
            holder.setImageResource(R.id.iv_head, NavigationHelper.getHeadImageRes(bean.getIco_picture()));
            holder.setText(R.id.tv_name, bean.getUser_nick_name());
            holder.setText(R.id.tv_my_comment, bean.getContent());
        }
    };
    private long bookId;
    /**
     * The page last requested, set before the request goes out so showComments can tell a first
     * page from a later one.
     */
    private int pageNo = 1;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_comment_list);
    }

    @Override
    protected void initViews() {
        showTitle("全部书评");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the intent has no BOOK_ID, and the request is still sent with id 0.
        bookId = getIntent().getLongExtra("BOOK_ID", 0);
        // autoRefresh fires the refresh listener set in initViews, so the first page loads through
        // onRefresh.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        // Page size is fixed at ten; a refresh always goes back to page 1.
        listPresenter.getComments(bookId, 10, pageNo);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pre-increment: from page 1 this requests page 2, and pageNo already reads 2 when the
        // reply comes, so showComments appends it.
        listPresenter.getComments(bookId, 10, ++pageNo);
    }

    /** A reply to the first page replaces the list; a later page is added to it. */
    @Override
    @SuppressWarnings("unchecked")
    public void showComments(Object result) {
        // Unchecked cast; result is expected to be a list of CommentBean.
        List<CommentBean> comments = (List<CommentBean>) result;
        if (pageNo == 1) {
            adapter.setNewData(comments);
            onRefreshFinished(adapter, refreshLayout, comments);
        } else {
            adapter.addData(comments);
            onLoadMoreFinished(adapter, refreshLayout, comments);
        }
    }

    @Override
    public void onHandled(Object result) {
    }
}
