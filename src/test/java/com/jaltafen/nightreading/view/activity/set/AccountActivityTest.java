/*
 * Checks a signed-in user's account screens. Changing the password and changing the phone each
 * fail with a wrong SMS code and succeed with the right one. The forms also turn away a phone that
 * is already registered and a password that is too short. code() asks for a new code and waits
 * until StubServer records a different one, and submit() sends a code and waits for a given toast.
 * The start, tap, type, text and confirm helpers come from SettingActivityTest.
 */
package com.jaltafen.nightreading.view.activity.set;

import static com.jaltafen.nightreading.view.activity.set.SettingActivityTest.confirm;
import static com.jaltafen.nightreading.view.activity.set.SettingActivityTest.start;
import static com.jaltafen.nightreading.view.activity.set.SettingActivityTest.tap;
import static com.jaltafen.nightreading.view.activity.set.SettingActivityTest.text;
import static com.jaltafen.nightreading.view.activity.set.SettingActivityTest.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jaltafen.nightreading.AppTest;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading.view.activity.LoginActivity;
import com.jaltafen.nightreading_pure6.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class AccountActivityTest extends AppTest {
    /** Asks for a code and returns it once the SMS stand-in has it. */
    private static String code(Activity activity, String phone) {
        // The earlier code, possibly null, lets the wait below tell a fresh send from an old one.
        String before = StubServer.lastSmsCode(phone);
        tap(activity, R.id.tv_code);
        waitUntil(() -> StubServer.lastSmsCode(phone) != null && !StubServer.lastSmsCode(phone).equals(before));
        return StubServer.lastSmsCode(phone);
    }

    /** Sends the code and waits for the toast it brings. */
    private static void submit(Activity activity, String code, String toast) {
        type(activity, R.id.et_code, code);
        tap(activity, R.id.btn_sure);
        waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String wrong(String code) {
        // Never equals the code, since x = 999999 - x has no integer solution; for example 123456
        // gives 876543.
        return String.valueOf(999999 - Integer.parseInt(code));
    }

    @Test
    public void thePasswordChangesWithTheRightSmsCodeAndNotWithAWrongOne() {
        signIn("13800001311", "pw1234");
        Activity account = start(AccountActivity.class, null);
        // The password screen opens from the rl_guanyu row of the account screen.
        PwdUpdateActivity screen = start(PwdUpdateActivity.class, tap(account, R.id.rl_guanyu));
        assertEquals("13800001311", text(screen.findViewById(R.id.tv_phone)));
        String code = code(screen, "13800001311");
        type(screen, R.id.et_pwd, "newpw123");
        submit(screen, wrong(code), "验证码错误");
        // The right code is typed over the wrong one; this time success comes as a dialog rather
        // than a toast.
        type(screen, R.id.et_code, code);
        tap(screen, R.id.btn_sure);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("密码修改成功", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        confirm();
        waitUntil(screen::isFinishing);

        // Logging out and back in with the new password shows the change reached the server.
        NavigationHelper.logout(screen);
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_account, "13800001311");
        type(login, R.id.et_pwd, "newpw123");
        tap(login, R.id.btn_login);
        waitUntil(login::isFinishing);
    }

    @Test
    public void thePhoneChangesWithTheRightSmsCodeAndNotWithAWrongOne() {
        signIn("13800001312", "pw1234");
        ActivityController<AccountActivity> account = Robolectric.buildActivity(AccountActivity.class).setup();
        assertEquals("13800001312", text(account.get().findViewById(R.id.tv_phone_no)));
        PhoneUpdateActivity screen = start(PhoneUpdateActivity.class, tap(account.get(), R.id.rl_clear));
        type(screen, R.id.et_phone, "13800001313");
        String code = code(screen, "13800001313");
        submit(screen, wrong(code), "验证码错误");
        submit(screen, code, "手机号修改成功");
        waitUntil(screen::isFinishing);
        // Pausing and resuming the account screen makes it show the phone again, now the changed
        // one.
        account.pause().resume();
        assertEquals("13800001313", text(account.get().findViewById(R.id.tv_phone_no)));
    }

    @Test
    public void theFormsRefuseATakenPhoneAndAShortPassword() {
        signIn("13800001314", "pw1234");
        // The second sign-in leaves this user signed in, so the first phone is the one already
        // taken.
        signIn("13800001315", "pw1234");
        PhoneUpdateActivity phone = start(PhoneUpdateActivity.class, null);
        type(phone, R.id.et_phone, "13800001314");
        submit(phone, code(phone, "13800001314"), "该手机号已注册");

        PwdUpdateActivity pwd = start(PwdUpdateActivity.class, null);
        type(pwd, R.id.et_pwd, "12345");
        // A five-character password brings the length toast even though the code typed is only a
        // placeholder.
        submit(pwd, "123456", "密码长度必须大于六位");
    }
}
