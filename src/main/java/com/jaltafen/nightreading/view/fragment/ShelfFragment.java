/*
 * Shows the user's bookshelf as an outer RecyclerView with three fixed rows: a daily-book card, a
 * tip line, and a nested list of shelf books that appears either as a three-column grid or as a
 * single-column list. Data arrives through pull-to-refresh and load-more, which call presenter
 * methods only while logged in, and through RxBus events for login, logout, shelf changes and
 * bottom-dialog actions. The books list is shared by the grid and list adapters and ends with a
 * single add tile after each updateBookList call. Long-pressing a grid book toggles an edit mode
 * in which books can be selected and then deleted after a confirm dialog. Views are bound in
 * onCreateView, where initViews also registers with RxBus, and both are released in onDestroyView.
 */
package com.jaltafen.nightreading.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaltafen.nightreading.bean.ShelInfo;
import com.jaltafen.nightreading.bean.book.EveryBook;
import com.jaltafen.nightreading.bean.book.MyShelfBean;
import com.jaltafen.nightreading.bean.book.ShelfBean;
import com.jaltafen.nightreading.bean.user.DataCenter;
import com.jaltafen.nightreading.bean.user.UserInfoExtend;
import com.jaltafen.nightreading.callback.OnDictCallback;
import com.jaltafen.nightreading.callback.OnMessageCallback;
import com.jaltafen.nightreading.callback.OnUpdateCallback;
import com.jaltafen.nightreading.callback.ShelfInfoCallback;
import com.jaltafen.nightreading.util.DateUtils;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading_pure6.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zy.core.utils.DensityUtil;
import com.zy.core.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ShelfFragment extends BaseFragment implements ShelfInfoCallback, OnMessageCallback, OnUpdateCallback, OnRefreshListener, OnLoadMoreListener, OnDictCallback {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields below.
     */
    private Unbinder unbinder;

    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_list_type)
    ImageView ivListType;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_top)
    LinearLayout llTopView;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.iv_delete_close)
    ImageView ivDeleteClose;

    /**
     * contentAdapter drives the outer three-row list; gridAdapter and listAdapter render books
     * inside its content row, and listType decides which of the two is shown.
     */
    private ShelfContentAdapter contentAdapter;
    private ShelfGridAdapter gridAdapter;
    private ShelfListAdapter listAdapter;

    /**
     * TYPE_TOP, TYPE_LIMIT and TYPE_CONTENT are the outer adapter's view types and also the rows'
     * indexes in shelfItems, because initViews adds the rows in that order; notifyItemChanged and
     * shelfItems.get take them as positions.
     */
    private final int TYPE_TOP = 0;
    private final int TYPE_LIMIT = 1;
    private final int TYPE_CONTENT = 2;
    /**
     * TYPE_BOOK has the same value as TYPE_CONTENT, so books that onInit and onLoaded mark
     * TYPE_CONTENT bind to the book layouts of the grid and list adapters.
     */
    private final int TYPE_BOOK = 2;
    /**
     * Marks the add tile in the book lists; when listType holds this value the grid layout is
     * used, and when it holds 1 the list layout is used.
     */
    private final int TYPE_ADD = 3;

    /**
     * Holds the three outer rows; the top row's ShelfBean carries the daily book set in
     * showEveryDayBook.
     */
    List<ShelfBean> shelfItems = new ArrayList<>();
    /**
     * The book tapped outside edit mode, kept until onDictLoaded decides whether to open it in the
     * reader.
     */
    MyShelfBean.ListBean selectedBook;
    /**
     * Shelf books in display order, passed to whichever book adapter is active; updateBookList
     * appends one add tile after them.
     */
    List<MyShelfBean.ListBean> books = new ArrayList<>();
    /**
     * Text of the tip row, bound whenever the TYPE_LIMIT row is rebound; set to a loading,
     * logged-out or count message.
     */
    private String tipText;
    private Handler handler;

    private final int modeEdit = 1;
    private final int modeNormal = 2;
    /**
     * In modeEdit each grid book shows its select marker; the grid's long-press and exitEditMode
     * switch this together with the visibility of ivDeleteClose.
     */
    private int editMode = modeNormal;
    // 页大小
    private int pageSize = 10;
    // 页号
    private int pageNo = 1;
    // 列表类型
    private int listType = TYPE_ADD;

    /**
     * Five dp converted to pixels in initViews; used as the grid's left and right padding.
     */
    private int itemSpacing;

    private boolean firstLoad = true;
    private boolean pendingRefresh = false;

    public static ShelfFragment newInstance() {
        return new ShelfFragment();
    }

    /**
     * Keeps exactly one add tile at the end of books: any earlier add tile is removed before a new
     * one is appended, so [A, B, +] stays [A, B, +] and an empty list becomes [+]. The list then
     * goes to the grid adapter when listType is TYPE_ADD, and to the list adapter otherwise.
     */
    private void updateBookList() {
        Iterator<MyShelfBean.ListBean> iterator = books.iterator();
        while (iterator.hasNext()) {
            if (TYPE_ADD == iterator.next().getItemType()) {
                iterator.remove();
            }
        }

        MyShelfBean.ListBean add = new MyShelfBean.ListBean();
        add.setItemType(TYPE_ADD);
        books.add(add);

        // 默认使用网格布局
        if (TYPE_ADD == listType) {
            gridAdapter.setNewData(books);
        } else {
            listAdapter.setNewData(books);
        }
    }

    /**
     * Runs after initViews in onCreateView; exitEditMode, deleteSelectedBooks, bottomItem and
     * updateBookList all use gridAdapter without a null check.
     */
    private void initGridAdapter() {
        gridAdapter = new ShelfGridAdapter();
    }

    private void initViews() {
        RxBus.get().register(this);
        handler = new Handler();
        itemSpacing = DensityUtil.dp2px(getActivity(), 5f);
        contentAdapter = new ShelfContentAdapter();
        // The fragment is both the refresh listener and the load-more listener.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        recyclerView.setAdapter(contentAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        ShelfBean top = new ShelfBean();
        top.setItemType(TYPE_TOP);

        ShelfBean limit = new ShelfBean();
        limit.setItemType(TYPE_LIMIT);

        ShelfBean content = new ShelfBean();
        content.setItemType(TYPE_CONTENT);

        // Order matters: each row's position must equal its type value.
        shelfItems.add(top);
        shelfItems.add(limit);
        shelfItems.add(content);

        contentAdapter.setNewData(shelfItems);

        ivListType.setColorFilter(ContextCompat.getColor(getActivity(), R.color.black));
        ivSearch.setColorFilter(ContextCompat.getColor(getActivity(), R.color.black));
        ivTitle.setColorFilter(ContextCompat.getColor(getActivity(), R.color.black));

        updateRefreshEnabled();
    }

    /**
     * Reached through ShelfFragment_ViewBinding, which forwards debounced clicks from the close
     * icon, the list-type frame and the search frame.
     */
    @OnClick({R.id.iv_delete_close, R.id.fl_list_type, R.id.fl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_close:
                exitEditMode();
                break;
            case R.id.fl_list_type:
                toggleListType();
                break;
            case R.id.fl_search:
                NavigationHelper.openSearch(getActivity());
                break;
        }
    }

    // 切换列表类型
    private void toggleListType() {
        // Each call flips between list (1) and grid (TYPE_ADD) and swaps the icon to match.
        if (1 == listType) {
            listType = TYPE_ADD;
            ivListType.setImageResource(R.mipmap.ic_read_menu_category);
        } else {
            listType = 1;
            ivListType.setImageResource(R.mipmap.icon_read_title);
        }

        // Rebinding the content row makes ShelfContentAdapter.convert attach the adapter that fits
        // the new listType.
        contentAdapter.notifyItemChanged(TYPE_CONTENT);
    }

    /**
     * 退出编辑模式
     */
    final void exitEditMode() {
        ivDeleteClose.setVisibility(View.GONE);
        // Value 1 is also what the grid's long-press posts when leaving edit mode; 2 is posted
        // when entering it.
        RxBus.get().post("EVENT_TYPE_BOTTOM_DIALOG_VISIBLE", 1);
        editMode = modeNormal;
        // Rebinding every grid item hides the select markers now that editMode is modeNormal.
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * 删除选中的书籍
     */
    final void deleteSelectedBooks() {
        List<MyShelfBean.ListBean> selected = new ArrayList<>();
        // Selected books are removed from the grid adapter's data, and their source ids are sent
        // to the presenter in one call.
        List<MyShelfBean.ListBean> data = gridAdapter.getData();
        // 只剩添加按钮时直接退出编辑模式
        if (1 == data.size()) {
            exitEditMode();
            return;
        }

        for (MyShelfBean.ListBean book : data) {
            // The add tile is skipped even when bottomItem action 1 has marked it selected.
            if (book.isSelected() && TYPE_ADD != book.getItemType()) {
                selected.add(book);
            }
        }
        data.removeAll(selected);
        gridAdapter.notifyDataSetChanged();

        // Ids are joined with commas and the trailing comma is dropped, so ids 12 and 34 give
        // "12,34".
        StringBuilder sb = new StringBuilder();
        for (MyShelfBean.ListBean book : selected) {
            sb.append(book.getSource_id());
            sb.append(",");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        pagedPresenter.deleteFromShelf(user.getId(), sb.toString());
    }

    /**
     * 更新RefreshLayout的滑动状态
     */
    private void updateRefreshEnabled() {
        // Called from initViews, login and logout, so pull-to-refresh and load-more work only
        // while logged in.
        if (DataCenter.getInstance().isLogined()) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("删除书籍");
        builder.setMessage("是否删除选中书籍?");
        builder.setPositiveButton("确定", new ConfirmDeleteListener(this));
        builder.setNegativeButton("取消", new DialogDismissListener(this));
        builder.show();
    }

    /**
     * 绑定添加按钮
     */
    private void bindAddButton(BaseViewHolder helper) {
        // The grid and list adapters both route the add tile here, so it behaves the same in
        // either layout.
        helper.itemView.setOnClickListener(new ShelfNavClickListener(this));
    }

    /**
     * Three columns with side padding of itemSpacing; nested scrolling is turned off so the grid
     * moves with the outer list rather than scrolling on its own.
     */
    private void setupGridView(RecyclerView rv, List<MyShelfBean.ListBean> data) {
        rv.setAdapter(gridAdapter);
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rv.setPadding(itemSpacing, 0, itemSpacing, 0);
        gridAdapter.setNewData(data);
    }

    private void setupListView(RecyclerView rv, List<MyShelfBean.ListBean> data) {
        // Created on first use, which is when the user first switches to the list layout.
        if (listAdapter == null) {
            listAdapter = new ShelfListAdapter();
        }
        rv.setAdapter(listAdapter);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rv.setPadding(0, 0, 0, 0);
        listAdapter.setNewData(data);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so any callback that arrives later may find refreshLayout
        // null; netWorkException checks for this.
        unbinder.unbind();
        // Pairs with the register call in initViews, which runs on every onCreateView.
        RxBus.get().unregister(this);
    }

    /**
     * The source id is ignored; every such event just reloads the daily book card.
     */
    @Subscribe(tags = {@Tag("EVENT_TYPE_SHELF_PAGE_CLICK")})
    public void shelfPageClick(String sourceId) {
        pagedPresenter.loadEveryBook();
    }

    @Subscribe(tags = {@Tag("EVENT_TYPE_USER_LOGINED")})
    public void logined(String userId) {
        // onRefresh reads the user from DataCenter again before requesting the first shelf page.
        onRefresh(refreshLayout);

        updateRefreshEnabled();
    }

    @Subscribe(tags = {@Tag("EVENT_TYPE_LOGOUT")})
    public void logout(String userId) {
        // Clearing books and then calling updateBookList leaves only the add tile on the shelf.
        tipText = "请先登录";
        contentAdapter.notifyItemChanged(TYPE_LIMIT);
        books.clear();
        updateBookList();

        updateRefreshEnabled();
    }

    @Subscribe(tags = {@Tag("EVENT_TYPE_BOOK_ADD_DELETE")})
    public void bookAddOrDelete(String userId) {
        onRefresh(refreshLayout);
    }


    /**
     * Action 1 selects every grid item, action 2 clears every selection, and any other value asks
     * the user to confirm deleting the selected books.
     */
    @Subscribe(tags = {@Tag("EVENT_TYPE_BOTTOM_DIALOG_ITEM")})
    public void bottomItem(Integer action) {
        if (1 == action) {
            List<MyShelfBean.ListBean> data = gridAdapter.getData();
            for (MyShelfBean.ListBean book : data) {
                book.setSelected(true);
            }
            gridAdapter.notifyDataSetChanged();
        } else if (2 == action) {
            List<MyShelfBean.ListBean> data = gridAdapter.getData();
            for (MyShelfBean.ListBean book : data) {
                book.setSelected(false);
            }
            gridAdapter.notifyDataSetChanged();
        } else {
            // 删除选中
            showDeleteDialog();
        }
    }

    @Subscribe(tags = {@Tag("EVENT_TYPE_NETWORK_EXCEPTION")})
    public void netWorkException(String ret) {
        // The event can arrive after unbind has set refreshLayout to null.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * First visible load. Logged in: start the refresh animation, which calls onRefresh() and fetches the
     * data. Logged out: show only the add tile.
     */
    @Override
    protected void onLazyLoad() {
        if (DataCenter.getInstance().isLogined()) {
            tipText = "正在加载您的书架...";
            refreshLayout.autoRefresh();
            contentAdapter.notifyItemChanged(TYPE_LIMIT);
        } else {
            tipText = "请先登录";
            updateBookList();
            contentAdapter.notifyItemChanged(TYPE_LIMIT);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A logged-out pull is finished at once so the refresh header does not keep spinning.
        if (!DataCenter.getInstance().isLogined()) {
            refreshLayout.finishRefresh();
            return;
        }

        // A login event arrives while this fragment is paused, before onResume refreshes user.
        user = DataCenter.getInstance().getUser();
        // A refresh reloads the daily book, resets paging to the first page, and requests both
        // that page and the shelf count.
        pagedPresenter.loadEveryBook();
        pageNo = 1;
        if (DataCenter.getInstance().isLogined()) {
            pagedPresenter.loadShelf(user.getId(), pageSize, pageNo);
            pagedPresenter.loadShelfInfo(user.getId());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!DataCenter.getInstance().isLogined()) {
            refreshLayout.finishLoadMore();
            return;
        }

        // Paging continues from the last refresh or load-more; right after a refresh the first
        // load-more asks for page 2 with pageSize 10.
        pageNo++;
        pagedPresenter.loadMoreShelf(user.getId(), pageSize, pageNo);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initViews uses them, and the grid adapter is created last; the
        // content row attaches it later, when the RecyclerView lays out and binds.
        View view = inflater.inflate(R.layout.fragment_shelf, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initGridAdapter();
        return view;
    }

    @Override
    public void initImmersionBar() {
        // viewStatus is passed to titleBar so the status bar area is kept above the title, and the
        // status bar text is set to dark.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(viewStatus);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    public void showShelfInfo(ShelInfo shelInfo) {
        // For example, 8 books with a limit of 50 give a tip ending in "8/50".
        tipText = "您的书架拥有书籍" + shelInfo.getTotal_counts() + "/" + shelInfo.getMax_likes();
        contentAdapter.notifyItemChanged(TYPE_LIMIT);
    }

    @Override
    public void onInit(Object obj) {
        // Replaces books with the first page, tags each book TYPE_CONTENT so the book adapters use
        // their book layout, and lets updateBookList re-append the add tile.
        refreshLayout.finishRefresh();
        MyShelfBean bean = (MyShelfBean) obj;
        books.clear();
        List<MyShelfBean.ListBean> data = bean.getList();
        for (MyShelfBean.ListBean book : data) {
            book.setItemType(TYPE_CONTENT);
        }
        books.addAll(data);
        handleRefreshResult(contentAdapter, refreshLayout, data);

        updateBookList();
    }

    @Override
    public void onLoaded(Object obj) {
        // Appends a later page after the current books. The trailing add tile is removed first and
        // updateBookList puts it back, so [A, B, +] plus a page [C] becomes [A, B, C, +].
        List<MyShelfBean.ListBean> data = ((MyShelfBean) obj).getList();
        for (MyShelfBean.ListBean book : data) {
            book.setItemType(TYPE_CONTENT);
        }
        books.remove(books.size() - 1);
        books.addAll(data);
        handleLoadMoreResult(contentAdapter, refreshLayout, data);

        updateBookList();
    }

    @Override
    public void onMessage(Object obj) {
    }

    @Override
    public void onQueryResult(Object obj) {

    }

    @Override
    public void onRemovedFromShelf(Object obj) {
        // The delete went through: the count in the tip line changes.
        pagedPresenter.loadShelfInfo(user.getId());
    }

    @Override
    public void showEveryDayBook(Object obj) {
        if (obj instanceof EveryBook) {
            EveryBook book = (EveryBook) obj;
            // Index TYPE_TOP is the card row's position, so that row is rebound with the new book.
            ShelfBean item = shelfItems.get(TYPE_TOP);
            item.setEveryBook(book);
            contentAdapter.notifyItemChanged(TYPE_TOP);
        }
    }

    @Override
    public void onDictLoaded(Object obj) {
        // Only a UserInfoExtend result is handled; selectedBook opens in the reader while the
        // remaining read count is above zero, and otherwise the read_no_times toast appears.
        if (obj instanceof UserInfoExtend) {
            UserInfoExtend userInfo = (UserInfoExtend) obj;
            if (userInfo.getRemaining_can_read_times() > 0) {
                NavigationHelper.openReader(context, selectedBook);
            } else {
                ToastUtil.showResShort(getActivity(), R.string.read_no_times);
            }
        }
    }

    /**
     * Outer adapter with one layout per fixed row, chosen by the ShelfBean's item type.
     */
    class ShelfContentAdapter extends BaseMultiItemQuickAdapter {

        public ShelfContentAdapter() {
            super(new ArrayList<>());
            addItemType(TYPE_TOP, R.layout.item_shelf_top);
            addItemType(TYPE_LIMIT, R.layout.item_shelf_limit);
            addItemType(TYPE_CONTENT, R.layout.item_shelf_content);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            ShelfBean bean = (ShelfBean) item;
            switch (helper.getItemViewType()) {
                case TYPE_TOP:
                    // The card shows today's day number and English short month name; on day 5 of
                    // March it shows 5 and Mar.
                    Date today = new Date();
                    int day = DateUtils.getDayOfMonth(new Date());
                    String month = new SimpleDateFormat("MMM", Locale.ENGLISH).format(today);
                    helper.setText(R.id.tv_day, String.valueOf(day));
                    helper.setText(R.id.tv_month, month);
                    EveryBook everyBook = bean.getEveryBook();
                    // Without a daily book the date is still set, but the intro text, name and
                    // card click keep whatever the view held before.
                    if (null == everyBook) {
                        return;
                    }
                    helper.setText(R.id.tv_biaoyu, everyBook.getIntroduction());
                    helper.setText(R.id.tv_book_name, everyBook.getBook_name());
                    helper.getView(R.id.rl_card).setOnClickListener(new EveryBookClickListener(this, everyBook));
                    break;
                case TYPE_LIMIT:
                    helper.setText(R.id.tv_limit, tipText);
                    break;
                case TYPE_CONTENT:
                    RecyclerView rv = helper.getView(R.id.rv_content);
                    // Every rebind of this row reattaches the book adapter that listType selects
                    // and passes it the shared books list.
                    if (TYPE_ADD == listType) {
                        rv.setAdapter(gridAdapter);
                        setupGridView(rv, books);
                    } else {
                        if (listAdapter == null) {
                            listAdapter = new ShelfListAdapter();
                        }
                        rv.setAdapter(listAdapter);
                        setupListView(rv, books);
                    }

                    break;
                default:
                    break;
            }
        }
    }

    class ShelfGridAdapter extends BaseMultiItemQuickAdapter {
        public ShelfGridAdapter() {
            super(new ArrayList<>());
            addItemType(TYPE_BOOK, R.layout.item_shelf_list_item);
            addItemType(TYPE_ADD, R.layout.item_shelf_list_item_add);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            MyShelfBean.ListBean book = (MyShelfBean.ListBean) item;
            switch (helper.getItemViewType()) {
                // TYPE_BOOK is 2, the value that onInit and onLoaded give every book.
                case TYPE_BOOK:
                    NavigationHelper.loadImageWithDefault(mContext, book.getBook_picture_url(), helper.getView(R.id.iv_cover));
                    helper.setText(R.id.tv_name, book.getBook_name());
                    helper.setText(R.id.tv_author, book.getAuthor());
                    ImageView selectView = helper.getView(R.id.iv_delete_select);
                    // The select marker shows only in edit mode, and its selected state follows
                    // the book's flag.
                    if (modeNormal == editMode) {
                        selectView.setVisibility(View.GONE);
                    } else {
                        selectView.setVisibility(View.VISIBLE);
                    }
                    if (book.isSelected()) {
                        selectView.setSelected(true);
                    } else {
                        selectView.setSelected(false);
                    }

                    // Long press toggles edit mode, using ivDeleteClose visibility as the current
                    // state, tells the bottom dialog through RxBus, and rebinds all items so the
                    // markers appear or hide.
                    helper.itemView.setOnLongClickListener(v -> {
                        if (ivDeleteClose.getVisibility() == View.VISIBLE) {
                            ivDeleteClose.setVisibility(View.GONE);
                            editMode = modeNormal;
                            RxBus.get().post("EVENT_TYPE_BOTTOM_DIALOG_VISIBLE", 1);
                            notifyDataSetChanged();
                        } else {
                            ivDeleteClose.setVisibility(View.VISIBLE);
                            editMode = modeEdit;
                            RxBus.get().post("EVENT_TYPE_BOTTOM_DIALOG_VISIBLE", 2);
                            notifyDataSetChanged();
                        }
                        return false;
                    });

                    // In edit mode a tap flips the book's selection and rebinds only that item;
                    // otherwise the book is remembered in selectedBook and extended user info is
                    // requested, which onDictLoaded uses to decide whether to open it.
                    helper.itemView.setOnClickListener(v -> {
                        if (ivDeleteClose.getVisibility() == View.VISIBLE) {
                            if (book.isSelected()) {
                                book.setSelected(false);
                            } else {
                                book.setSelected(true);
                            }
                            notifyItemChanged(helper.getAdapterPosition());
                        } else {
                            selectedBook = book;
                            listPresenter.getUserInfoExtend(user.getId(), true);
                        }
                    });
                    break;
                case TYPE_ADD:
                    bindAddButton(helper);
                    break;
                default:
                    break;
            }
        }
    }

    class ShelfListAdapter extends BaseMultiItemQuickAdapter {
        final ShelfFragment fragment = ShelfFragment.this;

        public ShelfListAdapter() {
            super(new ArrayList<>());
            addItemType(TYPE_BOOK, R.layout.item_shelf_list_item2);
            addItemType(TYPE_ADD, R.layout.item_shelf_list_item_add2);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            MyShelfBean.ListBean book = (MyShelfBean.ListBean) item;
            switch (helper.getItemViewType()) {
                case TYPE_BOOK:
                    NavigationHelper.loadImageWithDefault(mContext, book.getBook_picture_url(), helper.getView(R.id.iv_cover));
                    helper.setText(R.id.tv_name, book.getBook_name());
                    helper.setText(R.id.tv_author, book.getDict_name_1() + " | " + book.getAuthor());
                    // Chapter time is in seconds; multiplying by 1000L gives milliseconds in long
                    // arithmetic, so large values cannot overflow int, and the date is shown as
                    // yyyy-MM-dd followed by an update suffix.
                    helper.setText(R.id.tv_last_update_time, DateUtils.formatDate(new Date(book.getChapter_time() * 1000L), "yyyy-MM-dd") + "更新");
                    helper.setText(R.id.tv_last_chapter, book.getChapter_title());

                    // List rows have no edit mode or selection; every tap goes to
                    // BookItemClickListener.
                    helper.itemView.setOnClickListener(new BookItemClickListener(this, book));
                    break;
                case TYPE_ADD:
                    bindAddButton(helper);
                    break;
                default:
                    break;
            }
        }
    }
}
