/*
 * Phone and SMS-code step of registration: a tap on the code button checks the phone and asks
 * listPresenter to send a code, and onCodeSent starts a 60-second countdown on that button. next
 * checks both fields and starts SetPwdActivity for a result, and a RESULT_OK reply shows the
 * success dialog.
 */
package com.jaltafen.nightreading.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltafen.nightreading.bean.CodeCDTimer;
import com.jaltafen.nightreading.callback.SimpleResultCallback;
import com.jaltafen.nightreading.view.activity.set.SetPwdActivity;
import com.jaltafen.nightreading_pure6.R;
import com.zy.core.utils.ToastUtil;

/**
 * First step of registration: the phone and its SMS code. SetPwdActivity takes the password and
 * registers; when it reports success this screen shows the success dialog, which leads to login.
 */
public class RegisterActivity extends Base2Activity implements SimpleResultCallback {
    /**
     * Request code matched in onActivityResult to tell the SetPwdActivity reply apart.
     */
    private static final int REQUEST_SET_PWD = 1;

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Kept so a resend or onDestroy can cancel it.
     */
    private CodeCDTimer countDownTimer;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initViews() {
        showTitle("注册");
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                sendVerificationCode();
                break;
            case R.id.btn_next:
                next();
                break;
        }
    }

    private void sendVerificationCode() {
        String phone = etAccount.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastShort(this, "手机号不能为空");
            return;
        }
        // Success arrives in onCodeSent.
        listPresenter.sendVerifyCode(phone);
    }

    /** The code was sent: the button counts down and stays disabled until it ends. */
    @Override
    public void onCodeSent(Object result) {
        ToastUtil.showToastShort(this, "验证码已经发送");
        // Cancels an earlier countdown so two timers never update tvCode at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60000 ms in all, ticking every 1000 ms: 60 ticks.
        countDownTimer = new CodeCDTimer(60000, 1000, tvCode);
        countDownTimer.start();
        tvCode.setEnabled(false);
        tvCode.setClickable(false);
    }

    private void next() {
        String phone = etAccount.getText().toString();
        String code = etCode.getText().toString();
        // Only emptiness is checked here; the code is passed on to SetPwdActivity with the phone.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            ToastUtil.showToastShort(this, "请填写完整信息");
            return;
        }
        Intent intent = new Intent(this, SetPwdActivity.class);
        intent.putExtra("PHONE", phone);
        intent.putExtra("CODE", code);
        startActivityForResult(intent, REQUEST_SET_PWD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled SetPwdActivity, leaves this screen as it was.
        if (requestCode == REQUEST_SET_PWD && resultCode == RESULT_OK) {
            // Not cancelable, so only the button, handled by RegisterDialogListener, closes the
            // dialog.
            new AlertDialog.Builder(this)
                    .setTitle("注册")
                    .setMessage("恭喜！注册成功，请登录")
                    .setCancelable(false)
                    .setPositiveButton("确定", new RegisterDialogListener(this))
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer ticks after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Required by SimpleResultCallback; this screen has nothing to do here.
     */
    @Override
    public void onPasswordReset(Object result) {
    }
}
