/*
 * Tests the favourites list with the list helpers shared from HistoryActivityTest. Liking a book
 * on its detail screen lists it, and six liked books are paged through. A long press starts the
 * selection, and back leaves it. From the selection, all rows but one are deleted.
 */
package com.jaltafen.nightreading.view.activity;

import static com.jaltafen.nightreading.view.activity.HistoryActivityTest.deleteAllButTheSecond;
import static com.jaltafen.nightreading.view.activity.HistoryActivityTest.detail;
import static com.jaltafen.nightreading.view.activity.HistoryActivityTest.open;
import static com.jaltafen.nightreading.view.activity.HistoryActivityTest.row;
import static com.jaltafen.nightreading.view.activity.HistoryActivityTest.signInWith;
import static com.jaltafen.nightreading.view.activity.HistoryActivityTest.swipeUpToTheEnd;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jaltafen.nightreading.AppTest;
import com.jaltafen.nightreading_pure6.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h2000dp")
public class FavoriteActivityTest extends AppTest {
    /**
     * Server path of the like action, handed to signInWith together with the book ids after it.
     */
    private static final String LIKE = "bs/f_bs_putOnMyLike";

    @Test
    public void likingABookPutsItInTheFavourites() {
        signIn("13702820201", "abc123");
        // Taps the like button on book 3's detail screen, after which the favourites must list
        // that book.
        detail(3).findViewById(R.id.iv_store).performClick();
        open(FavoriteActivity.class, "城市微光");
    }

    @Test
    public void pages() {
        signInWith("13702820202", LIKE, 1, 2, 3, 4, 5, 6);
        swipeUpToTheEnd(open(FavoriteActivity.class, "隔壁的灯", "星河信笺", "长安雪", "城市微光", "山海灯火", "雨夜来信"));
    }

    /** A long press starts the selection and back ends it, so a tap opens the book again; all but one are deleted. */
    @Test
    public void longPressSelectsAllButOneAndDeletesThem() {
        signInWith("13702820203", LIKE, 1, 2, 3);
        FavoriteActivity favorites = open(FavoriteActivity.class, "城市微光", "山海灯火", "雨夜来信");
        row(favorites, 0).performLongClick();
        // Back must end the selection, so the next tap opens the book instead of changing its
        // selection.
        favorites.onBackPressed();
        row(favorites, 0).performClick();
        Intent next = shadowOf(favorites).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first row is book 3, the last id passed, and its id travels as a long BOOK_ID extra.
        assertEquals(3L, next.getLongExtra("BOOK_ID", 0));
        row(favorites, 0).performLongClick();
        TextView selectAll = deleteAllButTheSecond(favorites);
        assertEquals(View.GONE, favorites.findViewById(R.id.ll_bottom_view).getVisibility());
        assertEquals("全选", selectAll.getText().toString());
        // After reopening, only the second row, book 2, is left.
        open(FavoriteActivity.class, "山海灯火");
    }
}
