/*
 * Switches BookDetailActivity's top bar as the page scrolls past the cover image. At or below the
 * cover's top edge the status bar turns white and the title bar appears; above it the title hides
 * and the status bar turns transparent. The activity's loaded flag holds the current state, so
 * bars change only when the edge is crossed.
 */
package com.jaltafen.nightreading.view.activity;

import android.graphics.Color;
import android.view.View;

import com.jaltafen.nightreading.view.view.MyScrollView;
import com.gyf.immersionbar.ImmersionBar;

class ScrollStateListener implements MyScrollView.OnScrollChangedListener {
    final BookDetailActivity activity;

    ScrollStateListener(BookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int scrollY, int oldScrollY) {
        // Example: cover top at 400; scrolling 350 to 410 shows the title, 410 to 500 changes
        // nothing, 500 to 300 hides it again.
        if (scrollY >= this.activity.ivBookCover.getTop()) {
            if (!this.activity.loaded) {
                this.activity.loaded = true;
                ImmersionBar bar = ImmersionBar.with(this.activity);
                bar.statusBarColorInt(Color.WHITE);
                bar.init();
                this.activity.rlTitle.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        if (this.activity.loaded) {
            this.activity.loaded = false;
            this.activity.rlTitle.setVisibility(View.GONE);
            ImmersionBar bar = ImmersionBar.with(this.activity);
            bar.statusBarColorInt(Color.TRANSPARENT);
            bar.init();
        }
    }
}
