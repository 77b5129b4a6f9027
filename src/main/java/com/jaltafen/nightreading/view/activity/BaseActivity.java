/*
 * Base for the app's activities. onCreate runs a fixed order: layout, view binding, status bar,
 * presenters, then the subclass's initViews and initData. onDestroy undoes the binding, the
 * presenter attachments and the activity-stack entry. The class also holds a shared "no more data"
 * footer and helpers that end pull-to-refresh and load-more on a list adapter.
 */
package com.jaltafen.nightreading.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaltafen.nightreading.bean.user.DataCenter;
import com.jaltafen.nightreading.bean.user.User;
import com.jaltafen.nightreading.callback.BaseView;
import com.jaltafen.nightreading.mvp.presenter.ListPresenter;
import com.jaltafen.nightreading.mvp.presenter.PagedPresenter;
import com.jaltafen.nightreading_pure6.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zy.core.utils.ActivityStackManager;
import com.zy.core.utils.CleanLeakUtils;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    private Unbinder unbinder;
    public ListPresenter listPresenter;
    protected PagedPresenter pagedPresenter;
    /**
     * Subclasses can clear this, or override isImmersionEnabled, to skip setupImmersionBar in
     * onCreate.
     */
    protected boolean immersionEnabled=true;
    protected View footerView;
    public User user;


    private void initPresenters(){
        user= DataCenter.getInstance().getUser();
        listPresenter=new ListPresenter<>(this,this);
        pagedPresenter=new PagedPresenter<>(this,this);
    }

    protected void onRefreshFinished(BaseQuickAdapter adapter, RefreshLayout refreshLayout, List list){
        refreshLayout.finishRefresh();
        // A fresh first page removes the footer that an exhausted load-more may have added.
        adapter.removeFooterView(footerView);
        if (list == null || list.size() == 0) {
            adapter.setEmptyView(View.inflate(this, R.layout.empty_view, null));
        }
    }

    protected void onLoadMoreFinished(BaseQuickAdapter adapter, RefreshLayout refreshLayout, List list) {
        // An empty page marks the end: the footer is shown, and finishLoadMore is called with no
        // delay, success and no-more-data set, so further load-more stops.
        if (list.size() == 0) {
            adapter.addFooterView(footerView);
            refreshLayout.finishLoadMore(0, true, true);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    protected abstract void initViews();

    protected abstract void initData();


    protected void setupImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    protected boolean isImmersionEnabled() {
        return immersionEnabled;
    }

    protected abstract void initLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().addActivity(this);
        // initLayout has to set the content view before ButterKnife.bind, because binding finds
        // the views in it. initViews and initData then run with the views bound and the presenters
        // ready.
        initLayout();
        unbinder=ButterKnife.bind(this);
        footerView=View.inflate(this,R.layout.item_no_more_data_footer,null);
        if (isImmersionEnabled())
            setupImmersionBar();
        initPresenters();
        initViews();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind sets the bound view fields to null, so subclass code must not use them after this
        // point.
        unbinder.unbind();
        if(listPresenter!=null) listPresenter.detachView();
        if(pagedPresenter!=null) pagedPresenter.detachView();
        ActivityStackManager.getInstance().removeActivity(this);
        CleanLeakUtils.fixInputMethodManagerLeak(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
