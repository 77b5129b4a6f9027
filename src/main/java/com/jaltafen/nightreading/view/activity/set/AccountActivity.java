/*
 * Account security screen: it shows the current user's phone number, read from DataCenter, and its
 * two rows open PhoneUpdateActivity or PwdUpdateActivity. initData does the read and is also
 * called from onResume, so it runs on load and again on every return to the screen.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltafen.nightreading.bean.user.DataCenter;
import com.jaltafen.nightreading.bean.user.User;
import com.jaltafen.nightreading.view.activity.Base2Activity;
import com.jaltafen.nightreading.view.view.HeaderView;
import com.jaltafen.nightreading_pure6.R;

/**
 * @描述 账号安全界面
 */
public class AccountActivity extends Base2Activity {
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.head_view)
    HeaderView headView;
    @BindView(R.id.rl_clear)
    RelativeLayout rlClear;
    @BindView(R.id.rl_guanyu)
    RelativeLayout rlGuanyu;
    @BindView(R.id.tv_phone_no)
    TextView tvPhoneNo;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_account);
    }

    @Override
    protected void initData() {
        // There is no null check here, so DataCenter must already hold a user when this runs.
        User user = DataCenter.getInstance().getUser();
        tvPhoneNo.setText(user.getPhone());
    }

    @Override
    protected void initViews() {
        showTitle("帐号安全");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the new number after PhoneUpdateActivity changed it.
        initData();
    }

    @OnClick({R.id.rl_clear, R.id.rl_guanyu})
    public void onViewClicked(View view) {
        // rl_clear leads to PhoneUpdateActivity and rl_guanyu leads to PwdUpdateActivity; any
        // other id falls through with no action.
        switch (view.getId()) {
            case R.id.rl_clear:
                startActivity(new Intent(AccountActivity.this, PhoneUpdateActivity.class));
                break;
            case R.id.rl_guanyu:
                startActivity(new Intent(AccountActivity.this, PwdUpdateActivity.class));
                break;
        }
    }
}
