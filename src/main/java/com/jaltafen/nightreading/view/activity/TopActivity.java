/*
 * Lists five rankings in one RecyclerView, one TopBean row each with ids 1 to 5, and asks
 * pagedPresenter for ROW_BOOKS books of every ranking. Each show callback stores its list in books
 * under the ranking id and redraws only that row. TopCategoryAdapter reads books whenever a row
 * binds. The first books fill the rotating carousel and the rest go to a nested TopBookAdapter. A
 * row with no data yet shows an empty carousel and an empty list. TopListActivity also calls
 * bindBookRow, so the two screens draw book rows alike.
 */
package com.jaltafen.nightreading.view.activity;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalong.library.view.LoopRotarySwitchView;
import com.gyf.immersionbar.ImmersionBar;
import com.jaltafen.nightreading.bean.TopBean;
import com.jaltafen.nightreading.callback.TopBooksCallback;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading.util.NumberFormatUtil;
import com.jaltafen.nightreading_pure6.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The five rankings, one row each: the first books in a carousel, the next ones listed below, and
 * a link to the full ranking.
 */
public class TopActivity extends BaseActivity implements TopBooksCallback {
    /**
     * With CAROUSEL_BOOKS at 3, six books leave three for the list under each carousel.
     */
    private static final int ROW_BOOKS = 6;
    /**
     * A ranking with fewer books fills the carousel first, so two books give a carousel of two and
     * an empty list.
     */
    private static final int CAROUSEL_BOOKS = 3;

    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TopCategoryAdapter adapter;
    /**
     * Keyed by ranking id 1 to 5. A missing key means that ranking has not arrived yet, and a
     * later reply replaces the earlier list.
     */
    private final SparseArray<List<TopBean.ContentsBean>> books = new SparseArray<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_top);
    }

    @Override
    protected void setupImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.tab_bg)
                .statusBarView(viewStatus)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initViews() {
        // The row order must match the ids, because showTopBooks redraws position id minus one, so
        // id 3 has to sit at position 2.
        List<TopBean> tops = Arrays.asList(new TopBean(1, "人气榜"), new TopBean(2, "收藏榜"),
                new TopBean(3, "下载榜"), new TopBean(4, "好评榜"), new TopBean(5, "更新榜"));
        adapter = new TopCategoryAdapter(this, tops);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        for (int category = 1; category <= 5; category++) {
            // One request per ranking. Each reply updates only its own slot, so the order in which
            // they arrive does not matter.
            pagedPresenter.getTopBooks(category, 0, ROW_BOOKS, 1);
        }
    }

    /**
     * Called from the back-button listener that TopActivity_ViewBinding sets up. Only tv_back
     * closes the screen, and any other id does nothing.
     */
    void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    private void showTopBooks(int category, List<TopBean.ContentsBean> list) {
        // Stored before the notify, so the rebind reads the new list.
        books.put(category, list);
        // For example, showBestRatedBooks stores its list under 4 and redraws position 3.
        adapter.notifyItemChanged(category - 1);
    }

    @Override
    public void showPopularBooks(List<TopBean.ContentsBean> list) {
        showTopBooks(1, list);
    }

    @Override
    public void showMostCollectedBooks(List<TopBean.ContentsBean> list) {
        showTopBooks(2, list);
    }

    @Override
    public void showMostDownloadedBooks(List<TopBean.ContentsBean> list) {
        showTopBooks(3, list);
    }

    @Override
    public void showBestRatedBooks(List<TopBean.ContentsBean> list) {
        showTopBooks(4, list);
    }

    @Override
    public void showUpdatedBooks(List<TopBean.ContentsBean> list) {
        showTopBooks(5, list);
    }

    /** Fills an item_label_list_item row with a ranked book. */
    static void bindBookRow(Context context, BaseViewHolder holder, TopBean.ContentsBean book) {
        NavigationHelper.loadImageWithDefault(context, book.getBook_picture_url(), holder.getView(R.id.iv_cover_1));
        holder.setText(R.id.tv_name_1, book.getBook_name());
        holder.setText(R.id.tv_intro, book.getIntroduction());
        holder.setText(R.id.tv_author_1, book.getAuthor());
        holder.setText(R.id.tv_read_no, NumberFormatUtil.formatNumber(String.valueOf(book.getRead_times()), false) + "浏览");
    }

    class TopCategoryAdapter extends BaseQuickAdapter<TopBean, BaseViewHolder> {
        final Activity activity;

        TopCategoryAdapter(Activity activity, List<TopBean> tops) {
            super(R.layout.item_top_category, tops);
            this.activity = activity;
        }

        @Override
        protected void convert(BaseViewHolder holder, TopBean top) {
            holder.setText(R.id.tv_top_name, top.getName());
            // A new listener on every bind, tied to this row's TopBean, so a recycled view opens
            // the ranking it shows now.
            holder.getView(R.id.tv_top_more).setOnClickListener(new TopCategoryClickListener(this, top));
            // Looked up by the TopBean id, not by the adapter position.
            List<TopBean.ContentsBean> list = books.get(top.getId());
            // A ranking that has not loaded yet counts as empty, so its carousel and list render
            // blank instead of failing on null.
            if (list == null) {
                list = Collections.emptyList();
            }
            LoopRotarySwitchView carousel = holder.getView(R.id.rotary_view);
            // Needed because row views are recycled. Without it, covers from another ranking or an
            // earlier bind would pile up in the carousel.
            carousel.removeAllViews();
            // min keeps subList in range: five books add three covers, two books add two, and none
            // add nothing.
            for (TopBean.ContentsBean book : list.subList(0, Math.min(CAROUSEL_BOOKS, list.size()))) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_city_book, carousel, false);
                NavigationHelper.loadImageWithDefault(mContext, book.getBook_picture_url(), view.findViewById(R.id.iv_cover));
                ((TextView) view.findViewById(R.id.tv_name)).setText(book.getBook_name());
                carousel.addView(view);
            }
            // Gets the whole list. The carousel children were added in list order, so carousel
            // index i is list index i for the first books.
            carousel.setOnItemClickListener(new TopItemClickListener(this, list));
            RecyclerView rows = holder.getView(R.id.rv_books);
            rows.setLayoutManager(new LinearLayoutManager(mContext));
            // Turned off so the inner list does not scroll on its own inside the outer one.
            rows.setNestedScrollingEnabled(false);
            // The books after the carousel, copied into a new ArrayList so the nested adapter does
            // not hold a view of the stored list. With six books it holds indexes 3 to 5, and with
            // three or fewer it is empty.
            rows.setAdapter(new TopBookAdapter(new ArrayList<>(list.subList(Math.min(CAROUSEL_BOOKS, list.size()), list.size()))));
        }
    }

    class TopBookAdapter extends BaseQuickAdapter<TopBean.ContentsBean, BaseViewHolder> {

        TopBookAdapter(List<TopBean.ContentsBean> list) {
            super(R.layout.item_label_list_item, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, TopBean.ContentsBean book) {
            bindBookRow(mContext, holder, book);
            // Set again on every bind, so a recycled row opens the book it now shows.
            holder.itemView.setOnClickListener(new TopBookClickListener(this, book));
        }
    }
}
