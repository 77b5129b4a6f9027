/*
 * Tab listener for the reading screen whose selected, unselected and reselected callbacks all have
 * empty bodies, so tab changes do nothing here.
 */
package com.jaltafen.nightreading.view.activity;

import com.google.android.material.tabs.TabLayout;

class ReadBookTabListener implements TabLayout.OnTabSelectedListener {
    final ReadBookBaseActivity activity;

    ReadBookTabListener(ReadBookBaseActivity activity) {
        this.activity = activity;
    }

    public void onTabReselected(TabLayout.Tab tab) {
    }

    public void onTabUnselected(TabLayout.Tab tab) {
    }

    public void onTabSelected(TabLayout.Tab tab) {
    }
}
