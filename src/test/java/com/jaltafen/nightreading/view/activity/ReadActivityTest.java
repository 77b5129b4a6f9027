/*
 * Tests the paged reader for a downloaded book. open() copies the book's text from the stub server
 * to the path the app reads downloaded books from, launches ReadActivity the way the app does, and
 * waits for the chapter title. A tap near the right edge turns forward and one near the left edge
 * turns back; the page tip "n/total" and the title are read after each tap. Tests that reopen a
 * book keep the controller so they can destroy the first reader.
 */
package com.jaltafen.nightreading.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.jaltafen.nightreading.AppTest;
import com.jaltafen.nightreading.ReadingApplication;
import com.jaltafen.nightreading.bean.CollBookBean;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading.view.view.page.PageView;
import com.jaltafen.nightreading_pure6.R;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The paged reader of a downloaded book; a small screen gives each chapter several pages. */
@Config(qualifiers = "w120dp-h120dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadActivityTest extends AppTest {

    /** Puts the server's whole book where the download leaves it and opens it as a downloaded book. */
    private static ActivityController<ReadActivity> open(long bookId) throws Exception {
        File file = new File(NavigationHelper.getBookFilePath(bookId));
        file.getParentFile().mkdirs();
        // REPLACE_EXISTING lets a second open() of the same book overwrite the file already
        // written.
        try (InputStream in = new URL(ReadingApplication.getInstance().getServerUrl() + "files/book/" + bookId + ".txt").openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        CollBookBean book = new CollBookBean();
        book.set_id(String.valueOf(bookId));
        // A bare activity acts as the caller, so the intent from ReadActivity.start can be
        // captured and handed to Robolectric.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ReadActivity.start(from, book, true);
        ActivityController<ReadActivity> reader = Robolectric.buildActivity(ReadActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        waitUntil(() -> brief(reader.get()).length() > 0);
        return reader;
    }

    private static String brief(ReadActivity a) {
        return ((TextView) a.findViewById(R.id.read_tv_brief)).getText().toString();
    }

    private static String tip(ReadActivity a) {
        return ((TextView) a.findViewById(R.id.read_tv_page_tip)).getText().toString();
    }

    private static void tap(PageView page, float x) {
        long now = SystemClock.uptimeMillis();
        // Sends a lone ACTION_UP at y 50, with down time and event time both set to now; no DOWN
        // is sent first.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 50, 0));
        waitUntil(() -> true);
    }

    @Test
    public void opensInPagesAndTurnsThem() throws Exception {
        ReadActivity reader = open(2).get();
        PageView page = reader.findViewById(R.id.read_pv_page);
        assertEquals("第1章 出山", brief(reader));
        // The first chapter must fill a single-digit total of 3 to 9 pages at this screen size.
        assertTrue(tip(reader).matches("1/[3-9]"));
        // Drops the leading "1/", so "1/5" leaves "5".
        String pages = tip(reader).substring(2);
        tap(page, page.getWidth() - 1);
        assertEquals("2/" + pages, tip(reader));
        tap(page, 1);
        assertEquals("1/" + pages, tip(reader));
    }

    @Test
    public void turnsChaptersByPageTheButtonsAndTheDrawer() throws Exception {
        ReadActivity reader = open(3).get();
        PageView page = reader.findViewById(R.id.read_pv_page);
        tap(page, 1);
        assertEquals("已经是第一章了", ShadowToast.getTextOfLatestToast());
        // Taps forward until the title no longer starts with the first chapter's prefix, which
        // lands on the first page of chapter 2.
        while (brief(reader).startsWith("第1章")) {
            tap(page, page.getWidth() - 1);
        }
        assertEquals("第2章 夜班", brief(reader));
        assertEquals("1/", tip(reader).substring(0, 2));
        tap(page, 1);
        assertEquals("第1章 凌晨两点", brief(reader));
        // Going back from chapter 2's first page lands on chapter 1's last page, so a tip such as
        // "4/4" splits into two equal parts.
        String[] last = tip(reader).split("/");
        assertEquals(last[1], last[0]);
        reader.findViewById(R.id.read_tv_next_chapter).performClick();
        assertEquals("第2章 夜班", brief(reader));
        reader.findViewById(R.id.read_tv_pre_chapter).performClick();
        assertEquals("第1章 凌晨两点", brief(reader));
        ListView chapters = reader.findViewById(R.id.read_iv_category);
        // Clicks drawer row 2, the third chapter, passing a view built by the adapter together
        // with its position and id.
        chapters.performItemClick(chapters.getAdapter().getView(2, null, chapters), 2, 2);
        assertEquals("第3章 微光", brief(reader));
    }

    @Test
    public void reopensOnThePageWhereItWasLeft() throws Exception {
        ActivityController<ReadActivity> reader = open(4);
        PageView page = reader.get().findViewById(R.id.read_pv_page);
        reader.get().findViewById(R.id.read_tv_next_chapter).performClick();
        tap(page, page.getWidth() - 1);
        String tip = tip(reader.get());
        // The first reader goes through pause, stop and destroy before the book is opened again,
        // so the second reader only has what the first left behind.
        reader.pause().stop().destroy();
        ReadActivity reopened = open(4).get();
        assertEquals("第2章 玉簪", brief(reopened));
        assertEquals(tip, tip(reopened));
    }
}
