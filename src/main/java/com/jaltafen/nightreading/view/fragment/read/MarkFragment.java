/*
 * Fragment listing the book types for one type id in a pull-to-refresh RecyclerView. onCreateView
 * binds the views, sets up the adapter and the refresh listener, then starts an automatic refresh.
 * Each refresh asks the presenter for the types of that id, and onDictLoaded ends the refresh and
 * shows the returned list. Each row shows a picture, a name and a description, and a tap opens the
 * category list for that type through MarkItemClickListener.
 */
package com.jaltafen.nightreading.view.fragment.read;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaltafen.nightreading.bean.book.BookTypeOne;
import com.jaltafen.nightreading.callback.OnDictCallback;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading.view.fragment.BaseFragment;
import com.jaltafen.nightreading_pure6.R;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MarkFragment extends BaseFragment implements OnDictCallback, OnRefreshListener {
    /**
     * Key for the type id in the arguments bundle; newInstance writes it and onCreate reads it
     * back.
     */
    private static final String ARGS_TYPE_ID = "ARGS_KEY1";
    private MarkAdapter adapter;
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private long typeId;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Unbinder unbinder;

    public static MarkFragment newInstance(long typeId) {
        MarkFragment fragment = new MarkFragment();
        Bundle args = new Bundle();
        args.putLong(ARGS_TYPE_ID, typeId);
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        adapter = new MarkAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Registers this fragment as the refresh listener; onRefresh is the callback it receives.
        refreshLayout.setOnRefreshListener(this);
    }

    private void initData() {
        // autoRefresh shows the refreshing state and fires onRefresh, so the first load takes the
        // same path as a manual pull.
        refreshLayout.autoRefresh();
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
        // Must run once per onCreateView(); a second unbind throws.
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            typeId = getArguments().getLong(ARGS_TYPE_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_read_mark, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The type id is the category (1 to 4) whose level-1 types are listed.
        pagedPresenter.getSysDictLv1((int) typeId);
    }

    @Override
    public void onDictLoaded(Object data) {
        // The refresh ends before the data is checked, so the indicator stops even when the result
        // is not a list.
        refreshLayout.finishRefresh();
        // Any result other than a List leaves the current rows as they are; the cast is unchecked,
        // so the elements are assumed to be BookTypeOne.
        if (data instanceof List) {
            // setNewData replaces all rows with the loaded list.
            adapter.setNewData((List<BookTypeOne>) data);
        }
    }

    class MarkAdapter extends BaseQuickAdapter<BookTypeOne, BaseViewHolder> {

        public MarkAdapter() {
            // Every row inflates item_type_sub_list_item; the adapter has one view type.
            super(R.layout.item_type_sub_list_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, BookTypeOne typeOne) {
            RequestOptions.bitmapTransform(new RoundedCorners(5));
            NavigationHelper.loadImageWithDefault(mContext, typeOne.getPicture_url(), holder.getView(R.id.iv_type));
            holder.setText(R.id.tv_type_1, typeOne.getName());
            holder.setText(R.id.tv_type_2, typeOne.getDict_desc());
            // A new listener is set on each bind, so a recycled row always opens the type now
            // bound to it.
            holder.itemView.setOnClickListener(new MarkItemClickListener(this, typeOne));
        }
    }
}
