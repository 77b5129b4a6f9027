/*
 * Tests the online reader, ReadBookActivity, against the stub server's chapters. open() builds the
 * reader from an intent carrying a BaseBook with only its id set. Each step that loads text is
 * followed by shows(), which waits until the content view contains a known phrase of the expected
 * chapter. The chapter drawer, the cached-chapter icons and the page background are read straight
 * from views and drawables.
 */
package com.jaltafen.nightreading.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltafen.nightreading.AppTest;
import com.jaltafen.nightreading.bean.book.BaseBook;
import com.jaltafen.nightreading_pure6.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The online reader, against the server's books (each has three chapters). */
public class ReadBookActivityTest extends AppTest {

    /** Opens the reader on the book as NavigationHelper.openReader passes it, at its shown chapter. */
    private static ActivityController<ReadBookActivity> open(long bookId, String firstText) {
        BaseBook book = new BaseBook();
        book.setBook_id(bookId);
        // The intent extra "BASE_BOOK" is the only input, and nothing about the book except its id
        // is set.
        ActivityController<ReadBookActivity> reader = Robolectric.buildActivity(ReadBookActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadBookActivity.class).putExtra("BASE_BOOK", book)).setup();
        shows(reader.get(), firstText);
        return reader;
    }

    private static void shows(ReadBookActivity reader, String text) {
        TextView content = reader.findViewById(R.id.tv_content);
        waitUntil(() -> content.getText().toString().contains(text));
    }

    private static void click(ReadBookActivity reader, int id) {
        reader.findViewById(id).performClick();
        waitUntil(() -> true);
    }

    private static ListView drawer(ReadBookActivity reader) {
        click(reader, R.id.read_tv_category);
        ListView list = reader.findViewById(R.id.read_iv_category);
        // The list is only complete once all three chapters are listed.
        waitUntil(() -> list.getCount() == 3);
        return list;
    }

    private static int icon(ListView list, int row) {
        // Renders the row through the adapter and reports the resource its left compound drawable
        // was created from.
        return shadowOf(((TextView) list.getAdapter().getView(row, null, list)).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    private static int pageColour(ReadBookActivity reader) {
        // The page background must be a ColorDrawable for this cast to work.
        return ((ColorDrawable) reader.findViewById(R.id.read_fl_content).getBackground()).getColor();
    }

    @Test
    public void opensAtTheFirstChapter() {
        ReadBookActivity reader = open(1, "雨下到半夜").get();
        assertEquals("第1章 无名信", ((TextView) reader.findViewById(R.id.read_tv_chapter_title)).getText().toString());
    }

    @Test
    public void nextPreviousAndTheDrawerShowTheirChapter() {
        ReadBookActivity reader = open(2, "山门前的石灯").get();
        // Both tv_up/tv_down and read_tv_pre_chapter/read_tv_next_chapter change the chapter; this
        // test uses each pair.
        click(reader, R.id.tv_up);
        assertEquals("已经是第一章了", ShadowToast.getTextOfLatestToast());
        click(reader, R.id.tv_down);
        shows(reader, "镇上人家都在门口挂灯");
        click(reader, R.id.read_tv_pre_chapter);
        shows(reader, "山门前的石灯");
        ListView list = drawer(reader);
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        shows(reader, "子时一过");
        click(reader, R.id.read_tv_next_chapter);
        assertEquals("已经是最后一章了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReadChapterShowsAsCachedInTheList() {
        ReadBookActivity reader = open(4, "长安的第一场雪").get();
        ListView list = drawer(reader);
        // Row 0 is the chapter just read and row 2 is one not yet opened, so their icons differ.
        assertEquals(R.drawable.selector_category_load, icon(list, 0));
        assertEquals(R.drawable.selector_category_unload, icon(list, 2));
    }

    @Test
    public void nightModeAndAThemeColourThePage() {
        ReadBookActivity reader = open(3, "便利店的门铃").get();
        click(reader, R.id.ll_night_mode);
        assertEquals(ContextCompat.getColor(reader, R.color.read_bg_night), pageColour(reader));
        // A theme picked in the settings turns night mode off.
        click(reader, R.id.ll_setting);
        // The theme list lives in the settings dialog, so it is looked up there rather than in the
        // activity.
        RecyclerView themes = ShadowDialog.getLatestDialog().findViewById(R.id.read_setting_rv_theme);
        waitUntil(() -> themes.getChildCount() > 2);
        // Clicks the swatch of the third theme row.
        themes.getChildAt(2).findViewById(R.id.read_theme_swatch).performClick();
        ShadowDialog.getLatestDialog().dismiss();
        waitUntil(() -> true);
        // After the dialog is dismissed, the page takes the chosen theme's colour, and the
        // night-mode button's label is checked as well.
        assertEquals(ContextCompat.getColor(reader, R.color.read_bg_green), pageColour(reader));
        assertEquals("夜间", ((TextView) reader.findViewById(R.id.read_tv_night_mode)).getText().toString());
    }

    @Test
    public void leavingAndReopeningResumesTheChapter() {
        ActivityController<ReadBookActivity> reader = open(3, "便利店的门铃");
        click(reader.get(), R.id.tv_down);
        shows(reader.get(), "护士小陈");
        // The first reader is destroyed on chapter 2, so a fresh open must show chapter 2's phrase
        // rather than chapter 1's.
        reader.pause().stop().destroy();
        open(3, "护士小陈");
    }
}
