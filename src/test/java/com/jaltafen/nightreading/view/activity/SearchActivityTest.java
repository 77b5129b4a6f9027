/*
 * Checks the search screen. A query sent by the right-hand button or by the keyboard's send action
 * lists the books that match by author or name, and a listed book opens with its id. A blank query
 * starts no refresh and lists nothing.
 */
package com.jaltafen.nightreading.view.activity;

import static com.jaltafen.nightreading.view.activity.HistoryActivityTest.rows;
import static com.jaltafen.nightreading.view.fragment.CityFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jaltafen.nightreading.AppTest;
import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchActivityTest extends AppTest {

    @Test
    public void findsBooksByAuthorOrNameWhichOpen() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        field.setText("白鹿");
        search.findViewById(R.id.tv_right).performClick();
        waitUntil(() -> rows(search).equals(Arrays.asList("山海灯火")));
        // The row opens the book with its id in the BOOK_ID extra; 0 is only the fallback when the
        // extra is missing.
        assertEquals(2L, tap(search, "山海灯火").getLongExtra("BOOK_ID", 0));
        field.setText("城市");
        // The second query goes through the keyboard's send action rather than the button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> rows(search).equals(Arrays.asList("城市微光")));
    }

    @Test
    public void anEmptySearchDoesNothing() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.et_search);
        // With an empty field the search button starts out disabled.
        assertFalse(search.findViewById(R.id.tv_right).isEnabled());
        // Only spaces: the click and the send action below must both be ignored.
        field.setText("  ");
        search.findViewById(R.id.tv_right).performClick();
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> true);
        assertFalse(((SmartRefreshLayout) search.findViewById(R.id.refreshLayout)).isRefreshing());
        assertEquals(Collections.emptyList(), rows(search));
    }
}
