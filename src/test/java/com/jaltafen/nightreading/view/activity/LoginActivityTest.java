/*
 * Tests the login screen and its neighbours against the stub server. Empty forms are refused, a
 * registered user's sign-in updates the main screen, a wrong password leaves the user signed out,
 * and the protocol link opens a web page. register() creates accounts by posting the code request
 * and the registration directly, so tests start from a known server state without using the
 * register screen. logIn() is also used by ForgetActivityTest and returns at once, leaving each
 * caller to wait for a toast or for the screen to finish.
 */
package com.jaltafen.nightreading.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jaltafen.nightreading.AppTest;
import com.jaltafen.nightreading.bean.user.DataCenter;
import com.jaltafen.nightreading.view.activity.set.SetPwdActivity;
import com.jaltafen.nightreading.view.activity.webview.WebViewActivity;
import com.jaltafen.nightreading_pure6.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class LoginActivityTest extends AppTest {

    /**
     * Posts for a code, then registers with the code the stub server recorded for that phone.
     * Returns the new user's id from the response's data object.
     */
    private static long register(String phone, String password) {
        post("my/f_my_sendVerifyCode", "phone=" + phone);
        return post("my/f_my_register", "phone=" + phone + "&code=" + StubServer.lastSmsCode(phone) + "&password=" + password)
                .getAsJsonObject("data").get("id").getAsLong();
    }

    static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_account)).setText(phone);
        ((TextView) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void emptyFieldsAreRefusedWithTheScreensMessage() {
        // The three arrays are read by the same index, so each screen, its expected toast and the
        // button pressed on it must stay in the same order.
        Class<?>[] screens = {LoginActivity.class, RegisterActivity.class, ForgetActivity.class, SetPwdActivity.class};
        String[] messages = {"输入框不能为空", "请填写完整信息", "请填写完整信息", "密码不能为空"};
        int[] buttons = {R.id.btn_login, R.id.btn_next, R.id.btn_next, R.id.btn_sure};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            screen.findViewById(buttons[i]).performClick();
            waitUntil(() -> true);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            // No screen may start another activity while its fields are empty.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void signingInShowsTheUserOnTheShelfAndMineHeader() {
        // The book is put on the new user's shelf on the server before any screen exists, so it
        // can only appear after login loads the shelf.
        post("bs/f_bs_putOnMyShelf", "userId=" + register("13900001001", "123456") + "&bookId=3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_shelf).performClick();
        waitUntil(() -> "请先登录".equals(text(main, R.id.tv_limit)));
        assertEquals("登录/注册", text(main, R.id.tv_mine_name));

        LoginActivity login = logIn("13900001001", "123456");
        // The login screen finishes first, and then the main screen updates in place without being
        // rebuilt.
        waitUntil(login::isFinishing);
        // The count line and the books come by separate requests.
        waitUntil(() -> "您的书架拥有书籍1/50".equals(text(main, R.id.tv_limit))
                && main.findViewById(R.id.rv_content).findViewById(R.id.tv_name) != null);
        assertEquals("书友1001", text(main, R.id.tv_mine_name));
        assertEquals("城市微光", ((TextView) main.findViewById(R.id.rv_content).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        register("13900001002", "123456");
        LoginActivity login = logIn("13900001002", "654321");
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Both checks are needed: the screen stays open and no session is kept.
        assertFalse(login.isFinishing());
        assertFalse(DataCenter.getInstance().isLogined());
    }

    @Test
    public void theProtocolPageOpensFromTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_protocol).performClick();
        Intent page = shadowOf(login).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("用户协议", text(web, R.id.tv_head_title));
        // The WebView is the first child of the webview_fl container, and its shadow reports the
        // last URL loaded.
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.webview_fl)).getChildAt(0);
        assertEquals("file:///android_asset/html/register_protocol.html", shadowOf(view).getLastLoadedUrl());
    }
}
