/*
 * Screen of the online reader, whose views come partly from ReadBookActivity_ViewBinding and
 * partly from initViews. refreshChapter clamps chapterIndex, resets the three text slots and asks
 * fetchChapter for the current chapter (slot 1) and its neighbours (slots 0 and 2). fetchChapter
 * reads a cached file under the book's chapter directory, or downloads the chapter there with a
 * slot-specific FileCallBack; only slot 1 is shown, through showChapterText on the UI thread. A
 * content observer watches three brightness settings from onResume to onPause. Night mode and the
 * page theme are read from and saved to the shared ReadSettingManager.
 */
package com.jaltafen.nightreading.view.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jaltafen.nightreading.bean.BookManager;
import com.jaltafen.nightreading.bean.book.BaseBook;
import com.jaltafen.nightreading.bean.book.ChapterBean2;
import com.jaltafen.nightreading.callback.ChapterListCallback;
import com.jaltafen.nightreading.util.BrightnessHelper;
import com.jaltafen.nightreading.util.FileCacheUtils;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading.view.fragment.read.CategoryFragment;
import com.jaltafen.nightreading.view.view.dialog.ReadSettingDialog2;
import com.jaltafen.nightreading.view.view.page.ReadSettingManager;
import com.jaltafen.nightreading.view.view.page.ReadTheme;
import com.jaltafen.nightreading_pure6.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zy.core.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The online reader's screen: the chapter text of the BaseBook extra "BASE_BOOK", fetched chapter by
 * chapter into the chapter cache (BookManager) with the previous and next chapter fetched ahead, a
 * bottom menu, the chapter drawer (CategoryFragment), night mode, themes and brightness.
 * ReadBookActivity_ViewBinding binds the views.
 */
public abstract class ReadBookBaseActivity extends BaseActivity implements ChapterListCallback {
    /**
     * Null when the "BASE_BOOK" extra is absent; initViews allows for that, but fetchChapter needs
     * it set.
     */
    BaseBook book;
    View viewStatus;
    DrawerLayout mDlSlide;
    ImageView ivCover;
    TextView tvBookName, tvBookAuthor, tvFinish;
    SeekBar mSbChapterProgress;
    TextView tvContent;
    TextView tvLoading;
    View tvUp, tvDown;

    List<ChapterBean2> chapters = new ArrayList<>();
    /**
     * Index into chapters of the chapter in slot 1.
     */
    int chapterIndex;
    /** Minutes read, counted by ReadTimerSubscriber. */
    int readMinutes;
    boolean nightMode;
    /** Texts of the previous, current and next chapter. */
    String[] chapterContents = new String[3];
    ReadSettingDialog2 settingDialog;

    /**
     * Brightness mode, level and the "screen_auto_brightness_adj" key, watched by
     * brightnessObserver while resumed.
     */
    Uri brightnessModeUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
    Uri brightnessUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
    Uri autoBrightnessAdjUri = Settings.System.getUriFor("screen_auto_brightness_adj");

