/*
 * Shows one store channel as a single multi-type list that is rebuilt from three lists kept in
 * fields. One refresh sends three separate requests (buttons, label sections, guess-you-like), and
 * each answer replaces its own list and rebuilds all rows through showItems, so the rows fill in
 * as the answers come. The channel number picks the filter for guess-you-like and goes to the type
 * screen. A reload happens on the first show and again only when the user id differs from the last
 * load; the header state "white" or "transparent" is posted on RxBus as the list leaves or reaches
 * its top, and again on each show.
 */
package com.jaltafen.nightreading.view.fragment.city;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.jaltafen.nightreading.bean.CityBean;
import com.jaltafen.nightreading.bean.CityBtnBean;
import com.jaltafen.nightreading.bean.OneConfigBean;
import com.jaltafen.nightreading.bean.YouLikeBean;
import com.jaltafen.nightreading.bean.book.SearchParam;
import com.jaltafen.nightreading.bean.user.DataCenter;
import com.jaltafen.nightreading.callback.ConfigCallback;
import com.jaltafen.nightreading.callback.OnEndCallback;
import com.jaltafen.nightreading.callback.OnLabelCallback;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading.view.activity.TopActivity;
import com.jaltafen.nightreading.view.activity.TypeActivity;
import com.jaltafen.nightreading.view.fragment.BaseFragment;
import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One store channel (1 精选, 2 男频, 3 女频, 4 肉文): entry buttons, the channel's label sections and
 * "guess you like".
 */
