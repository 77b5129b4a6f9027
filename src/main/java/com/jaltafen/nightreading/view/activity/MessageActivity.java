/*
 * Builds a two-page pager with tabs. Both fragments are created once in initViews and returned by
 * position from a FragmentPagerAdapter. The TabLayout takes its labels from getPageTitle through
 * setupWithViewPager. initData has nothing to do.
 */
package com.jaltafen.nightreading.view.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaltafen.nightreading.view.fragment.MsgFragment;
import com.jaltafen.nightreading.view.fragment.NoticeFragment;
import com.jaltafen.nightreading_pure6.R;

/**
 * 消息中心: two tabs, the user's messages (MsgFragment) and the notices (NoticeFragment).
 */
public class MessageActivity extends Base2Activity {
    /**
     * In the same order as pages: 0 is the messages page, 1 the notices page.
     */
    private static final String[] TITLES = {"消息", "公告"};

    @Override
    protected void initLayout() {
        // The same title, tab and pager views as the feedback screen.
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    protected void initViews() {
        showTitle("消息中心");
        // Created up front; getItem hands back these same instances rather than new ones, and
        // getCount reports their number, 2.
        final Fragment[] pages = {MsgFragment.newInstance(), NoticeFragment.newInstance()};
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // The tabs are built from the adapter's page titles, so the adapter must be set before
        // this call.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
    }
}
