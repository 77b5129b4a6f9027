package com.jaltafen.nightreading.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jaltafen.nightreading.bean.user.DataCenter;
import com.jaltafen.nightreading.bean.user.User;
import com.jaltafen.nightreading.callback.BaseView;
import com.jaltafen.nightreading.mvp.presenter.ListPresenter;
import com.jaltafen.nightreading.mvp.presenter.PagedPresenter;
import com.jaltafen.nightreading_pure6.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Lazy-loading MVP fragment. It counts as visible while its view exists, it is not hidden, its
 * user-visible hint is set (a ViewPager page) and its parent fragment, if any, is visible too.
 * Each change from not visible to visible calls onLazyLoad (once the fragment is resumed), each
 * change back calls onInvisible.
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    public ListPresenter listPresenter;
    public PagedPresenter pagedPresenter;
    public User user;
    public Context context;
    public Activity activity;

    private View footerView;
    private boolean shown;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user is read again on resume and on each show, so a login or logout made elsewhere
        // is picked up.
        user = DataCenter.getInstance().getUser();
        listPresenter = new ListPresenter<>(context, this);
        pagedPresenter = new PagedPresenter<>(context, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        user = DataCenter.getInstance().getUser();
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        // This is cleared without calling onInvisible, so a new view counts as a first show and
        // calls onLazyLoad again.
        shown = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listPresenter != null) listPresenter.detachView();
        if (pagedPresenter != null) pagedPresenter.detachView();
    }

    private boolean isShownToUser() {
        if (!isAdded() || getView() == null || isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        // A BaseFragment parent is judged by its shown flag rather than isVisible, so its children
        // wait until the parent's own onLazyLoad has run.
        if (parent instanceof BaseFragment) {
            return ((BaseFragment) parent).shown;
        }
        // Other parents count by isVisible. With no parent, only this fragment's own state
        // matters.
        return parent == null || parent.isVisible();
    }

    private void updateVisibility() {
        boolean now = isShownToUser();
        // The first show waits for onResume, so the view and the host are ready.
        if (now == shown || (now && !isResumed())) {
            return;
        }
        // shown is set before the callbacks, so an updateVisibility reached from inside onLazyLoad
        // or onInvisible returns early.
        shown = now;
        if (now) {
            // Read again so that the page loads for the current user.
            user = DataCenter.getInstance().getUser();
            initImmersionBar();
            onLazyLoad();
        } else {
            onInvisible();
        }
        // Child pages follow their parent.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            // Only BaseFragment children are updated; other child fragments keep their own
            // handling.
            if (child instanceof BaseFragment) {
                ((BaseFragment) child).updateVisibility();
            }
        }
    }

    /**
     * Called the first time the fragment is visible to the user, and again each time it becomes
     * visible after onInvisible.
     */
    protected void onLazyLoad() {
    }

    protected void onInvisible() {
    }

    /**
     * Status bar setup; called whenever the fragment becomes visible.
     */
    public void initImmersionBar() {
    }

    protected void getEveryDayBook() {
    }

    /**
     * Stops the refresh animation, removes the "no more data" footer, and shows the empty view
     * when the list is null or empty.
     */
    protected void handleRefreshResult(BaseQuickAdapter adapter, RefreshLayout refreshLayout, List list) {
        refreshLayout.finishRefresh();
        // Removing the footer first lets a refresh after the end drop the old footer.
        // getFooterView always hands back the same instance.
        adapter.removeFooterView(getFooterView());
        if (list == null || list.size() == 0) {
            // A new empty view is inflated each time a refresh returns nothing.
            adapter.setEmptyView(View.inflate(context, R.layout.empty_view, null));
        }
    }

    /**
     * An empty page means the end was reached: the footer is shown and loading more is disabled.
     */
    protected void handleLoadMoreResult(BaseQuickAdapter adapter, RefreshLayout refreshLayout, List list) {
        if (list == null || list.size() == 0) {
            adapter.addFooterView(getFooterView());
            // No delay, success, and no more data: further load-more is stopped.
            refreshLayout.finishLoadMore(0, true, true);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private View getFooterView() {
        // The footer is inflated once and cached, so removeFooterView finds the same instance that
        // addFooterView added.
        if (footerView == null) {
            footerView = View.inflate(context, R.layout.item_no_more_data_footer, null);
        }
        return footerView;
    }
}
