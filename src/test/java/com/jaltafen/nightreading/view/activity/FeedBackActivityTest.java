/*
 * Drives the feedback screen through its three pager pages: entries on page 0 that open a detail
 * screen, a form on page 1, and the sent feedback on page 2. Each test signs in its own phone
 * number, builds the screen with Robolectric and acts on views found by id inside the pager's
 * fragments. submit() ties the form to the list by typing, pressing send and waiting until the new
 * text is row 0 of page 2. The helpers row, start, text, fromMine and page are package-visible so
 * MessageActivityTest can reuse them.
 */
package com.jaltafen.nightreading.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaltafen.nightreading.AppTest;
import com.jaltafen.nightreading_pure6.R;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FeedBackActivityTest extends AppTest {
    /**
     * Returns null when the list has fewer than i + 1 laid-out children, because getChildAt
     * returns null out of range; the waits below poll on that.
     */
    static View row(View root, int i) {
        return ((RecyclerView) root.findViewById(R.id.recyclerView)).getChildAt(i);
    }

    /**
     * setup() takes the activity through create, start and resume to a visible state before it is
     * returned.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Opens the main screen at tab index 2, clicks the given row and checks that the next started
     * activity is of the expected class. The intent is returned so a test can start that screen
     * from it.
     */
    static Intent fromMine(int rowId, Class<?> screen) {
        MainActivity main = start(MainActivity.class, null);
        main.selectTab(2);
        waitUntil(() -> true);
        main.findViewById(rowId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so this
     * finds page i only after the pager has created it. Before that, findFragmentByTag returns
     * null and getView throws.
     */
    static View page(Base2Activity activity, int i) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i).getView();
    }

    private static FeedBackActivity open(String phone) {
        signIn(phone, "pw1234");
        return start(FeedBackActivity.class, null);
    }

    /** Sends the text and returns it once it is on top of my feedback. */
    private static View submit(FeedBackActivity activity, String question) {
        ((TextView) page(activity, 1).findViewById(R.id.et_question)).setText(question);
        page(activity, 1).findViewById(R.id.btn_sure).performClick();
        // The wait compares row 0's title with the sent text, so an older entry already at the top
        // does not end it.
        waitUntil(() -> row(page(activity, 2), 0) != null && question.equals(text(row(page(activity, 2), 0).findViewById(R.id.tv_title))));
        return row(page(activity, 2), 0);
    }

    @Test
    public void theFaqListsAndOpensAnEntry() {
        signIn("13800001201", "pw1234");
        FeedBackActivity activity = start(FeedBackActivity.class, fromMine(R.id.tv_mine_feedback, FeedBackActivity.class));
        // Rows 0 to 2 must all be laid out before the first one is clicked.
        waitUntil(() -> row(page(activity, 0), 2) != null);
        row(page(activity, 0), 0).performClick();
        // The click only records the detail intent; the entry is shown by building
        // QuestionDetailActivity from that intent.
        QuestionDetailActivity detail = start(QuestionDetailActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("如何把书加入书架？", text(detail.findViewById(R.id.tv_title)));
        assertTrue(text(detail.findViewById(R.id.tv_content)).startsWith("在书籍详情页点击"));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        FeedBackActivity activity = open("13800001202");
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        page(activity, 1).findViewById(R.id.btn_sure).performClick();
        waitUntil(() -> true);
        assertEquals("输入框不能为空", ShadowToast.getTextOfLatestToast());
        // Staying on item 1 shows that the refused send did not move the pager to the list page.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void textFeedbackReachesTheServerAndShowsUnderMine() {
        View record = submit(open("13800001203"), "书架怎么整理");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已回复", text(record.findViewById(R.id.tv_state)));
        assertTrue(text(record.findViewById(R.id.tv_content)).startsWith("回复："));
        // A text-only entry has its picture view gone.
        assertEquals(View.GONE, record.findViewById(R.id.iv_pic).getVisibility());
    }

    @Test
    public void feedbackWithAPickedPictureShowsItAndTheFormStartsAfresh() throws Exception {
        // The permission and a 20 by 20 PNG in external storage give the picker at least one image
        // to list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "shot.png"))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FeedBackActivity activity = open("13800001204");
        page(activity, 1).findViewById(R.id.iv_feed_back).performClick();
        // The form launches the picker for a result. Its intent is kept so the result can be
        // delivered against the same request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        ImageGridActivity picker = start(ImageGridActivity.class, pick);
        // The grid is reached as the first child of the first child of the content view.
        ViewGroup content = picker.findViewById(android.R.id.content);
        ((GridView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).performItemClick(null, 0, 0);
        // Feeds the picker's result code and data back to the feedback screen, which is how the
        // chosen image reaches the form.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        View record = submit(activity, "图片上的问题");
        assertEquals(View.VISIBLE, record.findViewById(R.id.iv_pic).getVisibility());
        record.findViewById(R.id.iv_pic).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // The second entry has no picture, so the image was cleared from the form after the first
        // send.
        assertEquals(View.GONE, submit(activity, "再来一条").findViewById(R.id.iv_pic).getVisibility());
    }
}
