package com.jaltafen.nightreading.view.activity.set;

import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltafen.nightreading.bean.user.User;
import com.jaltafen.nightreading.callback.OnDictCallback;
import com.jaltafen.nightreading.view.activity.Base2Activity;
import com.jaltafen.nightreading_pure6.R;
import com.zy.core.utils.ToastUtil;

/**
 * Second step of registration: the password. It registers the phone and SMS code that
 * RegisterActivity passed as extras, and reports success to it as RESULT_OK. A refused request
 * (wrong code, phone taken) leaves the form as it was.
 */
public class SetPwdActivity extends Base2Activity implements OnDictCallback {

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_set_pwd);
    }

    @Override
    protected void initViews() {
        showTitle("设置密码");
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked(View view) {
        // The password is not trimmed, so spaces count toward its length. Six characters pass.
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToastShort(this, "密码不能为空");
            return;
        }
        if (pwd.length() < 6) {
            ToastUtil.showToastShort(this, "密码长度必须大于六位");
            return;
        }
        // The device's ANDROID_ID is sent along with the registration.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing PHONE or CODE extra is passed on as null.
        listPresenter.register(getIntent().getStringExtra("PHONE"), getIntent().getStringExtra("CODE"), pwd, deviceId);
    }

    @Override
    public void onDictLoaded(Object result) {
        if (result instanceof User) {
            // RESULT_OK is set only for a User result, so any other result leaves RegisterActivity
            // without it.
            setResult(RESULT_OK);
            finish();
        }
    }
}
