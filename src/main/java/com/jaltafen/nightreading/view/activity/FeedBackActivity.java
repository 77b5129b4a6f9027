/*
 * Feedback screen with three swipeable pages, common questions, submit feedback and my feedback,
 * linked to a tab strip. initViews builds the fragments and adapter, attaches the pager, then
 * calls initTabs, which needs the adapter already set; an optional WHICH_PAGE intent extra picks
 * the starting page. Each page selection broadcasts a page-change event on RxBus.
 */
package com.jaltafen.nightreading.view.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jaltafen.nightreading.view.fragment.FeedBackFragment;
import com.jaltafen.nightreading.view.fragment.FeedBackRecordFragment;
import com.jaltafen.nightreading.view.fragment.QuestionFragment;
import com.jaltafen.nightreading_pure6.R;
import com.google.android.material.tabs.TabLayout;
import com.hwangjr.rxbus.RxBus;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends Base2Activity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private void initTabs() {
        // Linking fills tabs from the adapter, which supplies no titles, so they are removed and
        // re-added with the text below in page order.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.removeAllTabs();
        String titles[] = {"常见问题", "我要反馈", "我的反馈"};
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(title);
            tabLayout.addTab(tab);
        }

        tabLayout.addOnTabSelectedListener(new FeedBackTabSelectedListener(this));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_feed_back);
    }

    public void setCurrentPage(int currentPage) {
        mViewPager.setCurrentItem(currentPage, true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Defaults to 0, the first page; only values above 0 cause a jump.
        int whichPage = getIntent().getIntExtra("WHICH_PAGE", 0);
        showTitle("问题反馈");
        FragmentManager supportFragmentManager = getSupportFragmentManager();

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(QuestionFragment.newInstance());
        fragments.add(FeedBackFragment.newInstance());
        fragments.add(FeedBackRecordFragment.newInstance());

        FeedBackPagerAdapter adapter = new FeedBackPagerAdapter(supportFragmentManager, fragments);
        mViewPager.setPageTransformer(false, new DefaultTransformer());
        mViewPager.setAdapter(adapter);
        // The limit equals the page count, 3, so every fragment stays alive while swiping between
        // them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.addOnPageChangeListener(this);
        initTabs();
        if (whichPage > 0) {
            // Smooth scroll; ViewPager clamps an index past the last page to the last one.
            setCurrentPage(whichPage);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Fires on every selection, whether from a swipe, a tab tap or setCurrentPage.
        RxBus.get().post("EVENT_TYPE_PAGE_CHANGE", "EVENT_TYPE_PAGE_CHANGE");

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    class FeedBackPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds its own copy of the list, so later changes to the caller's list do not alter the
         * pages.
         */
        List<Fragment> fragments = new ArrayList<>();

        public FeedBackPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments.clear();
            this.fragments.addAll(fragments);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }
}
