/*
 * Drives registration end to end under Robolectric. The login screen opens registration, a code is
 * requested for a new phone, and a wrong code and then the right one are each sent through the
 * password screen. The test ends by logging in with the new phone and password. setPassword is the
 * shared step: it fills the code, moves on to the password screen and submits a fixed password.
 * The test reads the real code back from StubServer, so the wrong one can be chosen to differ from
 * it.
 */
package com.jaltafen.nightreading.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jaltafen.nightreading.AppTest;
import com.jaltafen.nightreading.view.activity.set.SetPwdActivity;
import com.jaltafen.nightreading_pure6.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class RegisterActivityTest extends AppTest {

    /** Next with this code, then the password: the SetPwdActivity that sent the registration. */
    private static SetPwdActivity setPassword(RegisterActivity register, String code) {
        ((TextView) register.findViewById(R.id.et_code)).setText(code);
        register.findViewById(R.id.btn_next).performClick();
        // Runs the looper once so the click's work settles before the started activity is read.
        waitUntil(() -> true);
        Intent next = shadowOf(register).getNextStartedActivityForResult().intent;
        // The password screen is built from the intent the registration screen started for a
        // result, so it gets whatever extras that intent carries.
        SetPwdActivity setPwd = Robolectric.buildActivity(SetPwdActivity.class, next).setup().get();
        ((TextView) setPwd.findViewById(R.id.et_pwd)).setText("123456");
        setPwd.findViewById(R.id.btn_sure).performClick();
        return setPwd;
    }

    @Test
    public void aNewPhoneRegistersWithTheSmsCode() {
        String phone = "13900001101";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        Intent start = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, start).setup().get();
        ((TextView) register.findViewById(R.id.et_account)).setText(phone);
        waitUntil(() -> true);
        register.findViewById(R.id.tv_code).performClick();
        waitUntil(() -> "验证码已经发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.findViewById(R.id.tv_code).isEnabled());

        String code = StubServer.lastSmsCode(phone);
        // Picks a wrong code that never equals the sent one: 000000, or 111111 when 000000 is the
        // sent code.
        SetPwdActivity wrong = setPassword(register, code.equals("000000") ? "111111" : "000000");
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wrong.isFinishing());

        SetPwdActivity right = setPassword(register, code);
        waitUntil(right::isFinishing);
        // Robolectric does not hand results between these activities by itself. The password
        // screen's result is delivered to the registration screen here, which brings up the alert
        // dialog awaited next.
        shadowOf(register).receiveResult(right.getIntent(), shadowOf(right).getResultCode(), shadowOf(right).getResultIntent());
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(register::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // Logging in with the new phone and its password shows the account now exists.
        waitUntil(LoginActivityTest.logIn(phone, "123456")::isFinishing);
    }
}
