/*
 * Tests the message screen's two pager pages, messages on page 0 and notices on page 1, using
 * FeedBackActivityTest's view helpers. open() builds a fresh MessageActivity, switches to the tab
 * and waits for its first row, so each call loads the list anew. The message test checks a row's
 * state before and after its detail is opened.
 */
package com.jaltafen.nightreading.view.activity;

import static com.jaltafen.nightreading.view.activity.FeedBackActivityTest.fromMine;
import static com.jaltafen.nightreading.view.activity.FeedBackActivityTest.page;
import static com.jaltafen.nightreading.view.activity.FeedBackActivityTest.row;
import static com.jaltafen.nightreading.view.activity.FeedBackActivityTest.start;
import static com.jaltafen.nightreading.view.activity.FeedBackActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.material.tabs.TabLayout;
import com.jaltafen.nightreading.AppTest;
import com.jaltafen.nightreading_pure6.R;

import org.junit.Test;

public class MessageActivityTest extends AppTest {
    private static MessageActivity open(int tab) {
        MessageActivity activity = start(MessageActivity.class, null);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(tab).view.performClick();
        // Waiting on row 0 relies on the signed-in user already having at least one entry on that
        // page.
        waitUntil(() -> row(page(activity, tab), 0) != null);
        return activity;
    }

    @Test
    public void aMessageOpensAndShowsAsReadWhenTheListIsOpenedAgain() throws Exception {
        signIn("13800001211", "pw1234");
        // Only checks that the row on the main screen leads here; the returned intent is not used.
        fromMine(R.id.tv_mine_message, MessageActivity.class);
        MessageActivity activity = open(0);
        assertEquals("未读", text(row(page(activity, 0), 0).findViewById(R.id.tv_state)));
        row(page(activity, 0), 0).performClick();
        MessageDetailActivity detail = start(MessageDetailActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("欢迎加入", text(detail.findViewById(R.id.tv_title)));
        assertEquals("注册成功，每天可免费阅读20次，快去书城看看吧。", text(detail.findViewById(R.id.tv_content)));

        Thread.sleep(300);
        // A second MessageActivity is built after a 300 ms pause, so the state comes from a new
        // load.
        assertEquals("已读", text(row(page(open(0), 0), 0).findViewById(R.id.tv_state)));
    }

    @Test
    public void aNoticeOpens() {
        signIn("13800001212", "pw1234");
        MessageActivity activity = open(1);
        row(page(activity, 1), 0).performClick();
        NoticeDetailActivity detail = start(NoticeDetailActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("新书上架", text(detail.findViewById(R.id.tv_title)));
        assertEquals("《星河信笺》每日更新，欢迎追读。", text(detail.findViewById(R.id.tv_content)));
    }
}
