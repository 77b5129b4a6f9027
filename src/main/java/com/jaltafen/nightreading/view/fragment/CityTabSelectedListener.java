package com.jaltafen.nightreading.view.fragment;

import com.google.android.material.tabs.TabLayout;

/**
 * The store's tabs. setupWithViewPager already moves the pager to the chosen tab, so nothing more
 * is done here.
 */
class CityTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final CityFragment fragment;

    CityTabSelectedListener(CityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Tapping the current tab again does nothing; the page is neither scrolled nor reloaded.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
