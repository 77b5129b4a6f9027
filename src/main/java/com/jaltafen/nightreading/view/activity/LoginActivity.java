/*
 * Signs the user in with an account and password. A background thread started in initData supplies
 * deviceId. The login button sends account, password and deviceId to listPresenter. A successful
 * reply arrives in onDictLoaded as a User, which is stored in DataCenter and persisted. A bus
 * event then announces the login, and the screen closes. Other taps close the screen, move to the
 * recovery or sign-up screens, open the bundled agreement page, or toggle password visibility.
 */
package com.jaltafen.nightreading.view.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltafen.nightreading.bean.user.DataCenter;
import com.jaltafen.nightreading.bean.user.User;
import com.jaltafen.nightreading.callback.OnDictCallback;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading.util.ReadTimesHelper;
import com.jaltafen.nightreading_pure6.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.zy.core.utils.ToastUtil;

    /**
     * Login screen activity; it handles only the User reply to its login request.
     */
    public class LoginActivity extends BaseActivity implements OnDictCallback {

        @BindView(R.id.view_status)
        View viewStatus;
        @BindView(R.id.iv_close)
        ImageView ivClose;
        @BindView(R.id.iv_head)
        ImageView ivHead;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.et_account)
        EditText etAccount;
        @BindView(R.id.ll_account_value)
        LinearLayout llAccountValue;
        @BindView(R.id.ll_account)
        LinearLayout llAccount;
        @BindView(R.id.view_line_1)
        View viewLine1;
        @BindView(R.id.et_pwd)
        EditText etPwd;
        @BindView(R.id.iv_eye)
        ImageView ivEye;
        @BindView(R.id.rl_pwd_value)
        RelativeLayout rlPwdValue;
        @BindView(R.id.ll_pwd)
        LinearLayout llPwd;
        @BindView(R.id.view_line_2)
        View viewLine2;
        @BindView(R.id.btn_login)
        Button btnLogin;
        @BindView(R.id.rl_forget_register)
        RelativeLayout rlForgetRegister;
        @BindView(R.id.tv_protocol)
        TextView tvProtocol;
        @BindView(R.id.tv_register)
        TextView tvRegister;
        @BindView(R.id.tv_forget)
        TextView tvForget;
        /**
         * Set outside this class; login sends whatever value it holds when the button is tapped.
         */
        String deviceId;

        private void login() {
            String username = etAccount.getText().toString();
            String pwd = etPwd.getText().toString();
            // An empty account or password stops here with a toast, and the presenter is not
            // called.
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(pwd)) {
                ToastUtil.showToastShort(this, "输入框不能为空");
                return;
            }
            listPresenter.login(username, pwd, deviceId);
        }

        private void togglePasswordVisibility() {
            // The eye icon's selected state records the current mode: selected means the password
            // shows as plain text.
            if (ivEye.isSelected()) {
                ivEye.setSelected(false);
                //明文显示与暗文显示切换
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                ivEye.setSelected(true);
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
        }

        @Override
        protected void initViews() {
        }

        @Override
        protected void initLayout() {
            setContentView(R.layout.activity_login);
        }

        @Override
        protected void initData() {
            readDeviceId();
        }

        @Override
        protected void setupImmersionBar() {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            // viewStatus serves as the title bar for ImmersionBar, which lets the layout account
            // for the status bar.
            immersionBar.titleBar(viewStatus);
            immersionBar.init();
        }

        public void readDeviceId() {
            // The thread receives this activity, so it can report the device id back.
            DeviceIdThread deviceIdTask = new DeviceIdThread(this);
            deviceIdTask.start();
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        @OnClick({R.id.iv_eye, R.id.tv_forget, R.id.tv_register, R.id.btn_login, R.id.tv_protocol, R.id.iv_close, R.id.tv_area, R.id.iv_area})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.iv_close:
                    finish();
                    break;
                case R.id.tv_forget:
                    // 跳到找回密码
                    startActivity(new Intent(this, ForgetActivity.class));
                    finish();
                    break;
                case R.id.tv_register:
                    // 跳到注册
                    startActivity(new Intent(this, RegisterActivity.class));
                    finish();
                    break;
                case R.id.btn_login:
                    login();
                    break;
                case R.id.tv_protocol:
                    // 查看协议
                    NavigationHelper.openWebView(this, true, "用户协议", false, "file:///android_asset/html/register_protocol.html");
                    break;
                case R.id.iv_eye:
                    togglePasswordVisibility();
                    break;
                // tv_area and iv_area are registered for clicks but fall through here and do
                // nothing.
                default:
                    break;
            }
        }

        @Override
        public void onDictLoaded(Object obj) {
            if (obj instanceof User) {
                // 登录成功
                User usr = (User) obj;
                DataCenter.getInstance().setUser(usr);
                ReadTimesHelper.saveUser(this, usr);
                // The first argument is the RxBus tag; subscribers to that tag receive the string
                // "login".
                RxBus.get().post("EVENT_TYPE_USER_LOGINED", "login");
                finish();
            }
        }
    }