    private final ReadSettingManager settingManager = ReadSettingManager.getInstance();
    private ReadBookBrightnessObserver brightnessObserver;
    private View readRoot, bottomMenu;
    private ScrollView svContent;
    private TextView tvChapterTitle, tvNightMode;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_read_book);
        book = getIntent().getParcelableExtra("BASE_BOOK");
    }

    @Override
    protected void setupImmersionBar() {
        // Dark status-bar icons for every page theme except NIGHT.
        ImmersionBar.with(this)
                .titleBar(viewStatus)
                .statusBarDarkFont(settingManager.getPageTheme() != ReadTheme.NIGHT)
                .init();
    }

    @Override
    protected void initViews() {
        // These views are looked up by id here rather than through the binding.
        readRoot = findViewById(R.id.read_fl_content);
        bottomMenu = findViewById(R.id.read_ll_bottom_menu);
        svContent = findViewById(R.id.read_sv_content);
        tvChapterTitle = findViewById(R.id.read_tv_chapter_title);
        tvNightMode = findViewById(R.id.read_tv_night_mode);
        // Tapping the text toggles the menu and, when hiding it, the status bar too.
        tvContent.setOnClickListener(v -> toggleMenu(true));
        mSbChapterProgress.setOnSeekBarChangeListener(new ReadBookSeekBarListener(this));

        TabLayout tabLayout = findViewById(R.id.read_tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("目录"));
        tabLayout.addOnTabSelectedListener(new ReadBookTabListener(this));
        // After recreation the fragment manager restores the old CategoryFragment, so a new one is
        // added only when none is there; a null book gives id 0.
        if (getSupportFragmentManager().findFragmentById(R.id.read_fl_category) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.read_fl_category, CategoryFragment.newInstance(book == null ? 0 : book.getBook_id()))
                    .commit();
        }

        settingDialog = new ReadSettingDialog2(this);
        // Reapplies night mode from the settings on dismiss, picking up a change made in the
        // dialog.
        settingDialog.setOnDismissListener(dialog -> setNightMode(settingManager.isNightMode()));
        // Observer callbacks are delivered on the main looper.
        brightnessObserver = new ReadBookBrightnessObserver(this, new Handler(Looper.getMainLooper()));
        if (settingManager.isBrightnessAuto()) {
            BrightnessHelper.applyAutoBrightness(this);
        } else {
            BrightnessHelper.setBrightness(this, settingManager.getBrightness());
        }
        setNightMode(settingManager.isNightMode());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One observer serves all three exact URIs; descendants are not watched.
        getContentResolver().registerContentObserver(brightnessModeUri, false, brightnessObserver);
        getContentResolver().registerContentObserver(brightnessUri, false, brightnessObserver);
        getContentResolver().registerContentObserver(autoBrightnessAdjUri, false, brightnessObserver);
    }

    @Override
    protected void onPause() {
        // A single unregister removes the observer from all three registrations.
        getContentResolver().unregisterContentObserver(brightnessObserver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (settingDialog.isShowing()) {
            settingDialog.dismiss();
        }
        super.onDestroy();
    }

    /** Shows chapter chapterIndex and fetches the chapters either side of it. */
    void refreshChapter() {
        // The index is reset before the empty check, so an index of 7 with 5 chapters shows
        // chapter 0.
        if (chapterIndex < 0 || chapterIndex >= chapters.size()) {
            chapterIndex = 0;
        }
        if (chapters.isEmpty()) {
            return;
        }
        // A fresh array, so slots of the previous chapter never stay filled.
        chapterContents = new String[3];
        tvChapterTitle.setText(chapters.get(chapterIndex).getChapter_title());
        // The current chapter is requested first; the first and last chapters each leave one
        // neighbour slot null.
        fetchChapter(chapterIndex, 1);
        if (chapterIndex > 0) {
            fetchChapter(chapterIndex - 1, 0);
        }
        if (chapterIndex + 1 < chapters.size()) {
            fetchChapter(chapterIndex + 1, 2);
        }
    }

    /** Reads a chapter from the cache, or downloads it there, into chapterContents[slot]; slot 1 is shown. */
    private void fetchChapter(int index, int slot) {
        ChapterBean2 chapter = chapters.get(index);
        String dir = BookManager.getChapterDir(String.valueOf(book.getBook_id()));
        String name = chapter.getChapter_title();
        // The cache file is named by the chapter title inside the book's chapter directory.
        File cached = new File(dir, name);
        // A cached chapter is read on the calling thread; only slot 1 hides the loading text and
        // is shown.
        if (cached.exists()) {
            chapterContents[slot] = FileCacheUtils.readText(cached);
            if (slot == 1) {
                tvLoading.setVisibility(View.GONE);
                showChapterText(chapterContents[1]);
            }
            return;
        }
        // Slot 0, 1 and 2 each get their own callback type, all given the same directory and file
        // name.
        FileCallBack callback = slot == 0 ? new ReadBookFirstPartCallback(this, dir, name)
                : slot == 1 ? new ReadBookDownloadCallback(this, dir, name)
                : new ReadBookLastPartCallback(this, dir, name);
        // The request URL is the chapter's content_url after NavigationHelper.resolveImageUrl.
        OkHttpUtils.get().url(NavigationHelper.resolveImageUrl(chapter.getContent_url())).build().execute(callback);
    }

    void showChapterText(String text) {
        // The text is applied by a runnable on the UI thread; scrollTo puts the scroll view back
        // at the top.
        runOnUiThread(new ReadBookChapterLoader(this, text));
        svContent.scrollTo(0, 0);
    }

    /**
     * Indices outside the list are ignored without a message.
     */
    void jumpToChapter(int index) {
        if (index >= 0 && index < chapters.size()) {
            chapterIndex = index;
            refreshChapter();
        }
    }

    void previousChapter() {
        // Boundary checks here give a toast; jumpToChapter alone would stay silent.
        if (chapterIndex <= 0) {
            ToastUtil.showToastShort(this, "已经是第一章了");
            return;
        }
        jumpToChapter(chapterIndex - 1);
    }

    void nextChapter() {
        if (chapterIndex + 1 >= chapters.size()) {
            ToastUtil.showToastShort(this, "已经是最后一章了");
            return;
        }
        jumpToChapter(chapterIndex + 1);
    }

    /** Shows the bottom menu when hidden and hides it when shown; hideStatusBar hides the status bar with it. */
    void toggleMenu(boolean hideStatusBar) {
        // Showing always clears fullscreen; hiding sets it only when hideStatusBar is true, so
        // toggleMenu(false) on an open menu keeps the status bar.
        boolean show = bottomMenu.getVisibility() != View.VISIBLE;
        bottomMenu.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (hideStatusBar) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Saves night mode and colours the page with the night theme, or with the chosen theme. */
    void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        settingManager.setNightMode(nightMode);
        ReadTheme theme = settingManager.getPageTheme();
        int textColor = ContextCompat.getColor(this, theme.getTextColor());
        readRoot.setBackgroundColor(ContextCompat.getColor(this, theme.getBgColor()));
        tvChapterTitle.setTextColor(textColor);
        tvContent.setTextColor(textColor);
        // The label names the mode a tap switches to.
        tvNightMode.setText(nightMode ? "日间" : "夜间");
    }
}
