/*
 * Password reset screen: the user enters a phone number, requests a code, then submits the code
 * and a new password through the inherited listPresenter. A 60-second countdown on the code button
 * starts on each code request and is cancelled when the activity is destroyed. Clicks from all
 * bound views arrive in onViewClicked, which routes them by view id.
 */
package com.jaltafen.nightreading.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltafen.nightreading.bean.CodeCDTimer;
import com.jaltafen.nightreading.callback.SimpleResultCallback;
import com.jaltafen.nightreading_pure6.R;
import com.zy.core.utils.ToastUtil;

/**
 * A password reset form. onPasswordReset shows the success dialog; onCodeSent does nothing here.
 */
public class ForgetActivity extends Base2Activity implements SimpleResultCallback {


    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.btn_next)
    Button btnSubmit;

    @BindView(R.id.ll_head_view)
    LinearLayout llHeadView;
    /**
     * Countdown for the code button; null until the first code request, replaced on each new one.
     */
    private CodeCDTimer countDownTimer;


    private void submitReset() {
        String phone = etAccount.getText().toString();
        String pwd = etPwd.getText().toString();
        String code = etCode.getText().toString();
        // Emptiness is checked before length, so a blank form shows only the first message.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(code)) {
            ToastUtil.showToastShort(this, "请填写完整信息");
            return;
        }
        // Lengths below 6 are rejected: abc12 (5 characters) fails, abc123 (6) passes.
        if (pwd.length() < 6) {
            ToastUtil.showToastShort(this, "密码长度必须大于六位");
            return;
        }
        listPresenter.resetPassword(phone, code, pwd);
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_forget);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        showTitle("忘记密码");

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was requested on this screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.tv_code, R.id.tv_area, R.id.iv_eye, R.id.btn_next, R.id.iv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code://发送验证码
                sendVerificationCode();
                break;
            // Both area controls are accepted here with no action.
            case R.id.tv_area:
                break;
            case R.id.iv_eye:
                togglePasswordVisibility();
                break;
            case R.id.btn_next:
                submitReset();
                break;
            case R.id.iv_area:

                break;
        }
    }

    private void sendVerificationCode() {
        String phone = etAccount.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastShort(this, "手机号不能为空");
            return;
        }
        // Only length is checked: 1234567 is rejected and 12345678 accepted.
        if (phone.length() < 8) {
            ToastUtil.showToastShort(this, "手机号格式不正确");
            return;
        }
        // The toast shows right after the request is issued, not after it succeeds.
        listPresenter.sendVerifyCode(phone);
        ToastUtil.showToastShort(this, "验证码已经发送");
        // An earlier countdown is cancelled first so two timers never drive tvCode at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CodeCDTimer(60000, 1000, tvCode);
        countDownTimer.start();
        // Disabled so a code cannot be requested again from this button while the countdown runs.
        tvCode.setEnabled(false);
        tvCode.setClickable(false);
    }

    private void togglePasswordVisibility() {
        // The icon's selected state is the visibility flag: selected means the password shows as
        // plain text.
        boolean selected = ivEye.isSelected();
        if (selected) {
            ivEye.setSelected(false);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            ivEye.setSelected(true);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }

    @Override
    public void onPasswordReset(Object t) {
        // Confirming the dialog closes the screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("找回密码");
        builder.setMessage("恭喜！你新密码已经设置成功");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }

        });
        builder.show();
    }

    @Override
    public void onCodeSent(Object obj) {

    }
}
