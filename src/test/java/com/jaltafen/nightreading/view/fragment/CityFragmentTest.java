/*
 * Checks the store tab and the screens it opens: label sections, finished books, the ranking, the
 * type tabs and a signed-in user's guess-you-like. shown() flattens the visible texts of a view
 * tree into one comma-joined string that the tests compare against whole screens. tap() clicks a
 * view by its text and returns the intent that started. The tall screen qualifier lets more of
 * each list be laid out at once.
 */
package com.jaltafen.nightreading.view.fragment;

import static com.jaltafen.nightreading.view.activity.HistoryActivityTest.rows;
import static com.jaltafen.nightreading.view.activity.HistoryActivityTest.swipeUpToTheEnd;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jaltafen.nightreading.AppTest;
import com.jaltafen.nightreading.bean.user.User;
import com.jaltafen.nightreading.util.PreferenceHelper;
import com.jaltafen.nightreading.view.activity.CategoryListActivity;
import com.jaltafen.nightreading.view.activity.LabelListActivity;
import com.jaltafen.nightreading.view.activity.MainActivity;
import com.jaltafen.nightreading.view.activity.SearchActivity;
import com.jaltafen.nightreading.view.activity.TopActivity;
import com.jaltafen.nightreading.view.activity.TopListActivity;
import com.jaltafen.nightreading.view.activity.TypeActivity;
import com.jaltafen.nightreading_pure6.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The store and the screens it opens. Its shown() and tap() serve the search's tests too. */
@Config(qualifiers = "w360dp-h2000dp")
public class CityFragmentTest extends AppTest {

