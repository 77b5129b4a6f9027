/*
 * Checks the main screen's shelf tab. It covers what a guest and a signed-in user see, books added
 * from the detail screen, grid and list layouts, and paging. It also covers deleting through the
 * edit bar, opening the reader, the daily read limit, and the add tile leading to the store.
 * openShelf and waitForShelf wait until the count line shows the expected text and the book area
 * holds the expected books plus a trailing add tile. names reads one entry per cell, null for the
 * add tile, and withBooks signs in and shelves books through the server API.
 */
package com.jaltafen.nightreading.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltafen.nightreading.AppTest;
import com.jaltafen.nightreading.bean.book.BaseBook;
import com.jaltafen.nightreading.bean.user.User;
import com.jaltafen.nightreading.view.activity.BookDetailActivity;
import com.jaltafen.nightreading.view.activity.MainActivity;
import com.jaltafen.nightreading.view.activity.ReadBookActivity;
import com.jaltafen.nightreading_pure6.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShelfFragmentTest extends AppTest {

    private static MainActivity openShelf(String tip, int books) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_shelf).performClick();
        waitForShelf(main, tip, books);
        return main;
    }

    /** The count line and the book cells come by separate requests: waits for both, the add tile after the books. */
    private static void waitForShelf(MainActivity main, String tip, int books) {
        // books + 1 counts the add tile after the books; for two books that is three cells.
        waitUntil(() -> tip.equals(text(main, R.id.tv_limit)) && names(main).size() == books + 1);
    }

    /**
     * Searches the whole window, so views inside the shelf fragment are found from the main
     * screen.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // Null when the root has no such view, which marks the add tile's cell and, for the
        // last-chapter line, the grid layout.
        return view == null ? null : view.getText().toString();
    }

    /** The cells of the shelf's book area: the book names, null for the add tile. */
    private static List<String> names(MainActivity main) {
        RecyclerView books = main.findViewById(R.id.rv_content);
        List<String> names = new ArrayList<>();
        // Reads only the cells the RecyclerView currently has as children.
        for (int i = 0; i < books.getChildCount(); i++) {
            names.add(text(books.getChildAt(i), R.id.tv_name));
        }
        return names;
    }

    private static User withBooks(String phone, int... ids) {
        User user = signIn(phone, "123456");
        for (int id : ids) {
            post("bs/f_bs_putOnMyShelf", "userId=" + user.getId() + "&bookId=" + id);
        }
        return user;
    }

    @Test
    public void signedOutAsksToLogInAndShowsOnlyTheAddTile() {
        MainActivity main = openShelf("请先登录", 0);
        assertEquals(Collections.singletonList(null), names(main));
    }

    @Test
    public void listsTheBooksAddedOnTheDetailScreen() {
        signIn("13900000901", "123456");
        // A new user's shelf shows 0 of 50.
        MainActivity main = openShelf("您的书架拥有书籍0/50", 0);
        for (long id : new long[]{1, 4}) {
            BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                    new Intent().putExtra("BOOK_ID", id)).setup().get();
            // Waits for the detail screen to show the book's name before tapping add.
            waitUntil(() -> !text(detail, R.id.tv_book_name).isEmpty());
            detail.findViewById(R.id.tv_add_shelf).performClick();
            waitUntil(() -> "已加入书架".equals(text(detail, R.id.tv_add_shelf)));
        }
        waitForShelf(main, "您的书架拥有书籍2/50", 2);
        // The book added last comes first, and the add tile stays at the end.
        assertEquals(Arrays.asList("长安雪", "雨夜来信", null), names(main));
    }

    @Test
    public void switchesBetweenGridAndList() {
        withBooks("13900000902", 2);
        MainActivity main = openShelf("您的书架拥有书籍1/50", 1);
        main.findViewById(R.id.fl_list_type).performClick();
        // In list layout the cells show a last-chapter line and the grid has none, so its presence
        // or absence marks each switch.
        waitUntil(() -> text(main.findViewById(R.id.rv_content), R.id.tv_last_chapter) != null);
        assertEquals(Arrays.asList("山海灯火", null), names(main));
        main.findViewById(R.id.fl_list_type).performClick();
        waitUntil(() -> text(main.findViewById(R.id.rv_content), R.id.tv_last_chapter) == null);
        assertEquals(Arrays.asList("山海灯火", null), names(main));
    }

    @Test
    public void loadsTheNextPage() throws Exception {
        withBooks("13900000903", 1, 2, 3, 4, 5, 6);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShelfFragment shelf = (ShelfFragment) main.getSupportFragmentManager().findFragmentByTag("tab_shelf");
        // The catalogue has 6 books: pages of 4 make a second page.
        java.lang.reflect.Field pageSize = ShelfFragment.class.getDeclaredField("pageSize");
        // pageSize is private; it is set by reflection before the tab opens so the first request
        // already uses pages of 4.
        pageSize.setAccessible(true);
        pageSize.set(shelf, 4);
        main.findViewById(R.id.tv_tab_shelf).performClick();
        // Four books plus the add tile.
        waitUntil(() -> names(main).size() == 5);
        // Scrolled to its end, the shelf asks for the next page.
        shelf.getView().findViewById(R.id.recyclerView).scrollBy(0, 10000);
        // All six books plus the add tile once the second page arrives.
        waitUntil(() -> names(main).size() == 7);
        assertEquals(Arrays.asList("隔壁的灯", "星河信笺", "长安雪", "城市微光", "山海灯火", "雨夜来信", null), names(main));
    }

    @Test
    public void deletesTheSelectedBooksThroughTheEditBar() {
        withBooks("13900000904", 1, 2, 3);
        MainActivity main = openShelf("您的书架拥有书籍3/50", 3);
        RecyclerView books = main.findViewById(R.id.rv_content);
        // A long press enters edit mode and shows the edit bar.
        books.getChildAt(0).performLongClick();
        waitUntil(() -> main.findViewById(R.id.ll_main_edit).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tv_edit_select_all).performClick();
        // Select all followed by clear leaves nothing selected, so only the second cell is marked
        // below.
        main.findViewById(R.id.tv_edit_clear).performClick();
        waitUntil(() -> true);
        books.getChildAt(1).performClick();
        main.findViewById(R.id.tv_edit_delete).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deleting the second of three books leaves two. A freshly opened shelf shows the same
        // two, so the delete reached the server.
        waitForShelf(main, "您的书架拥有书籍2/50", 2);
        assertEquals(Arrays.asList("城市微光", "雨夜来信", null), names(main));
        assertEquals(Arrays.asList("城市微光", "雨夜来信", null), names(openShelf("您的书架拥有书籍2/50", 2)));
    }

    @Test
    public void selectAllDeletesEveryBookAndKeepsTheAddTile() {
        withBooks("13900000907", 1, 2);
        MainActivity main = openShelf("您的书架拥有书籍2/50", 2);
        ((RecyclerView) main.findViewById(R.id.rv_content)).getChildAt(0).performLongClick();
        // Select-all marks the add tile too.
        main.findViewById(R.id.tv_edit_select_all).performClick();
        main.findViewById(R.id.tv_edit_delete).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The count falls to zero and the add tile remains.
        waitForShelf(main, "您的书架拥有书籍0/50", 0);
        assertEquals(Collections.singletonList(null), names(main));
    }

    @Test
    public void opensABookInTheReaderFromTheGridAndTheList() {
        withBooks("13900000905", 5);
        MainActivity main = openShelf("您的书架拥有书籍1/50", 1);
        // Opens the book once in each layout, switching layout at the end of each pass.
        for (int layout = 0; layout < 2; layout++) {
            ((RecyclerView) main.findViewById(R.id.rv_content)).getChildAt(0).performClick();
            waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent reader = shadowOf(main).getNextStartedActivity();
            assertEquals(ReadBookActivity.class.getName(), reader.getComponent().getClassName());
            // The reader receives the book as a BaseBook in the BASE_BOOK extra.
            assertEquals(5, ((BaseBook) reader.getParcelableExtra("BASE_BOOK")).getBook_id());
            main.findViewById(R.id.fl_list_type).performClick();
            waitUntil(() -> true);
        }
    }

    @Test
    public void readerStaysClosedWhenTheDaysReadsAreUsedUp() {
        User user = withBooks("13900000906", 5);
        // Records twenty reads of book 5 through the server API so the day's reads are used up, as
        // the toast below shows.
        for (int i = 0; i < 20; i++) {
            post("my/f_my_addMyReadHistory", "userId=" + user.getId() + "&bookId=5");
        }
        MainActivity main = openShelf("您的书架拥有书籍1/50", 1);
        ((RecyclerView) main.findViewById(R.id.rv_content)).getChildAt(0).performClick();
        waitUntil(() -> "今日阅读次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal means no reader was started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void addTileSwitchesToTheStore() {
        MainActivity main = openShelf("请先登录", 0);
        ((RecyclerView) main.findViewById(R.id.rv_content)).getChildAt(0).performClick();
        waitUntil(() -> true);
        assertTrue(main.findViewById(R.id.tv_tab_store).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab_store").isVisible());
    }
}
