/*
 * Screen for changing the logged-in user's password. The phone number on file is shown, and it is
 * also the number that receives the SMS code. Submitting sends the new password and the code
 * through the shared list presenter. A User arriving in onDictLoaded opens a non-cancelable
 * success dialog, whose button PwdUpdateDialogListener handles. The countdown helper is shared
 * with PhoneUpdateActivity, and onDestroy cancels the timer.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltafen.nightreading.bean.CodeCDTimer;
import com.jaltafen.nightreading.bean.user.User;
import com.jaltafen.nightreading.callback.OnDictCallback;
import com.jaltafen.nightreading.callback.SimpleResultCallback;
import com.jaltafen.nightreading.view.activity.Base2Activity;
import com.jaltafen.nightreading_pure6.R;
import com.zy.core.utils.ToastUtil;

/**
 * @描述 修改密码: the SMS code goes to the user's own phone; the server takes the new password
 * only with that code.
 */
public class PwdUpdateActivity extends Base2Activity implements OnDictCallback, SimpleResultCallback {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;

    private CodeCDTimer countDownTimer;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_pwd_update);
    }

    @Override
    protected void initViews() {
        showTitle("修改密码");
    }

    @Override
    protected void initData() {
        // The phone is only displayed, not edited, because the code always goes to the number
        // stored on user.
        tvPhone.setText(user.getPhone());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.tv_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                listPresenter.sendVerifyCode(user.getPhone());
                ToastUtil.showToastShort(this, "验证码已经发送");
                // Uses PhoneUpdateActivity's helper, so both screens lock the code button for the
                // same 60 s.
                countDownTimer = PhoneUpdateActivity.startCountDown(tvCode);
                break;
            case R.id.btn_sure:
                String code = etCode.getText().toString().trim();
                // The password is not trimmed, unlike the code. Spaces count toward its length and
                // are sent as typed.
                String pwd = etPwd.getText().toString();
                if (TextUtils.isEmpty(code) || TextUtils.isEmpty(pwd)) {
                    ToastUtil.showToastShort(this, "请填写完整信息");
                    return;
                }
                // A length of 6 or more passes. For example, "abc12" has length 5 and is refused
                // before any request is made.
                if (pwd.length() < 6) {
                    ToastUtil.showToastShort(this, "密码长度必须大于六位");
                    return;
                }
                listPresenter.updatePassword(user.getId(), pwd, code);
                break;
        }
    }

    @Override
    public void onDictLoaded(Object result) {
        if (result instanceof User) {
            // The dialog is non-cancelable, so the user has to press its button. What happens
            // after that is up to PwdUpdateDialogListener.
            new AlertDialog.Builder(this)
                    .setTitle("修改密码")
                    .setMessage("密码修改成功")
                    .setCancelable(false)
                    .setPositiveButton("确定", new PwdUpdateDialogListener(this))
                    .show();
        }
    }

    /** The code was sent. */
    @Override
    public void onCodeSent(Object result) {
    }

    @Override
    public void onPasswordReset(Object result) {
    }
}
