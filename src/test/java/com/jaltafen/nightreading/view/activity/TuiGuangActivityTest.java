/*
 * Checks the promotion screen for a signed-in user who has invited one other account. The invite
 * link ends with the user's id, and sharing wraps that link in a chooser. The rules dialog opens
 * and closes, and the share list shows the invitee with a masked phone. The invitee is registered
 * straight through the server API, carrying the inviter's id, before the screen opens.
 */
package com.jaltafen.nightreading.view.activity;

import static com.jaltafen.nightreading.view.activity.FeedBackActivityTest.fromMine;
import static com.jaltafen.nightreading.view.activity.FeedBackActivityTest.start;
import static com.jaltafen.nightreading.view.activity.FeedBackActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.jaltafen.nightreading.AppTest;
import com.jaltafen.nightreading_pure6.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

public class TuiGuangActivityTest extends AppTest {
    @Test
    public void thePromotionPageShowsTheLinkTheRulesAndTheShareRecords() {
        long id = signIn("13800001321", "pw1234").getId();
        post("my/f_my_sendVerifyCode", "phone=13800001322");
        // Registers a second phone with inviterId set, which gives the share list its one record;
        // the code is read back from StubServer after the send request above.
        post("my/f_my_register", "phone=13800001322&password=pw1234&inviterId=" + id + "&code=" + StubServer.lastSmsCode("13800001322"));
        fromMine(R.id.tv_mine_tuiguang, TuiGuangActivity.class);
        TuiGuangActivity promotion = start(TuiGuangActivity.class, null);
        String link = text(promotion.findViewById(R.id.tv_link));
        assertTrue(link, link.endsWith("/register?inviterId=" + id));

        promotion.findViewById(R.id.btn_share).performClick();
        waitUntil(() -> true);
        // The share click starts a chooser; the actual share intent sits in its EXTRA_INTENT
        // extra.
        Intent share = shadowOf(promotion).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));

        promotion.findViewById(R.id.tv_rule).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        rules.findViewById(R.id.tv_rule_close).performClick();
        waitUntil(() -> !rules.isShowing());

        promotion.findViewById(R.id.tv_head_right).performClick();
        // The right-hand header button opens the share list, built here from the intent it
        // started.
        ShareListActivity shares = start(ShareListActivity.class, shadowOf(promotion).getNextStartedActivity());
        waitUntil(() -> shares.findViewById(R.id.tv_phone) != null);
        assertEquals("书友1322", text(shares.findViewById(R.id.tv_name)));
        // The phone shows masked, with the first three and last four digits kept.
        assertEquals("138****1322", text(shares.findViewById(R.id.tv_phone)));
    }
}
