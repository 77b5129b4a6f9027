/*
 * Checks two things in DataCenter. With no one signed in, it returns a guest user that is not null
 * and not logged in. A user stored with ReadTimesHelper.saveUser is restored when the
 * application's onCreate runs again.
 */
package com.jaltafen.nightreading.bean.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.jaltafen.nightreading.util.ReadTimesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCenterTest {

    @Test
    public void signedInUserSurvivesARestartAndAGuestIsNeverNull() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(DataCenter.getInstance().isLogined());
        assertFalse(DataCenter.getInstance().getUser().isLogin());

        // What the sign-in screen does with the server's answer.
        User user = new Gson().fromJson("{\"id\":7,\"login_name\":\"13800000007\",\"nick_name\":\"书友0007\"}", User.class);
        DataCenter.getInstance().setUser(user);
        ReadTimesHelper.saveUser(app, user);

        // Clearing the in-memory user stands for a restart, so onCreate must rebuild the signed-in
        // state from what saveUser stored.
        DataCenter.getInstance().setUser(null);
        assertFalse(DataCenter.getInstance().isLogined());
        app.onCreate();
        assertTrue(DataCenter.getInstance().isLogined());
        assertEquals(7, DataCenter.getInstance().getUser().getId());
        assertEquals("书友0007", DataCenter.getInstance().getUser().getNick_name());
    }
}