public class JXFragment extends BaseFragment implements OnRefreshListener, ConfigCallback, OnLabelCallback,
        OnEndCallback {
    /**
     * Argument key that holds the channel number.
     */
    private static final String ARGS_CATEGORY = "ARGS_CATEGORY";
    /**
     * View types, in the order showItems places them: the button row, each label section, the
     * title, then one row per book.
     */
    static final int TYPE_BUTTONS = 1;
    static final int TYPE_LABEL = 2;
    static final int TYPE_TITLE = 3;
    static final int TYPE_YOU_LIKE = 4;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Unbinder unbinder;
    private CityAdapter adapter;
    private int category;
    /**
     * Id of the user the last refresh was made for; -1 means no refresh yet.
     */
    private long loadedUserId = -1;
    /**
     * The header state last posted; null until the first scroll change.
     */
    private String status;
    /**
     * The three lists start empty, so showItems can run before all three answers have arrived.
     */
    private List<CityBtnBean> buttons = new ArrayList<>();
    private List<CityBean> labels = new ArrayList<>();
    private List<YouLikeBean> youLikes = new ArrayList<>();

    public static JXFragment newInstance(int category) {
        JXFragment fragment = new JXFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, or no channel key in them, the channel is 1.
        category = getArguments() == null ? 1 : getArguments().getInt(ARGS_CATEGORY, 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jx, container, false);
        // The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        adapter = new CityAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new CityScrollListener(this, 0));
        refreshLayout.setOnRefreshListener(this);
        // Load-more is off: each refresh loads the whole page at once.
        refreshLayout.setEnableLoadMore(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Loads on the first show, and again when the signed-in user changed since the last load; the
     * store header takes this page's scroll state.
     */
    @Override
    protected void onLazyLoad() {
        // Example: on the first show -1 differs from id 42, so a load starts; a later show with id
        // 42 skips it; after signing in as another user it loads again. autoRefresh runs the
        // refresh animation and calls onRefresh.
        if (loadedUserId != user.getId()) {
            refreshLayout.autoRefresh();
        }
        // Posted on every show, so the store header takes this page's state when tabs switch;
        // "transparent" before any scroll.
        RxBus.get().post("EVENT_TYPE_CITY_STATUS_CHANGE", status == null ? "transparent" : status);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The id is recorded when the refresh starts, not when its answers arrive.
        loadedUserId = user.getId();
        // The three requests run separately; each answer calls showItems, so one refresh can
        // rebuild the list up to three times.
        listPresenter.loadCityButtons();
        pagedPresenter.getShowLabels(category);
        SearchParam param = new SearchParam();
        // Channel 1 asks for featured books, 2 for male, 3 for female; any other value, 4
        // included, asks for sexy.
        switch (category) {
            case 1:
                param.setIs_featured(1);
                break;
            case 2:
                param.setIs_man(1);
                break;
            case 3:
                param.setIs_woman(1);
                break;
            default:
                param.setIs_sexy(1);
        }
        // A signed-in user gets suggestions by id; a guest gets them through the guest request.
        if (DataCenter.getInstance().isLogined()) {
            pagedPresenter.guessYouLike(user.getId(), param);
        } else {
            pagedPresenter.guessYouLikeForGuest(param);
        }
    }

    /**
     * Posts "white" once the list has scrolled away from its top, "transparent" at the top; only
     * changes are posted.
     */
    void onListScrolled(RecyclerView recyclerView, int dy, int position) {
        // canScrollVertically(-1) is true when the list can still move up, meaning it is not at
        // its top.
        String now = recyclerView.canScrollVertically(-1) ? "white" : "transparent";
        // status is null at first, so the first call always posts.
        if (!now.equals(status)) {
            status = now;
            RxBus.get().post("EVENT_TYPE_CITY_STATUS_CHANGE", now);
        }
    }

    /** The entry buttons; the sexy shortcut only when that config is on. */
    @Override
    public void onCityButtonsConfig(OneConfigBean result) {
        // key_value holds the button list as JSON; CityBtnListType supplies the generic list type
        // Gson needs.
        List<CityBtnBean> list = new Gson().fromJson(result.getKey_value(), new CityBtnListType(this).getType());
        buttons.clear();
        if (list != null) {
            for (CityBtnBean button : list) {
                // && binds tighter than ||: types 1 to 3 are always kept, type 4 only when the
                // sexy config is on, and any other type is dropped. Example: types 1, 4 and 5 with
                // the config off leave only 1.
                if (button.getType() >= 1 && button.getType() <= 3
                        || button.getType() == 4 && NavigationHelper.isSexyConfigEnabled()) {
                    buttons.add(button);
                }
            }
        }
        showItems();
    }

    @Override
    public void onLabelSelected(Object result) {
        // Only the label answer stops the refresh animation, whether or not the other two answers
        // have arrived.
        refreshLayout.finishRefresh();
        // The result is taken as a list of CityBean and replaces the earlier sections.
        labels = (List<CityBean>) result;
        showItems();
    }

    @Override
    public void onGuessYouLike(Object result) {
        // The result replaces the earlier suggestions, taken as a list of YouLikeBean.
        youLikes = (List<YouLikeBean>) result;
        showItems();
    }

    private void showItems() {
        // Example: 2 buttons, 3 sections and 5 books give 1 + 3 + 1 + 5 = 10 rows; all buttons
        // share one row.
        List<CityItem> items = new ArrayList<>();
        if (!buttons.isEmpty()) {
            items.add(new CityItem(TYPE_BUTTONS, buttons));
        }
        for (CityBean label : labels) {
            items.add(new CityItem(TYPE_LABEL, label));
        }
        // The title row is added only when there is at least one book to follow it.
        if (!youLikes.isEmpty()) {
            items.add(new CityItem(TYPE_TITLE, "猜你喜欢"));
            for (YouLikeBean book : youLikes) {
                items.add(new CityItem(TYPE_YOU_LIKE, book));
            }
        }
        // setNewData replaces all rows rather than merging them.
        adapter.setNewData(items);
    }

    @Override
    public void onLabelCleared(Object result) {
    }

    @Override
    public void onAdConfig(OneConfigBean result) {
    }

    @Override
    public void onNoticeConfig(OneConfigBean result) {
    }

    @Override
    public void onConfigD(OneConfigBean result) {
    }

    @Override
    public void onConfigE(OneConfigBean result) {
    }

    @Override
    public void onConfigF(OneConfigBean result) {
    }

    @Override
    public void onConfigG(OneConfigBean result) {
    }

    @Override
    public void onConfigH(OneConfigBean result) {
    }

    /** One row of the store list: the buttons, a label section, the title or a book. */
    static class CityItem implements MultiItemEntity {
        /**
         * One of the TYPE_ constants; it decides what class data holds.
         */
        final int type;
        final Object data;

        CityItem(int type, Object data) {
            this.type = type;
            this.data = data;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }

    /**
     * An inner class, so button taps can read the fragment's category.
     */
    class CityAdapter extends BaseMultiItemQuickAdapter<CityItem, BaseViewHolder> {

        CityAdapter() {
            // Starts with no data; each addItemType maps one view type to its layout.
            super(null);
            addItemType(TYPE_BUTTONS, R.layout.item_city_buttons);
            addItemType(TYPE_LABEL, R.layout.item_city_label);
            addItemType(TYPE_TITLE, R.layout.item_city_title);
            addItemType(TYPE_YOU_LIKE, R.layout.item_label_list_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, CityItem item) {
            switch (item.getItemType()) {
                case TYPE_BUTTONS:
                    bindButtons(holder.getView(R.id.ll_buttons), (List<CityBtnBean>) item.data);
                    break;
                case TYPE_LABEL:
                    bindLabel(holder, (CityBean) item.data);
                    break;
                case TYPE_TITLE:
                    holder.setText(R.id.tv_title, (String) item.data);
                    break;
                // The default branch handles TYPE_YOU_LIKE rows.
                default:
                    YouLikeBean book = (YouLikeBean) item.data;
                    NavigationHelper.loadImageWithDefault(mContext, book.getBook_picture_url(), holder.getView(R.id.iv_cover_1));
                    holder.setText(R.id.tv_name_1, book.getBook_name());
                    holder.setText(R.id.tv_author_1, book.getAuthor());
                    // Only is_finished equal to 1 shows as finished; any other value shows as
                    // ongoing.
                    holder.setText(R.id.tv_intro, book.getIs_finished() == 1 ? "已完结" : "连载中");
                    // The read-count text is blanked on every bind.
                    holder.setText(R.id.tv_read_no, "");
                    holder.itemView.setOnClickListener(new YouLikeClickListener(this, book));
            }
        }

        private void bindButtons(LinearLayout box, List<CityBtnBean> list) {
            // Cleared first because rows are recycled; without it a rebound row would add its
            // buttons a second time.
            box.removeAllViews();
            for (CityBtnBean button : list) {
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_city_button, box, false);
                view.setText(button.getName());
                // Only types 1 to 4 pass onCityButtonsConfig, so default here handles type 4.
                switch (button.getType()) {
                    case 1:
                        view.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, TopActivity.class)));
                        break;
                    case 2:
                        view.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, TypeActivity.class)
                                .putExtra("CATEGORY", category)));
                        break;
                    case 3:
                        view.setOnClickListener(new FinishedSearchClickListener(this));
                        break;
                    default:
                        view.setOnClickListener(new SexySearchClickListener(this));
                }
                box.addView(view);
            }
        }

        private void bindLabel(BaseViewHolder holder, CityBean label) {
            holder.setText(R.id.tv_label_title, label.getTitle());
            holder.getView(R.id.tv_label_title).setOnClickListener(new CityBeanClickListener(this, label));
            holder.getView(R.id.tv_label_more).setOnClickListener(new CityBeanSearchClickListener(this, label));
            LinearLayout box = holder.getView(R.id.ll_books);
            // Cleared first for the same recycling reason as the button row.
            box.removeAllViews();
            // A section with null contents shows only its title and "more" link.
            if (label.getContents() == null) {
                return;
            }
            for (CityBean.ContentsBean book : label.getContents()) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_city_book, box, false);
                NavigationHelper.loadImageWithDefault(mContext, book.getBook_picture_url(), view.findViewById(R.id.iv_cover));
                ((TextView) view.findViewById(R.id.tv_name)).setText(book.getBook_name());
                // Each cover opens the detail of the book it shows, captured when the row is
                // bound.
                view.setOnClickListener(v -> NavigationHelper.openBookDetail(mContext, book.getId()));
                box.addView(view);
            }
        }

        /**
         * Opens the detail screen of the given book by its id, with the adapter's context.
         */
        void onYouLikeClick(YouLikeBean bean) {
            NavigationHelper.openBookDetail(mContext, bean.getId());
        }
    }
}
