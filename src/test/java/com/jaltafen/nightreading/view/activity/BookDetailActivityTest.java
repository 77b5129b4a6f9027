/*
 * Drives BookDetailActivity against the local StubServer and follows it into the reader, catalog,
 * comment, score and sign-in screens. Four helpers do most of the work. open builds a detail
 * screen for a book id and waits for its name. started checks the class of the activity the last
 * screen asked for and builds it with that intent. click taps a view and runs the looper once.
 * dialogText reads the newest dialog and presses one of its buttons. Guests are tested on the
 * trial-read dialog, its daily limit and being sent to LoginActivity. Signed-in users, each with a
 * distinct phone number, are tested on shelf, like, comment, score, download, catalog and the
 * server's daily read quota.
 */
package com.jaltafen.nightreading.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltafen.nightreading.AppTest;
import com.jaltafen.nightreading.bean.user.User;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading_pure6.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The book detail screen and the screens it opens, against the server's book 1 (雨夜来信, three chapters). */
public class BookDetailActivityTest extends AppTest {

    /**
     * BOOK_ID is passed as a long. The method returns only once the book name view is non-empty.
     */
    private static BookDetailActivity open(long bookId) {
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("BOOK_ID", bookId)).setup().get();
        waitUntil(() -> text(detail, R.id.tv_book_name).length() > 0);
        return detail;
    }

    /** Starts the screen that the given one has just asked for. */
    private static <T extends Activity> ActivityController<T> started(Activity from, Class<T> screen) {
        // peek leaves the intent queued so the loop can see it. getNextStartedActivity then
        // removes it, so a later call waits for a new request.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The new screen gets the very intent the app sent, so its extras reach it.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static ActivityController<ReadBookActivity> reader(Activity from, String shown) {
        ActivityController<ReadBookActivity> reader = started(from, ReadBookActivity.class);
        // Waits for the reader's content view to contain the expected passage.
        waitUntil(() -> text(reader.get(), R.id.tv_content).contains(shown));
        return reader;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // One looper run lets the click's immediate effects, such as a dialog, take place before
        // the test goes on.
        waitUntil(() -> true);
    }

    private static String dialogText(int button) {
        // Reads the newest dialog's message before pressing the given button, so the button's
        // action has run by the time the method returns.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(button).performClick();
        return message;
    }

    private static int star(Activity screen, int id) {
        // Returns the drawable resource id the star image was created from, which tells a filled
        // star from an empty one.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aGuestSeesTheBook() {
        BookDetailActivity detail = open(5);
        assertEquals("星河信笺", text(detail, R.id.tv_book_name));
        assertEquals("温小舟", text(detail, R.id.tv_author));
        assertEquals("2100", text(detail, R.id.tv_read_v));
        assertEquals("连载中", text(detail, R.id.tv_flag));
        // The chapter count may be filled after the book name, so it is waited for rather than
        // read at once.
        waitUntil(() -> text(detail, R.id.tv_chapters_count).equals("共3章"));
        // Book 4 is the other book of its category for women.
        RecyclerView alsoLike = detail.findViewById(R.id.rv_also_like);
        waitUntil(() -> alsoLike.getChildCount() == 1);
        assertEquals("长安雪", ((TextView) alsoLike.getChildAt(0).findViewById(R.id.tv_book_name)).getText().toString());
        // A guest does not see the like button.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_store).getVisibility());
    }

    @Test
    public void aGuestReadsThroughTheTrialDialogUntilTheDaysTrialsAreUsed() {
        BookDetailActivity detail = open(1);
        click(detail, R.id.tv_read_for_free);
        // The first dialog is dismissed with the negative button and uses no trial: the loop's
        // first dialog still shows 10. Each of the next ten taps confirms and opens the reader,
        // and its message shows the count before that read, from 10 down to 1.
        dialogText(DialogInterface.BUTTON_NEGATIVE);
        for (int left = 10; left > 0; left--) {
            click(detail, R.id.tv_read_for_free);
            assertEquals("今天体验剩余次数：" + left, dialogText(DialogInterface.BUTTON_POSITIVE));
            started(detail, ReadBookActivity.class).get();
        }
        // With no trials left, the catalog entry shows the used-up dialog as well.
        click(detail, R.id.rl_chakanmulu);
        assertTrue(dialogText(DialogInterface.BUTTON_NEGATIVE).startsWith("您今天的体验次数已经用完"));
        click(detail, R.id.tv_read_for_free);
        // The positive button of the used-up dialog leads to sign-in.
        assertTrue(dialogText(DialogInterface.BUTTON_POSITIVE).startsWith("您今天的体验次数已经用完"));
        started(detail, LoginActivity.class).get();
    }

    @Test
    public void aUserAddsTheBookToTheShelfAndRemovesIt() {
        signIn("13800000701", "pw123456");
        BookDetailActivity detail = open(1);
        click(detail, R.id.tv_add_shelf);
        // The label changes only after the click has been handled, so it is awaited. A freshly
        // opened screen must then show the same state.
        waitUntil(() -> text(detail, R.id.tv_add_shelf).equals("已加入书架"));
        assertEquals("已加入书架", text(open(1), R.id.tv_add_shelf));
        click(detail, R.id.tv_add_shelf);
        waitUntil(() -> text(detail, R.id.tv_add_shelf).equals("加入书架"));
        assertEquals("加入书架", text(open(1), R.id.tv_add_shelf));
    }

    @Test
    public void aUserLikesTheBook() {
        signIn("13800000702", "pw123456");
        BookDetailActivity detail = open(1);
        click(detail, R.id.iv_store);
        // The like count reads 211 right after the click. A reopened screen shows the button
        // selected with the same count.
        assertEquals("211", text(detail, R.id.tv_shujia_v));
        BookDetailActivity reopened = open(1);
        assertTrue(reopened.findViewById(R.id.iv_store).isSelected());
        assertEquals("211", text(reopened, R.id.tv_shujia_v));
    }

    @Test
    public void aUserWritesACommentAndTheListShowsIt() {
        signIn("13800000703", "pw123456");
        BookDetailActivity detail = open(1);
        click(detail, R.id.rl_comment);
        CommentActivity comment = started(detail, CommentActivity.class).get();
        ((EditText) comment.findViewById(R.id.et_comment)).setText("老周的信写得真好");
        click(comment, R.id.tv_submit);
        waitUntil(comment::isFinishing);
        RecyclerView comments = detail.findViewById(R.id.rv_comments);
        // Waits for the comment list to hold two child views once the comment screen has finished.
        waitUntil(() -> comments.getChildCount() == 2);
        assertEquals("老周的信写得真好", text(detail, R.id.tv_my_comment));
        ArrayList<View> footer = new ArrayList<>();
        // The footer is found by its text anywhere in the window and then tapped.
        detail.getWindow().getDecorView().findViewsWithText(footer, "查看全部书评", View.FIND_VIEWS_WITH_TEXT);
        footer.get(0).performClick();
        CommentListActivity list = started(detail, CommentListActivity.class).get();
        waitUntil(() -> list.findViewById(R.id.tv_my_comment) != null);
        assertEquals("老周的信写得真好", text(list, R.id.tv_my_comment));
    }

    @Test
    public void aUserScoresTheBookAndTheStarsChangeOnReload() {
        signIn("13800000704", "pw123456");
        BookDetailActivity detail = open(1);
        assertEquals("0.0", text(detail, R.id.tv_score));
        click(detail, R.id.ll_go_to_make_score);
        MakeScoreActivity score = started(detail, MakeScoreActivity.class).get();
        // Tapping the fourth star and submitting turns the shown score from 0.0 into 8.0. After
        // reopening, the fourth star is filled and the fifth empty.
        click(score, R.id.iv_score_4);
        click(score, R.id.tv_submit);
        waitUntil(score::isFinishing);
        BookDetailActivity reopened = open(1);
        assertEquals("8.0", text(reopened, R.id.tv_score));
        assertEquals(R.mipmap.mark_display_fill, star(reopened, R.id.iv_start_4));
        assertEquals(R.mipmap.mark_display_empty, star(reopened, R.id.iv_start_5));
    }

    @Test
    public void aUserDownloadsTheBook() throws Exception {
        signIn("13800000705", "pw123456");
        // Storage permissions are granted beforehand so the download does not wait on a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        BookDetailActivity detail = open(1);
        click(detail, R.id.tv_percent);
        // The percent label must first show progress ending in %, and only then is the completion
        // toast awaited.
        waitUntil(() -> text(detail, R.id.tv_percent).endsWith("%"));
        waitUntil(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // The file at the book's path must start with the heading of chapter 1.
        assertTrue(new String(Files.readAllBytes(new File(NavigationHelper.getBookFilePath(1)).toPath()), "UTF-8").startsWith("第1章 无名信"));
        // The count is sent beside the download, so it may land after the download ends.
        waitUntil(() -> "97".equals(text(open(1), R.id.tv_down_v)));
        // Once downloaded, a reopened screen labels the button as downloaded instead of offering
        // the download.
        assertEquals("已下载", text(open(1), R.id.tv_percent));
    }

    @Test
    public void aUserOpensTheCatalogAndAChapterFromIt() {
        signIn("13800000706", "pw123456");
        BookDetailActivity detail = open(1);
        click(detail, R.id.rl_chakanmulu);
        ChapterListActivity catalog = started(detail, ChapterListActivity.class).get();
        RecyclerView chapters = catalog.findViewById(R.id.recyclerView);
        waitUntil(() -> chapters.getChildCount() == 3);
        assertEquals("共3章", text(catalog, R.id.tv_chapters_count));
        chapters.getChildAt(1).performClick();
        // Row 1 is chapter 2, whose text contains the awaited passage.
        ActivityController<ReadBookActivity> reader = reader(catalog, "档案室的灯");
        // The reader keeps chapter 2 as the book's place; the first chapter picked now still opens.
        reader.pause().stop().destroy();
        chapters.getChildAt(0).performClick();
        reader(catalog, "雨下到半夜");
    }

    @Test
    public void aGuestsCatalogTakesATrialForTheChapterRead() {
        BookDetailActivity detail = open(1);
        click(detail, R.id.rl_chakanmulu);
        // As a guest, the catalog shows the remaining count but uses no trial. Picking chapter 3
        // shows 10 again. Only after that reader has opened does the detail screen report 9.
        assertEquals("今天体验剩余次数：10", dialogText(DialogInterface.BUTTON_POSITIVE));
        ChapterListActivity catalog = started(detail, ChapterListActivity.class).get();
        RecyclerView chapters = catalog.findViewById(R.id.recyclerView);
        waitUntil(() -> chapters.getChildCount() == 3);
        chapters.getChildAt(2).performClick();
        assertEquals("今天体验剩余次数：10", dialogText(DialogInterface.BUTTON_POSITIVE));
        reader(catalog, "天亮时");
        click(detail, R.id.tv_read_for_free);
        assertEquals("今天体验剩余次数：9", dialogText(DialogInterface.BUTTON_NEGATIVE));
    }

    @Test
    public void aUsersReadsComeFromTheServersDailyQuota() {
        User user = signIn("13800000707", "pw123456");
        // Nineteen reads are recorded on the server for another book. One read of book 1 still
        // opens the reader, and the next is refused with a toast and no new screen.
        for (int i = 0; i < 19; i++) {
            post("my/f_my_addMyReadHistory", "userId=" + user.getId() + "&bookId=2");
        }
        BookDetailActivity detail = open(1);
        click(detail, R.id.tv_read_for_free);
        reader(detail, "雨下到半夜");
        click(detail, R.id.tv_read_for_free);
        waitUntil(() -> "今日阅读次数已用完".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aGuestIsSentToSignInForTheUsersActions() {
        BookDetailActivity detail = open(1);
        // Each of the four actions must send a guest to LoginActivity. started consumes the
        // intent, so every action is checked on its own.
        for (int id : new int[]{R.id.tv_add_shelf, R.id.rl_comment, R.id.ll_go_to_make_score, R.id.tv_percent}) {
            click(detail, id);
            started(detail, LoginActivity.class).get();
        }
    }
}
