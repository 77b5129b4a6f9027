/*
 * Screen for moving the account to a new phone number. The user types the new number, asks for an
 * SMS code through the shared list presenter, then submits the number and the code. Results come
 * back through onDictLoaded, which closes the screen once it gets a User. The code button is
 * locked for a countdown after each request, and onDestroy cancels the timer so it stops ticking
 * on a destroyed view.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
 * @描述 更换手机号: the SMS code goes to the new phone, and the server takes the change only with
 * that code.
 */
public class PhoneUpdateActivity extends Base2Activity implements OnDictCallback, SimpleResultCallback {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;

    private CodeCDTimer countDownTimer;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_phone_update);
    }

    @Override
    protected void initViews() {
        showTitle("更换手机号");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /** Shows the 60 s wait on the code button, which stays disabled meanwhile. */
    static CodeCDTimer startCountDown(TextView tvCode) {
        // The button is disabled before the timer starts, so another tap cannot request a second
        // code during the countdown. The timer runs 60000 ms with a 1000 ms tick, which is 60
        // updates.
        tvCode.setEnabled(false);
        tvCode.setClickable(false);
        return (CodeCDTimer) new CodeCDTimer(60000, 1000, tvCode).start();
    }

    @OnClick({R.id.tv_code, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Both buttons need the phone number, so it is checked once before the switch. An empty or
        // all-blank entry stops either action.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastShort(this, "手机号不能为空");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_code:
                listPresenter.sendVerifyCode(phone);
                ToastUtil.showToastShort(this, "验证码已经发送");
                // The reference is kept so onDestroy can cancel the countdown.
                countDownTimer = startCountDown(tvCode);
                break;
            case R.id.btn_sure:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToastShort(this, "验证码不能为空");
                    return;
                }
                listPresenter.updatePhone(user.getId(), phone, code);
                break;
        }
    }

    /** The changed user, already stored by the presenter. */
    @Override
    public void onDictLoaded(Object result) {
        // Other result types are ignored, so the screen stays open.
        if (result instanceof User) {
            ToastUtil.showToastShort(this, "手机号修改成功");
            finish();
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
