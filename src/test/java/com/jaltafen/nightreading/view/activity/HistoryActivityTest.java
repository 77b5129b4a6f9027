package com.jaltafen.nightreading.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltafen.nightreading.AppTest;
import com.jaltafen.nightreading.bean.user.User;
import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reading history. Its helpers serve the other lists' tests (and rows() the store's) too. */
@Config(qualifiers = "w360dp-h2000dp")
public class HistoryActivityTest extends AppTest {
    /**
     * The endpoint a read is recorded at; signInWith posts to it directly.
     */
    private static final String READ = "my/f_my_addMyReadHistory";

    /** What the list shows: each book's name, or the text of the end or empty row. */
    public static List<String> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A book row holds tv_name_1, while an end or empty row is a plain TextView. Each step
            // goes into the first child until one of these is found; a leaf view that is neither
            // fails the cast.
            while (!(row instanceof TextView) && row.findViewById(R.id.tv_name_1) == null) {
                row = ((ViewGroup) row).getChildAt(0);
            }
            rows.add(((TextView) (row instanceof TextView ? row : row.findViewById(R.id.tv_name_1))).getText().toString());
        }
        return rows;
    }

    static View row(Activity screen, int index) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(index);
    }

    /** A finger drawn up the list asks for the next page, which is the end of the list. */
    public static void swipeUpToTheEnd(Activity screen) {
        View layout = screen.findViewById(R.id.refreshLayout);
        // The count before the swipe is also the index where the end row must appear.
        int rows = rows(screen).size();
        // A press at y 300 moved to y 100 drags the list up by 200 px, which the refresh layout
        // takes as a request for more.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 100, 0));
        waitUntil(() -> rows(screen).size() == rows + 1);
        assertEquals("没有更多数据了", rows(screen).get(rows));
    }

    /** Opens a list, pulling it to refresh until it shows these rows (the server records actions in the background). */
    static <T extends Activity> T open(Class<T> screen, String... rows) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        SmartRefreshLayout layout = activity.findViewById(R.id.refreshLayout);
        // Three cases. While a refresh runs, wait for it to stop. If the rows already match, stop
        // at once. Otherwise start a refresh and return false so the wait goes on; the "&& false"
        // keeps it false whatever autoRefresh returns.
        waitUntil(() -> layout.isRefreshing() || rows(activity).equals(Arrays.asList(rows))
                ? !layout.isRefreshing() : layout.autoRefresh() && false);
        return activity;
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
    }

    /** In selection mode: selects all, leaves the second row out, deletes and confirms; returns the select-all button. */
    static TextView deleteAllButTheSecond(Activity screen) {
        TextView selectAll = screen.findViewById(R.id.tv_select_all);
        selectAll.performClick();
        waitUntil(() -> true);
        // In selection mode a tap toggles the row, so the second row is left unselected.
        row(screen, 1).performClick();
        screen.findViewById(R.id.tv_delete).performClick();
        confirm();
        return selectAll;
    }

    /** Signs a new user in with these books already sent to a list's endpoint (e.g. as likes), as another device would. */
    static User signInWith(String phone, String path, int... books) {
        User user = signIn(phone, "abc123");
        for (int id : books) {
            // Posted straight to the server, so a list already open learns of these only on
            // refresh, which is why open() pulls.
            post(path, "userId=" + user.getId() + "&bookId=" + id);
        }
        return user;
    }

    /** The detail screen of a book, once shown. */
    static BookDetailActivity detail(long bookId) {
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, new Intent().putExtra("BOOK_ID", bookId)).setup().get();
        // The name is filled only once the book has loaded.
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_book_name)).length() > 0);
        return detail;
    }

    @Test
    public void readingABookPutsItInTheHistory() {
        signIn("13702820101", "abc123");
        BookDetailActivity detail = detail(2);
        detail.findViewById(R.id.tv_read_for_free).performClick();
        // The reader may be started only after a request, so the wait comes before the intent is
        // taken.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // Building the reader from the started intent is the step the history is expected to
        // reflect.
        Robolectric.buildActivity(ReadBookActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        open(HistoryActivity.class, "山海灯火");
    }

    @Test
    public void pages() {
        signInWith("13702820102", READ, 1, 2, 3, 4, 5, 6);
        swipeUpToTheEnd(open(HistoryActivity.class, "隔壁的灯", "星河信笺", "长安雪", "城市微光", "山海灯火", "雨夜来信"));
    }

    /** The header action starts the selection: all but one are selected and deleted; select-all starts over. */
    @Test
    public void headerActionSelectsAllButOneAndDeletesThem() {
        signInWith("13702820103", READ, 1, 2, 3);
        HistoryActivity history = open(HistoryActivity.class, "城市微光", "山海灯火", "雨夜来信");
        history.findViewById(R.id.tv_head_right).performClick();
        TextView selectAll = deleteAllButTheSecond(history);
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("全选", selectAll.getText().toString());
        open(HistoryActivity.class, "山海灯火");
    }

    /** A book opens its detail; one of type 119 opens straight in the reader, while today's reads last. */
    @Test
    public void opensABook() {
        User user = signInWith("13702820104", READ, 2, 6);
        HistoryActivity history = open(HistoryActivity.class, "隔壁的灯", "山海灯火");
        // Newest first: row 1 is book 2 and row 0 is book 6.
        row(history, 1).performClick();
        assertEquals(2L, shadowOf(history).getNextStartedActivity().getLongExtra("BOOK_ID", 0));
        row(history, 0).performClick();
        waitUntil(() -> shadowOf(history).peekNextStartedActivity() != null);
        assertEquals(ReadBookActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        // Eighteen more reads of book 6 go on top of the one signInWith sent, so the next tap is
        // refused.
        for (int i = 2; i < 20; i++) {
            post(READ, "userId=" + user.getId() + "&bookId=6");
        }
        row(history, 0).performClick();
        waitUntil(() -> history.getString(R.string.read_no_times).equals(ShadowToast.getTextOfLatestToast()));
        // A refused read starts no screen.
        assertEquals(null, shadowOf(history).getNextStartedActivity());
    }
}
