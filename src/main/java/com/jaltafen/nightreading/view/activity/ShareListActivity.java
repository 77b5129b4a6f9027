/*
 * Shows a paged list of ShareBean records, each with the invitee's nickname, phone and join time.
 * A refresh resets page to 1 and a load-more moves to the next page. Both ask listPresenter for
 * pageSize records for the current user. Results come back as OnUpdateCallback calls. onInit
 * replaces the adapter's rows and onLoaded appends. Each then ends the matching refresh or
 * load-more state through the base-class helpers.
 */
package com.jaltafen.nightreading.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltafen.nightreading.bean.ShareBean;
import com.jaltafen.nightreading.callback.OnUpdateCallback;
import com.jaltafen.nightreading.util.DateUtils;
import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Date;
import java.util.List;

/**
 * @描述 分享记录: the users who registered through this user's invite link, newest first.
 */
public class ShareListActivity extends Base2Activity implements OnUpdateCallback, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ShareAdapter adapter;
    /**
     * Records per request, sent with page on every call.
     */
    private int pageSize = 10;
    /**
     * One-based. A refresh sets it to 1 and each load-more adds one, so the third request after a
     * refresh asks for page 3.
     */
    private int page = 1;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_share_list);
    }

    @Override
    protected void initViews() {
        showTitle("分享记录");
        adapter = new ShareAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // autoRefresh shows the refresh header and calls onRefresh, so the first page loads the
        // same way as a pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        listPresenter.loadShares(user.getId(), pageSize, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so the first load-more after a refresh asks for page 2.
        page++;
        listPresenter.loadShares(user.getId(), pageSize, page);
    }

    @Override
    public void onInit(Object obj) {
        // obj must be a List of ShareBean. The cast is unchecked, so a different element type only
        // fails when a row is bound.
        List<ShareBean> list = (List<ShareBean>) obj;
        // setNewData drops whatever was shown, so no rows from earlier pages survive a refresh.
        adapter.setNewData(list);
        onRefreshFinished(adapter, refreshLayout, list);
    }

    @Override
    public void onLoaded(Object obj) {
        List<ShareBean> list = (List<ShareBean>) obj;
        // addData adds after the existing rows and keeps earlier pages in place.
        adapter.addData(list);
        onLoadMoreFinished(adapter, refreshLayout, list);
    }

    static class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {
        ShareAdapter() {
            super(R.layout.item_share_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareBean item) {
            helper.setText(R.id.tv_name, item.getInvitee_nick_name());
            helper.setText(R.id.tv_phone, item.getInvitee_phone());
            // create_time is read as seconds. Multiplying by the long 1000L gives the milliseconds
            // Date needs without int overflow, so 90 becomes 90000.
            helper.setText(R.id.tv_time, DateUtils.formatDate(new Date(item.getCreate_time() * 1000L), "yyyy-MM-dd HH:mm"));
        }
    }
}
