/*
 * Tests the downloads list with the list helpers shared from HistoryActivityTest. A book
 * downloaded from its detail screen appears in the list, and tapping its row opens ReadActivity.
 * Six downloaded books are paged through. Deleting all rows but one from the selection removes
 * their files too. A row whose file is missing shows a toast instead of opening, offers to
 * download again, and opens in ReadActivity once the download ends.
 */
package com.jaltafen.nightreading.view.activity;

import static com.jaltafen.nightreading.view.activity.HistoryActivityTest.deleteAllButTheSecond;
import static com.jaltafen.nightreading.view.activity.HistoryActivityTest.detail;
import static com.jaltafen.nightreading.view.activity.HistoryActivityTest.open;
import static com.jaltafen.nightreading.view.activity.HistoryActivityTest.row;
import static com.jaltafen.nightreading.view.activity.HistoryActivityTest.signInWith;
import static com.jaltafen.nightreading.view.activity.HistoryActivityTest.swipeUpToTheEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jaltafen.nightreading.AppTest;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading_pure6.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "w360dp-h2000dp")
public class DownloadActivityTest extends AppTest {
    /**
     * Server path handed to signInWith together with the book ids that follow it.
     */
    private static final String DOWNLOAD = "my/f_my_addMyDownload";

    /** Taps the first row; returns the screen that opened, if any. */
    private static String openFirst(DownloadActivity downloads) {
        // The started intent is consumed here; a null result means the tap opened nothing.
        row(downloads, 0).performClick();
        Intent next = shadowOf(downloads).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void downloadingABookPutsItInTheDownloadsFromWhereItOpensInThePagedReader() {
        signIn("13702820301", "abc123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Book 4 is downloaded with iv_down on its detail screen and must then be listed under its
        // title.
        detail(4).findViewById(R.id.iv_down).performClick();
        waitUntil(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ReadActivity.class.getName(), openFirst(open(DownloadActivity.class, "长安雪")));
    }

    @Test
    public void pages() {
        signInWith("13702820302", DOWNLOAD, 1, 2, 3, 4, 5, 6);
        // Titles are expected from book 6 down to book 1, the reverse of the order the ids are
        // passed.
        swipeUpToTheEnd(open(DownloadActivity.class, "隔壁的灯", "星河信笺", "长安雪", "城市微光", "山海灯火", "雨夜来信"));
    }

    /** The header action starts the selection: all but one are selected and deleted with their files. */
    @Test
    public void headerActionSelectsAllButOneAndDeletesThemWithTheirFiles() throws Exception {
        signInWith("13702820303", DOWNLOAD, 1, 2, 3);
        // An empty file at book 1's path, which deleting its row must remove.
        File file = new File(NavigationHelper.getBookFilePath(1));
        file.getParentFile().mkdirs();
        file.createNewFile();
        DownloadActivity downloads = open(DownloadActivity.class, "城市微光", "山海灯火", "雨夜来信");
        downloads.findViewById(R.id.tv_head_right).performClick();
        TextView selectAll = deleteAllButTheSecond(downloads);
        assertEquals(View.GONE, downloads.findViewById(R.id.ll_bottom_view).getVisibility());
        assertEquals("全选", selectAll.getText().toString());
        assertFalse(file.exists());
        // After reopening, only the second row, book 2, is left.
        open(DownloadActivity.class, "山海灯火");
    }

    @Test
    public void bookWhoseFileIsGoneOffersToDownloadItAgain() {
        signInWith("13702820304", DOWNLOAD, 5);
        // Book 5's file is removed, so tapping its row finds nothing to open.
        new File(NavigationHelper.getBookFilePath(5)).delete();
        DownloadActivity downloads = open(DownloadActivity.class, "星河信笺");
        assertEquals(null, openFirst(downloads));
        assertEquals("文件不存在，请重新下", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> percent(downloads).isShown() && "点击下载".contentEquals(percent(downloads).getText()));
        ((View) percent(downloads).getParent()).performClick();
        waitUntil(() -> "100%".contentEquals(percent(downloads).getText()) && "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ReadActivity.class.getName(), openFirst(downloads));
    }

    private static TextView percent(DownloadActivity downloads) {
        return row(downloads, 0).findViewById(R.id.tv_percent);
    }
}
