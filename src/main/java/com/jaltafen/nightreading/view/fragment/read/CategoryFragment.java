/*
 * Fragment that shows a chapter list in a ListView and keeps it in step with other screens through
 * RxBus. onCreateView binds the views, builds the adapter and registers on the bus; tagged events
 * then deliver the chapter list (EVENT_TYPE_CATEGROY_DATA) and the index to select
 * (EVENT_TYPE_CATEGROY_SELECTED). Tapping a row posts its position under
 * EVENT_TYPE_CATEGROY_ITEM_CLICK and highlights it here. onDestroyView unbinds the views and
 * leaves the bus.
 */
package com.jaltafen.nightreading.view.fragment.read;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaltafen.nightreading.bean.TempBean;
import com.jaltafen.nightreading.bean.book.ChapterBean2;
import com.jaltafen.nightreading.callback.ChapterListCallback;
import com.jaltafen.nightreading.view.fragment.BaseFragment;
import com.jaltafen.nightreading_pure6.R;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.List;

public class CategoryFragment extends BaseFragment implements ChapterListCallback {

    private static final String ARGS_BOOK_ID = "ARGS_KEY1";
    private CategoryAdapter adapter;
    private long bookId;

    @BindView(R.id.read_iv_category)
    ListView mLvCategory;

    private Unbinder unbinder;

    /**
     * Stores the id in arguments so it survives fragment recreation; read back in onCreate().
     */
    public static CategoryFragment newInstance(long bookId) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putLong(ARGS_BOOK_ID, bookId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupList() {
        // Registration happens here and is undone in onDestroyView(); both must stay paired or
        // events reach a dead view.
        RxBus.get().register(this);
        adapter = new CategoryAdapter();
        mLvCategory.setAdapter(adapter);
        mLvCategory.setFastScrollEnabled(true);
        mLvCategory.setOnItemClickListener((parent, view, position, id) -> {
            // The row index is posted as an Integer under the click tag, and the same index
            // highlights the row locally without waiting for a selection event to come back.
            RxBus.get().post("EVENT_TYPE_CATEGROY_ITEM_CLICK", position);
            adapter.setSelected(position);
        });
    }

    private void setupData() {

    }

    @Override
    public void getEveryDayBook() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws when called twice, so this pairs with the single bind in onCreateView.
        unbinder.unbind();
        RxBus.get().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments bookId stays 0.
        if (getArguments() != null) {
            bookId = getArguments().getLong(ARGS_BOOK_ID);
        }
    }

    @Subscribe(tags = {
            @Tag("EVENT_TYPE_CATEGROY_DATA")
    })
    public void categroyResult(TempBean bean) {
        // Replaces all rows with the event's list; events arrive only while registered, between
        // setupList and onDestroyView, when adapter is set.
        adapter.refreshItems(bean.getList());
    }

    @Subscribe(tags = {
            @Tag("EVENT_TYPE_CATEGROY_SELECTED")
    })
    public void categroySelsected(Integer index) {
        // Selections that arrive before any chapters are loaded are dropped; for example index 5
        // on an empty list changes nothing. An index past the end is still stored, but then no row
        // matches it.
        if (adapter.getCount() > 0) {
            adapter.setSelected(index);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_read_categroy, container, false);
        unbinder = ButterKnife.bind(this, view);
        // setupList must follow the bind, since it uses mLvCategory.
        setupList();
        setupData();
        return view;
    }

    @Override
    public void showChapters(List<ChapterBean2> chapterList) {

    }
}
