/*
 * Pages through MarkFragment instances in a ViewPager linked to a TabLayout: three channels
 * normally, and four when NavigationHelper.isSexyConfigEnabled is true. The titles array sets both
 * the page count and the tab labels. Page position p creates MarkFragment.newInstance(p + 1), so
 * channels are numbered from 1.
 */
package com.jaltafen.nightreading.view.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading.view.fragment.read.MarkFragment;
import com.jaltafen.nightreading_pure6.R;

/**
 * The book types of the store, one MarkFragment page per channel; it opens on the channel given
 * as the CATEGORY extra (1 to 4).
 */
public class TypeActivity extends Base2Activity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_type);
    }

    @Override
    protected void initViews() {
        showTitle("分类");
        // The fourth channel follows the same config as the store's fourth tab.
        final String[] titles = NavigationHelper.isSexyConfigEnabled()
                ? new String[]{"精选", "男频", "女频", "肉文"} : new String[]{"精选", "男频", "女频"};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 3 become channels 1 to 4. FragmentPagerAdapter calls this only
                // when it has no fragment yet for that position.
                return MarkFragment.newInstance(position + 1);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tabs are built from getPageTitle, so this call must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        int category = getIntent().getIntExtra("CATEGORY", 1);
        // An out-of-range value, such as 0, or 4 when only three titles exist, leaves the pager on
        // its first page.
        if (category >= 1 && category <= titles.length) {
            // false jumps straight to the page without the swipe animation.
            viewPager.setCurrentItem(category - 1, false);
        }
    }

    @Override
    protected void initData() {
    }
}
