/*
 * Loads the chapter pages of the book in BOOK_DATA through pagedPresenter. onRefresh asks for page
 * 1, and onInit shows the total and replaces the rows; onLoadMore asks for the next page and
 * onLoaded appends. Tapping a row saves its index and hands the book to
 * NavigationHelper.onReadRequested with listPresenter. A UserInfoExtend answer then comes back to
 * onDictLoaded, which opens the reader only while reads remain. bookDetail is set once in
 * initData, and without it the activity finishes before any request.
 */
package com.jaltafen.nightreading.view.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltafen.nightreading.bean.book.BookDetail;
import com.jaltafen.nightreading.bean.book.ChapterBean;
import com.jaltafen.nightreading.bean.book.ChapterBean2;
import com.jaltafen.nightreading.bean.user.UserInfoExtend;
import com.jaltafen.nightreading.callback.OnDictCallback;
import com.jaltafen.nightreading.callback.OnUpdateCallback;
import com.jaltafen.nightreading.util.ChapterTextBuilder;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading.util.PreferenceHelper;
import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zy.core.utils.ToastUtil;

/**
 * 目录: the chapter count and the chapters of BOOK_DATA, a page at a time. A chapter opens the
 * reader there, through the same read checks as the detail page.
 */
public class ChapterListActivity extends Base2Activity implements OnUpdateCallback, OnDictCallback,
        OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_chapters_count)
    TextView tvChaptersCount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in the field initializer, so it exists before initViews attaches it.
     */
    private final BaseQuickAdapter<ChapterBean2, BaseViewHolder> adapter = new BaseQuickAdapter<ChapterBean2, BaseViewHolder>(R.layout.item_chapter_list) {
        @Override
        protected void convert(final BaseViewHolder holder, ChapterBean2 chapter) {
            holder.setText(R.id.tv_chapter_title, ChapterTextBuilder.build(chapter.getChapter_title(), mContext));
            // The position is read at click time rather than bind time; a row being removed gives
            // -1, which openChapter ignores.
            holder.itemView.setOnClickListener(v -> openChapter(holder.getAdapterPosition()));
        }
    };
    private BookDetail bookDetail;
    /**
     * 1-based; a refresh resets it, and each load-more raises it before asking.
     */
    private int pageNo = 1;
    /**
     * 20 chapters per request.
     */
    private final int pageSize = 20;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_chapter_list);
    }

    @Override
    protected void initViews() {
        showTitle("目录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        bookDetail = getIntent().getParcelableExtra("BOOK_DATA");
        // Without a book there is no id to request, so the activity closes and the return skips
        // the refresh.
        if (bookDetail == null) {
            finish();
            return;
        }
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        pagedPresenter.getChapterPage(bookDetail.getId(), pageSize, pageNo);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The prefix increment raises the page before the call, so the first load-more after a
        // refresh asks for page 2.
        pagedPresenter.getChapterPage(bookDetail.getId(), pageSize, ++pageNo);
    }

    @Override
    public void onInit(Object result) {
        ChapterBean page = (ChapterBean) result;
        // Uses the server's total, not the number of rows loaded so far.
        tvChaptersCount.setText("共" + page.getTotal() + "章");
        adapter.setNewData(page.getList());
        onRefreshFinished(adapter, refreshLayout, page.getList());
    }

    @Override
    public void onLoaded(Object result) {
        ChapterBean page = (ChapterBean) result;
        adapter.addData(page.getList());
        onLoadMoreFinished(adapter, refreshLayout, page.getList());
    }

    /**
     * A guest gets the trial dialog, which takes one of the day's trials; a user's read quota is
     * asked for, and onDictLoaded opens the reader.
     */
    void openChapter(int index) {
        // -1 comes from a row whose position is no longer known.
        if (index < 0) {
            return;
        }
        // Adapter positions run across all loaded pages because pages are appended in order, so
        // the third row of page 2 at 20 per page is index 22.
        bookDetail.setCurrentIndex(index);
        // The reader takes index 0 as "resume the saved chapter", so the picked one is saved first.
        PreferenceHelper.getInstance().putInt("BOOK_SP_PRE" + bookDetail.getId(), index);
        NavigationHelper.onReadRequested(this, bookDetail, listPresenter);
    }

    @Override
    public void onDictLoaded(Object result) {
        // Results of any other type are ignored.
        if (result instanceof UserInfoExtend) {
            // At least one read must remain; 0 shows the no-reads toast and the reader stays
            // closed.
            if (((UserInfoExtend) result).getRemaining_can_read_times() > 0) {
                NavigationHelper.openReader(this, bookDetail);
            } else {
                ToastUtil.showResShort(this, R.string.read_no_times);
            }
        }
    }
}
