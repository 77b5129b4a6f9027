/*
 * Settings screen. The four profile labels are read from DataCenter's current user each time the
 * screen resumes, and again whenever RxBus posts under one of the four field tags. Tapping a
 * profile row opens ModifyActivity with that field's key, but only after requireLogin allows it.
 * Registration with RxBus starts in initViews and ends in onDestroy, so posts reach this screen
 * only while it exists.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.jaltafen.nightreading.bean.user.DataCenter;
import com.jaltafen.nightreading.bean.user.User;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading.view.activity.Base2Activity;
import com.jaltafen.nightreading_pure6.R;
import com.zy.core.utils.PackageInfoUtil;

/**
 * @描述 设置: account security, the four profile fields, cache, about, update check and logout.
 * The account rows ask a guest to log in first.
 */
public class SettingActivity extends Base2Activity {
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initViews() {
        showTitle("设置");
        tvVersion.setText("V" + PackageInfoUtil.getVersionName(this));
        // Pairs with the unregister in onDestroy; the @Subscribe method receives posts only while
        // registered.
        RxBus.get().register(this);
    }

    @Override
    protected void initData() {
    }

    /** Also shows a login started from here. */
    @Override
    protected void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /** ModifyActivity posts the new value under the field's name once the server took it. */
    @Subscribe(tags = {@Tag("nick_name"), @Tag("real_name"), @Tag("email"), @Tag("qq")})
    public void onUserChanged(String value) {
        // The posted value itself is not used. All four labels are rebuilt from DataCenter's
        // current user.
        showUser();
    }

    private void showUser() {
        User user = DataCenter.getInstance().getUser();
        show(tvNickName, user.getNick_name());
        show(tvRealName, user.getReal_name());
        show(tvEmail, user.getEmail());
        show(tvQq, user.getQq());
        // The logout button is visible only when user.isLogin() is true.
        tvLogout.setVisibility(user.isLogin() ? View.VISIBLE : View.GONE);
    }

    private void show(TextView view, String value) {
        // There are three cases. A guest sees an empty label. A logged-in user with a null or
        // empty value sees 未设置. Any other value is shown as is. For example, a logged-in user
        // whose qq is "" sees 未设置.
        view.setText(!DataCenter.getInstance().isLogined() ? "" : TextUtils.isEmpty(value) ? "未设置" : value);
    }

    @OnClick({R.id.rl_account, R.id.rl_nick_name, R.id.rl_real_name, R.id.rl_email, R.id.rl_qq,
            R.id.rl_cache, R.id.rl_about, R.id.rl_update, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_account:
                // AccountActivity opens only when requireLogin returns true.
                if (NavigationHelper.requireLogin(this)) {
                    startActivity(new Intent(this, AccountActivity.class));
                }
                break;
            case R.id.rl_nick_name:
                openModify("修改昵称", "nick_name");
                break;
            case R.id.rl_real_name:
                openModify("修改姓名", "real_name");
                break;
            case R.id.rl_email:
                openModify("修改邮箱", "email");
                break;
            case R.id.rl_qq:
                openModify("修改QQ", "qq");
                break;
            case R.id.rl_cache:
                startActivity(new Intent(this, CacheActivity.class));
                break;
            case R.id.rl_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.rl_update:
                NavigationHelper.checkForUpdate(this, true);
                break;
            case R.id.tv_logout:
                // finish follows logout, so the screen showing the old account's fields closes.
                NavigationHelper.logout(this);
                finish();
                break;
        }
    }

    private void openModify(String headName, String typeFrom) {
        if (NavigationHelper.requireLogin(this)) {
            Intent intent = new Intent(this, ModifyActivity.class);
            intent.putExtra("HEAD_NAME", headName);
            intent.putExtra("TYPE_FROM", typeFrom);
            startActivity(intent);
        }
    }
}