    /** The texts a view shows, in order, each followed by a comma. */
    public static String shown(View view) {
        // A TextView adds its text and a comma only when it is not empty; a TextView showing 排行
        // gives "排行,".
        String text = view instanceof TextView && ((TextView) view).length() > 0 ? ((TextView) view).getText() + "," : "";
        // Walks children depth-first in order and skips any that is not VISIBLE, so hidden or gone
        // subtrees add nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            text += child.getVisibility() == View.VISIBLE ? shown(child) : "";
        }
        return text;
    }

    /** Taps the first shown view with this text, or the row holding it; returns what that started. */
    public static Intent tap(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Collects the views in the window that match the text; if none match, get(0) below
        // throws.
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        // Climbs to the nearest view with a click listener, so tapping a book's name clicks its
        // row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        waitUntil(() -> true);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Opens the main screen and waits until its pager shows exactly the given texts, which only
     * happens once every section has loaded.
     */
    private static MainActivity store(String shows) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> shows.equals(shown(main.findViewById(R.id.view_pager))));
        return main;
    }

    /**
     * The guest store's expected texts: the shortcut row, two sections each with a more link, then
     * guess-you-like with each book's status and author.
     */
    private static final String GUEST_STORE = "排行,分类,完本,编辑推荐,更多 >,雨夜来信,长安雪,星河信笺,完本精选,更多 >,长安雪,雨夜来信,"
            + "猜你喜欢,雨夜来信,已完结,林默,长安雪,已完结,苏晚,";

    /** Label sections and guess-you-like, whose books open; the search icon opens the search. */
    @Test
    public void showsItsLabelSectionsAndGuessYouLike() {
        MainActivity main = store(GUEST_STORE);
        // Book ids are read from the BOOK_ID extra of the started intent.
        assertEquals(5L, tap(main, "星河信笺").getLongExtra("BOOK_ID", 0));
        assertEquals(4L, tap(main, "苏晚").getLongExtra("BOOK_ID", 0));
        main.findViewById(R.id.iv_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLabelOpensItsPagedList() {
        Intent label = tap(store(GUEST_STORE), "编辑推荐");
        LabelListActivity list = Robolectric.buildActivity(LabelListActivity.class, label).setup().get();
        // Waits for the first three rows before swiping to the end for more.
        waitUntil(() -> rows(list).size() == 3);
        assertEquals(Arrays.asList("雨夜来信", "长安雪", "星河信笺"), rows(list));
        swipeUpToTheEnd(list);
        assertEquals(4L, tap(list, "长安雪").getLongExtra("BOOK_ID", 0));
    }

    @Test
    public void finishedShowsTheFinishedBooks() {
        Intent finished = tap(store(GUEST_STORE), "完本");
        CategoryListActivity list = Robolectric.buildActivity(CategoryListActivity.class, finished).setup().get();
        waitUntil(() -> rows(list).equals(Arrays.asList("雨夜来信", "长安雪")));
        assertEquals(1L, tap(list, "雨夜来信").getLongExtra("BOOK_ID", 0));
    }

    /** The most read books: three in the carousel, the next listed below; the full ranking pages. */
    @Test
    public void theRankingShowsItsBooksInOrder() {
        TopActivity top = Robolectric.buildActivity(TopActivity.class, tap(store(GUEST_STORE), "排行")).setup().get();
        // Each ranking comes by its own request and rebinds its row: read the first row each time.
        RecyclerView rankings = top.findViewById(R.id.recyclerView);
        // The first three names fill the carousel; the pattern lets any text follow 山海灯火, 隔壁的灯 and
        // 城市微光 in the rows listed below.
        waitUntil(() -> shown(rankings.getChildAt(0)).matches("人气榜,完整榜单 >,雨夜来信,长安雪,星河信笺,山海灯火,.*,隔壁的灯,.*,城市微光,.*"));
        assertEquals(4L, tap(top, "长安雪").getLongExtra("BOOK_ID", 0));
        assertEquals(2L, tap(top, "山海灯火").getLongExtra("BOOK_ID", 0));
        TopListActivity list = Robolectric.buildActivity(TopListActivity.class, tap(top, "完整榜单 >")).setup().get();
        // The full ranking holds six books; after swiping to the end the last one still opens.
        waitUntil(() -> rows(list).size() == 6);
        assertEquals(Arrays.asList("雨夜来信", "长安雪", "星河信笺", "山海灯火", "隔壁的灯", "城市微光"), rows(list));
        swipeUpToTheEnd(list);
        assertEquals(3L, tap(list, "城市微光").getLongExtra("BOOK_ID", 0));
    }

    /** The women's channel's types: 言情 lists its books, which its subtypes narrow. */
    @Test
    public void aTypeListsItsBooksNarrowedByItsSubtypes() {
        TypeActivity types = Robolectric.buildActivity(TypeActivity.class, tap(store(GUEST_STORE), "分类")).setup().get();
        ((TabLayout) types.findViewById(R.id.tab_layout)).getTabAt(2).select();
        waitUntil(() -> shown(types.findViewById(R.id.view_pager)).contains("言情"));
        CategoryListActivity list = Robolectric.buildActivity(CategoryListActivity.class, tap(types, "言情")).setup().get();
        waitUntil(() -> rows(list).size() == 2);
        assertEquals(Arrays.asList("长安雪", "星河信笺"), rows(list));
        assertEquals(5L, tap(list, "星河信笺").getLongExtra("BOOK_ID", 0));
        TabLayout subtypes = list.findViewById(R.id.tab_layout);
        // The subtype tabs: all, then the two subtypes of 言情.
        waitUntil(() -> "全部,古代言情,现代言情,".equals(shown(subtypes)));
        subtypes.getTabAt(2).select();
        // Subtype tab 2 narrows the list to one book, and tab 0 brings both back.
        waitUntil(() -> rows(list).equals(Arrays.asList("星河信笺")));
        subtypes.getTabAt(0).select();
        waitUntil(() -> rows(list).size() == 2);
    }

    /** A signed-in user's guess-you-like puts books off their shelf first; the sexy shortcut needs its config. */
    @Test
    public void signedInUserWithTheSexyConfig() {
        User user = signIn("13702820401", "abc123");
        post("bs/f_bs_putOnMyShelf", "userId=" + user.getId() + "&bookId=1");
        // Storing 1 under IS_SEXY_CONFIG turns on the extra shortcut and the extra channel tab
        // checked below.
        PreferenceHelper.getInstance().putString("IS_SEXY_CONFIG", "1");
        // With book 1 on the shelf, guess-you-like puts 长安雪 before 雨夜来信.
        MainActivity main = store("排行,分类,完本,人妻女友,编辑推荐,更多 >,雨夜来信,长安雪,星河信笺,完本精选,更多 >,长安雪,雨夜来信,"
                + "猜你喜欢,长安雪,已完结,苏晚,雨夜来信,已完结,林默,");
        assertEquals("精选,男频,女频,肉文,", shown(main.findViewById(R.id.tab_layout)));
        CategoryListActivity sexy = Robolectric.buildActivity(CategoryListActivity.class, tap(main, "人妻女友")).setup().get();
        waitUntil(() -> rows(sexy).equals(Arrays.asList("隔壁的灯")));
    }
}
