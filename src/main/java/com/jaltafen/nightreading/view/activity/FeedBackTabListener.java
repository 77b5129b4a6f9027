package com.jaltafen.nightreading.view.activity;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab selection callbacks are accepted but do nothing.
 */
class FeedBackTabListener implements TabLayout.c_2 {
    final FeedBackActivity activity;

    FeedBackTabListener(FeedBackActivity activity2) {
        this.activity = activity2;
    }

    public void a(TabLayout.f_2 tab) {
    }

    public void c(TabLayout.f_2 tab) {
    }

    public void b(TabLayout.f_2 tab) {
    }
}
