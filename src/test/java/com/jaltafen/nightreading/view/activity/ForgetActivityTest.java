/*
 * Walks through a password reset that starts on the login screen: request a code, enter it with a
 * new password and confirm the dialog. Two logins then prove that the old password fails and the
 * new one works. The stub server's last SMS code for the phone is read both to detect that a new
 * code was sent and to fill it in.
 */
package com.jaltafen.nightreading.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jaltafen.nightreading.AppTest;
import com.jaltafen.nightreading_pure6.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class ForgetActivityTest extends AppTest {

    @Test
    public void theFormResetsThePassword() {
        String phone = "13900001201";
        signIn(phone, "123456");
        // This is the code on record after signIn; a change to it shows that the reset screen
        // asked for a fresh one.
        String registerCode = StubServer.lastSmsCode(phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget).performClick();
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((TextView) forget.findViewById(R.id.et_account)).setText(phone);
        waitUntil(() -> true);
        forget.findViewById(R.id.tv_code).performClick();
        waitUntil(() -> !registerCode.equals(StubServer.lastSmsCode(phone)));
        // The code button stays disabled after a send.
        assertFalse(forget.findViewById(R.id.tv_code).isEnabled());
        ((TextView) forget.findViewById(R.id.et_code)).setText(StubServer.lastSmsCode(phone));
        ((TextView) forget.findViewById(R.id.et_pwd)).setText("654321");
        forget.findViewById(R.id.btn_next).performClick();
        // The reset reports through an AlertDialog, and its positive button closes the screen.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(forget::isFinishing);

        LoginActivity old = LoginActivityTest.logIn(phone, "123456");
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        // Only a successful login finishes the screen.
        waitUntil(LoginActivityTest.logIn(phone, "654321")::isFinishing);
    }
}
