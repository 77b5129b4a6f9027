/*
 * Checks the settings area. It covers profile fields edited through the modify screen, the cache
 * screen's sizes and clearing, and the about screen and update check. It also covers logout
 * emptying the shelf and the mine header, and a guest being sent to log in. The class holds the
 * small helpers other tests import: start builds and sets up an activity, tap clicks and returns
 * the started intent, type fills a text view, text reads one, and confirm presses the positive
 * button of the latest alert dialog.
 */
package com.jaltafen.nightreading.view.activity.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.jaltafen.nightreading.AppConstants;
import com.jaltafen.nightreading.AppTest;
import com.jaltafen.nightreading.view.activity.LoginActivity;
import com.jaltafen.nightreading.view.activity.MainActivity;
import com.jaltafen.nightreading_pure6.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Comparator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingActivityTest extends AppTest {
    /**
     * Takes the activity through setup with the given intent, which may be null.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps, then runs the looper (a debounced tap is taken again only then); returns the screen started. */
    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        waitUntil(() -> true);
        // Null when the tap started nothing; getNextStartedActivity also consumes the intent, so a
        // later call sees only later starts.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /**
     * Expects the latest dialog to be an AlertDialog; any other dialog fails the cast.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Opens the modify screen from a settings row, types the value and presses sure; confirming
     * the dialog that follows is left to the caller.
     */
    private static ModifyActivity modify(SettingActivity setting, int row, String value) {
        ModifyActivity modify = start(ModifyActivity.class, tap(setting, row));
        type(modify, R.id.et_content, value);
        tap(modify, R.id.btn_sure);
        return modify;
    }

    @Test
    public void eachProfileFieldChangesAndShowsItsNewValue() {
        signIn("13800001301", "pw1234");
        SettingActivity setting = start(SettingActivity.class, null);
        assertEquals("书友1301", text(setting.findViewById(R.id.tv_nick_name)));
        int[] rows = {R.id.rl_nick_name, R.id.rl_real_name, R.id.rl_email, R.id.rl_qq};
        int[] labels = {R.id.tv_nick_name, R.id.tv_real_name, R.id.tv_email, R.id.tv_qq};
        String[] values = {"夜读人", "张三", "reader@example.com", "123456"};
        // Rows, labels and values line up by index, and each change must show in its label before
        // the next begins.
        for (int i = 0; i < 4; i++) {
            ModifyActivity modify = modify(setting, rows[i], values[i]);
            confirm();
            TextView label = setting.findViewById(labels[i]);
            String value = values[i];
            // Waits both for the modify screen to finish and for the settings label to show the
            // new value.
            waitUntil(() -> modify.isFinishing() && value.equals(text(label)));
        }

        // A value without an @ is refused with a toast, and the modify screen stays open.
        ModifyActivity bad = modify(setting, R.id.rl_email, "reader.example.com");
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        assertFalse(bad.isFinishing());
    }

    @Test
    public void theCacheScreenShowsSizesAndClearingBringsThemDown() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Glide and the book cache folder outlive a test: start with a new Glide and an empty folder.
        Glide.tearDown();
        new File(AppConstants.BOOK_CACHE_DIR).mkdirs();
        // Reverse path order deletes children before their folders, so each folder is empty by its
        // turn; the folder itself goes too, hence the mkdirs after.
        Files.walk(new File(AppConstants.BOOK_CACHE_DIR).toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        new File(AppConstants.BOOK_CACHE_DIR).mkdirs();
        // 2048 bytes in the book cache and 1024 in Glide's photo cache are expected to read as
        // 2.00KB and 1.00KB.
        Files.write(new File(AppConstants.BOOK_CACHE_DIR, "1.txt").toPath(), new byte[2048]);
        Files.write(new File(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "cover.0").toPath(), new byte[1024]);
        SettingActivity setting = start(SettingActivity.class, null);
        CacheActivity cache = start(CacheActivity.class, tap(setting, R.id.rl_cache));
        assertEquals("2.00KB", text(cache.findViewById(R.id.tv_cache_book_all)));
        assertEquals("1.00KB", text(cache.findViewById(R.id.tv_cache_img)));

        int[][] rows = {{R.id.rl_cache_book_all, R.id.tv_cache_book_all}, {R.id.rl_cache_images, R.id.tv_cache_img}};
        // Each pair is the row to tap and the label whose size must fall to 0B once the clear is
        // confirmed.
        for (int[] row : rows) {
            tap(cache, row[0]);
            confirm();
            waitUntil(() -> "0B".equals(text(cache.findViewById(row[1]))));
        }
    }

    @Test
    public void aboutShowsTheVersionAndTheUpdateCheckReportsTheServersVersion() {
        SettingActivity setting = start(SettingActivity.class, null);
        Activity about = start(AboutActivity.class, tap(setting, R.id.rl_about));
        assertEquals("V1.0.0", text(about.findViewById(R.id.iv_version)));

        // The update check runs from the settings screen, not from the about screen.
        tap(setting, R.id.rl_update);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 V2.0.0", text(update.findViewById(R.id.tv_update_title)));
        update.findViewById(R.id.btn_update_sure).performClick();
        waitUntil(() -> shadowOf(setting).peekNextStartedActivity() != null);
        // Accepting the update starts an activity whose data path ends in the new version's apk
        // name.
        assertTrue(shadowOf(setting).getNextStartedActivity().getData().getPath().endsWith("nightreading-2.0.0.apk"));
    }

    @Test
    public void logoutEmptiesTheShelfAndTheMineHeader() {
        long id = signIn("13800001303", "pw1234").getId();
        // The book goes on the shelf through the server API before the main screen opens.
        post("bs/f_bs_putOnMyShelf", "userId=" + id + "&bookId=1");
        MainActivity main = start(MainActivity.class, null);
        main.selectTab(1);
        View shelf = main.getSupportFragmentManager().findFragmentByTag("tab_shelf").getView();
        // Tab 1 is the shelf; waits until it lists the book put there.
        waitUntil(() -> shelf.findViewById(R.id.tv_name) != null && "雨夜来信".equals(text(shelf.findViewById(R.id.tv_name))));
        main.selectTab(2);
        assertEquals("书友1303", text(main.findViewById(R.id.tv_mine_name)));

        // Opens settings from the mine tab and taps logout there; the main screen's header must
        // change without being reopened.
        tap(start(SettingActivity.class, tap(main, R.id.tv_mine_setting)), R.id.tv_logout);
        assertEquals("登录/注册", text(main.findViewById(R.id.tv_mine_name)));
        main.selectTab(1);
        waitUntil(() -> shelf.findViewById(R.id.tv_name) == null);
        assertEquals("请先登录", text(shelf.findViewById(R.id.tv_limit)));
    }

    @Test
    public void aGuestIsSentToLogInForHisOwnScreensAndHasNoLogout() {
        MainActivity main = start(MainActivity.class, null);
        main.selectTab(2);
        // Each personal row on the mine tab sends a guest to the login screen instead.
        for (int row : new int[]{R.id.tv_mine_feedback, R.id.tv_mine_message, R.id.tv_mine_tuiguang}) {
            assertEquals(LoginActivity.class.getName(), tap(main, row).getComponent().getClassName());
        }
        SettingActivity setting = start(SettingActivity.class, tap(main, R.id.tv_mine_setting));
        // A guest gets no logout button.
        assertEquals(View.GONE, setting.findViewById(R.id.tv_logout).getVisibility());
        for (int row : new int[]{R.id.rl_account, R.id.rl_nick_name, R.id.rl_qq}) {
            assertEquals(LoginActivity.class.getName(), tap(setting, row).getComponent().getClassName());
        }
    }
}
