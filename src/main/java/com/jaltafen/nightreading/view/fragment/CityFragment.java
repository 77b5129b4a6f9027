/*
 * Hosts a swipeable set of book-list pages with a matching tab strip and a search button, built
 * each time the view is created. setupViewPager makes three or four JXFragment pages, and
 * setupTabs picks three or four titles from the same configuration check, so pages and tabs line
 * up. The fragment registers with RxBus while the pager is built and unregisters in onDestroyView.
 * In between, a city status event switches the top bar's background.
 */
package com.jaltafen.nightreading.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading.view.fragment.city.JXFragment;
import com.jaltafen.nightreading_pure6.R;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;

public class CityFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    private Unbinder unbinder;

    public static CityFragment newInstance() {
        return new CityFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_city, container, false);
        unbinder = ButterKnife.bind(this, root);
        setupViewPager();
        loadData();

        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置状态栏高度
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(viewStatus);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    private void setupViewPager() {
        // Registers for bus events here and unregisters in onDestroyView(); the two calls have to
        // stay paired.
        RxBus.get().register(this);
        FragmentManager fm = getChildFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        // Pages are created with arguments 1 to 3, plus 4 below when the config allows it; each
        // page's place in this list is its pager position.
        fragments.add(JXFragment.newInstance(1));
        fragments.add(JXFragment.newInstance(2));
        fragments.add(JXFragment.newInstance(3));

        // 看配置
        boolean supportSex = NavigationHelper.isSexyConfigEnabled();
        if(supportSex) {
            fragments.add(JXFragment.newInstance(4));
        }

        final CityPagerAdapter pagerAdapter = new CityPagerAdapter(fm, fragments);
        // Page changes are drawn with DefaultTransformer; false keeps the normal drawing order of
        // pages.
        mViewPager.setPageTransformer(false, new DefaultTransformer());
        mViewPager.setAdapter(pagerAdapter);
        // Shows the first page without animation before the tabs are attached.
        selectPage(0);
        // A limit of 3 keeps every other page of a three- or four-page set loaded from any
        // position; for example, from page 0 pages 1, 2 and 3 stay alive, so their views are not
        // rebuilt when tabs change.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(this);

        setupTabs();
        setupSearchClick();
    }

    private void setupTabs() {
        // setupWithViewPager builds one tab per adapter page, but this adapter gives no page
        // titles, so those tabs are removed and replaced by the titled tabs below.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.removeAllTabs();
        // 看配置
        boolean supportSex = NavigationHelper.isSexyConfigEnabled();
        String[] titles;
        // The title array has to match the fragment list in length: 4 titles when the config check
        // adds the fourth page, otherwise 3.
        if (supportSex) {
            titles = new String[]{"精选", "男频", "女频", "肉文"};
        } else {
            titles = new String[]{"精选", "男频", "女频"};
        }

        for (String title : titles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(title);
            tabLayout.addTab(tab);
        }
        tabLayout.addOnTabSelectedListener(new CityTabSelectedListener(this));
    }

    private void setupSearchClick() {
        ivSearch.setOnClickListener(new CitySearchClickListener(this));
    }

    private void loadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        RxBus.get().unregister(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onLazyLoad() {

    }

    /**
     * Serves pages from its own copy of the list, so later changes to the caller's list do not
     * alter the pages; getItem expects a position below getCount.
     */
    class CityPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        List<Fragment> fragments = new ArrayList<>();


        public CityPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments.clear();
            this.fragments.addAll(fragments);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    /**
     * Only the exact string "white" gives a white top bar; any other value, null included, makes
     * it transparent.
     */
    @Subscribe(tags = {@Tag("EVENT_TYPE_CITY_STATUS_CHANGE")})
    public void cityStatusChange(String type) {
        if ("white".equals(type)) {
            llTop.setBackgroundResource(R.color.white);
        } else {
            llTop.setBackgroundResource(R.color.transparent);
        }
    }

    /**
     * Indexes 0 to 2 switch page without animation; any other index, including 3 for the fourth
     * page, leaves the current page as it is.
     */
    public void selectPage(int tabIndex) {
        switch (tabIndex) {
            case 0:
                mViewPager.setCurrentItem(0, false);
                break;
            case 1:
                mViewPager.setCurrentItem(1, false);
                break;
            case 2:
                mViewPager.setCurrentItem(2, false);
                break;
        }
    }


}
