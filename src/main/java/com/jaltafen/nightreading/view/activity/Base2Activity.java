/*
 * Extends BaseActivity for screens whose layout holds a status-bar spacer view and a HeaderView,
 * both bound through Base2Activity_ViewBinding. It gives these screens title helpers and an
 * immersive status bar coloured tab_bg with dark icons, drawn into the spacer.
 */
package com.jaltafen.nightreading.view.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.jaltafen.nightreading.view.view.HeaderView;
import com.jaltafen.nightreading_pure6.R;
import com.gyf.immersionbar.ImmersionBar;

public abstract class Base2Activity extends BaseActivity {
    @BindView(R.id.view_status)
    View viewStatus;

    @BindView(R.id.head_view)
    HeaderView headView;

    protected void showTitle(String title) {
        headView.setTitle(title, true);
    }

    protected void showTitleWithSubtitle(String title, String complete) {
        // When complete is empty only the title is shown.
        if (!TextUtils.isEmpty(complete)){
            headView.setTitle(title,true,true,complete);
        } else {
            showTitle(title);
        }
    }

    @Override
    protected void setupImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.tab_bg)
                .statusBarView(viewStatus)
                .statusBarDarkFont(true)
                .init();
    }
}
