/*
 * Builds the "mine" tab from its layout: each row opens one screen, and most rows first pass
 * through NavigationHelper.requireLogin. The header is drawn by showUser from DataCenter's current
 * user. It is redrawn when the view is created, on each resume, and on the login and logout events
 * it receives through RxBus while its view exists.
 */
package com.jaltafen.nightreading.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltafen.nightreading.bean.user.DataCenter;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading.view.activity.DownloadActivity;
import com.jaltafen.nightreading.view.activity.FavoriteActivity;
import com.jaltafen.nightreading.view.activity.FeedBackActivity;
import com.jaltafen.nightreading.view.activity.HistoryActivity;
import com.jaltafen.nightreading.view.activity.MessageActivity;
import com.jaltafen.nightreading.view.activity.TuiGuangActivity;
import com.jaltafen.nightreading.view.activity.set.SettingActivity;
import com.jaltafen.nightreading_pure6.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * The "mine" tab. Its header shows the signed-in user's nickname and head image, or for a guest
 * a sign-in prompt that opens the login screen.
 */
public class MineFragment extends BaseFragment {
    private View viewStatus;
    private ImageView ivHead;
    private TextView tvName;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        viewStatus = view.findViewById(R.id.view_status);
        ivHead = view.findViewById(R.id.iv_mine_head);
        tvName = view.findViewById(R.id.tv_mine_name);
        // The header tap only calls requireLogin; its boolean result is not used here.
        view.findViewById(R.id.ll_mine_head).setOnClickListener(v -> NavigationHelper.requireLogin(getActivity()));
        // These rows pass true, so a tap opens the screen only when requireLogin returns true.
        openOnClick(view, R.id.tv_mine_history, HistoryActivity.class, true);
        openOnClick(view, R.id.tv_mine_favorite, FavoriteActivity.class, true);
        openOnClick(view, R.id.tv_mine_download, DownloadActivity.class, true);
        openOnClick(view, R.id.tv_mine_message, MessageActivity.class, true);
        openOnClick(view, R.id.tv_mine_feedback, FeedBackActivity.class, true);
        openOnClick(view, R.id.tv_mine_tuiguang, TuiGuangActivity.class, true);
        // Settings passes false and opens even for a guest.
        openOnClick(view, R.id.tv_mine_setting, SettingActivity.class, false);
        // Registration comes after the views are found, because both event handlers call showUser,
        // which writes to ivHead and tvName.
        RxBus.get().register(this);
        showUser();
        return view;
    }

    /** A row opens its screen; the user's own lists need a signed-in user first. */
    private void openOnClick(View view, int rowId, Class<?> screen, boolean needsUser) {
        view.findViewById(rowId).setOnClickListener(v -> {
            // With needsUser false the || short-circuits, so requireLogin is not called at all.
            if (!needsUser || NavigationHelper.requireLogin(getActivity())) {
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on each resume lets the header follow a sign-in or sign-out made while
        // another screen was in front.
        showUser();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so events stop once the views they update are
        // gone.
        RxBus.get().unregister(this);
    }

    /**
     * BaseFragment calls this each time the tab becomes visible; titleBar sizes viewStatus to the
     * status bar, and dark font is chosen for a light header.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(viewStatus);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Subscribe(tags = {@Tag("EVENT_TYPE_USER_LOGINED")})
    public void logined(String userId) {
        showUser();
    }

    @Subscribe(tags = {@Tag("EVENT_TYPE_LOGOUT")})
    public void logout(String userId) {
        showUser();
    }

    private void showUser() {
        // The shared user field is refreshed too, not only the header views.
        user = DataCenter.getInstance().getUser();
        if (user.isLogin()) {
            ivHead.setVisibility(View.VISIBLE);
            tvName.setText(user.getNick_name());
        } else {
            ivHead.setVisibility(View.GONE);
            tvName.setText("登录/注册");
        }
    }
}
