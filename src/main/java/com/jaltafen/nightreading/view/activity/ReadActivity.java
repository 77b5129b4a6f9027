/*
 * Reads a stored book's whole text file on a background thread, cuts it into chapters at title
 * lines, and looks up the saved reading record. Back on the UI thread it fills the chapter drawer
 * and opens the saved chapter and page, or the first chapter. openChapter slices one chapter out
 * of bookText by its offsets and hands title and body to PageView, whose PageListener callbacks
 * cross chapters, toggle the menus and move the seek bar. onPause queues the position on the same
 * executor as the load, so saves and loads run in the order they were queued. Theme, night mode
 * and brightness come from the shared ReadSettingManager.
 */
package com.jaltafen.nightreading.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.jaltafen.nightreading.bean.BookChapterBean;
import com.jaltafen.nightreading.bean.BookRecordBean;
import com.jaltafen.nightreading.bean.CollBookBean;
import com.jaltafen.nightreading.db.AppDatabase;
import com.jaltafen.nightreading.util.BrightnessHelper;
import com.jaltafen.nightreading.util.FileCacheUtils;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading.view.view.dialog.ReadSettingDialog2;
import com.jaltafen.nightreading.view.view.page.PageView;
import com.jaltafen.nightreading.view.view.page.ReadSettingManager;
import com.jaltafen.nightreading.view.view.page.ReadTheme;
import com.jaltafen.nightreading_pure6.R;
import com.zy.core.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Paged reader of a downloaded book: reads the book's file, finds its chapters by their
 * "第N章" title lines and pages them in a PageView. The chapter and page are kept in the
 * book_record table and the book reopens there.
 */
public class ReadActivity extends BaseActivity implements PageView.PageListener {
    /**
     * Intent extra keys written by start; initLayout reads the book back under EXTRA_COLL_BOOK.
     */
    private static final String EXTRA_COLL_BOOK = "EXTRA_COLL_BOOK";
    private static final String EXTRA_IS_COLLECTED = "EXTRA_IS_COLLECTED";
    private static final Pattern CHAPTER_TITLE =
            Pattern.compile("^[ \\t\\u3000]*第[0-9零一二三四五六七八九十百千万两]+[章回节].*$", Pattern.MULTILINE);
    /** Room refuses the main thread; one thread keeps a book's save ahead of its next load. */
    private static final ExecutorService RECORDS = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "book-record");
        // Daemon, so the executor's idle thread never keeps the process alive.
        thread.setDaemon(true);
        return thread;
    });

    Toolbar mToolbar;
    DrawerLayout mDlSlide;
    AppBarLayout mAblTopMenu;
    TextView mTvCommunity, mTvBrief, mTvPageTip, mTvPreChapter, mTvNextChapter, mTvCategory, mTvNightMode, mTvSetting;
    PageView mPvPage;
    LinearLayout mLlBottomMenu, mLLCategory, mLLNightMode, mLLSetting;
    SeekBar mSbChapterProgress;
    ImageView ivNightMode;
    ListView mLvCategory;

    private final ReadSettingManager settingManager = ReadSettingManager.getInstance();
    private ReadSettingDialog2 settingDialog;
    private CollBookBean collBook;
    private String bookId;
    private String bookText = "";
    /**
     * Empty until initData's result arrives, so a chapter button tapped before then only shows the
     * boundary toast, and onPause saves nothing.
     */
    private List<BookChapterBean> chapters = new ArrayList<>();
    /**
     * Index into chapters of the chapter on screen; only openChapter sets it, and only after its
     * range check.
     */
    private int chapterIndex;

    public static void start(Context context, CollBookBean collBook, boolean isCollected) {
        context.startActivity(new Intent(context, ReadActivity.class)
                .putExtra(EXTRA_COLL_BOOK, collBook)
                .putExtra(EXTRA_IS_COLLECTED, isCollected));
    }

    @Override
    protected void initLayout() {
        immersionEnabled = false;
        setContentView(R.layout.activity_read);
        collBook = getIntent().getParcelableExtra(EXTRA_COLL_BOOK);
        // A missing extra gives an empty bean, so later getName and id calls still have an object
        // to work on.
        if (collBook == null) {
            collBook = new CollBookBean();
        }
        // Prefers the string _id and falls back to the numeric id; initData parses bookId as a
        // long, so it must hold digits.
        bookId = collBook.get_id() != null ? collBook.get_id() : String.valueOf(collBook.getId());
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle(collBook.getName());
        mToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        mToolbar.setNavigationOnClickListener(v -> finish());
        mPvPage.setPageListener(this);
        // Both buttons open page 0 of the neighbour; at either end openChapter shows a toast
        // instead.
        mTvPreChapter.setOnClickListener(v -> openChapter(chapterIndex - 1, 0));
        mTvNextChapter.setOnClickListener(v -> openChapter(chapterIndex + 1, 0));
        // Hides the menus and scrolls the list to the current chapter before the drawer slides in.
        mLLCategory.setOnClickListener(v -> {
            toggleMenu();
            mLvCategory.setSelection(chapterIndex);
            mDlSlide.openDrawer(GravityCompat.START);
        });
        // The list position is the chapter index, since initData builds the titles in the same
        // order as chapters.
        mLvCategory.setOnItemClickListener((parent, view, position, id) -> {
            mDlSlide.closeDrawer(GravityCompat.START);
            openChapter(position, 0);
        });
        mLLNightMode.setOnClickListener(v -> {
            settingManager.setNightMode(!settingManager.isNightMode());
            applyTheme();
        });
        mLLSetting.setOnClickListener(v -> {
            toggleMenu();
            settingDialog.show();
        });
        // While dragging only the tip text changes; the page itself moves once, on release.
        // Progress 4 with max 9 shows "5/10".
        mSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTvPageTip.setText((progress + 1) + "/" + (seekBar.getMax() + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mPvPage.setPage(seekBar.getProgress());
            }
        });
        // Dismissing the settings dialog reapplies the theme, picking up any change made inside
        // it.
        settingDialog = new ReadSettingDialog2(this);
        settingDialog.setOnDismissListener(dialog -> applyTheme());
        if (settingManager.isBrightnessAuto()) {
            BrightnessHelper.applyAutoBrightness(this);
        } else {
            BrightnessHelper.setBrightness(this, settingManager.getBrightness());
        }
        applyTheme();
    }

    @Override
    protected void initData() {
        // The background task uses the application context, not the activity, for Room.
        Context app = getApplicationContext();
        String path = NavigationHelper.getBookFilePath(Long.parseLong(bookId));
        // File read, chapter split and record lookup all run on RECORDS, after any save still
        // queued there.
        RECORDS.execute(() -> {
            String text = FileCacheUtils.readText(new File(path));
            List<BookChapterBean> found = findChapters(text);
            BookRecordBean record = AppDatabase.getInstance(app).bookRecordDao().getRecord(bookId);
            runOnUiThread(() -> {
                // Drops the result if the page view field has been cleared by the time it arrives.
                if (mPvPage == null) {
                    return;
                }
                bookText = text;
                chapters = found;
                collBook.setBookChapterList(found);
                List<String> titles = new ArrayList<>();
                for (BookChapterBean chapter : found) {
                    titles.add(chapter.getChapter_title());
                }
                mLvCategory.setAdapter(new ArrayAdapter<>(this, R.layout.item_category_2, R.id.category_tv_chapter, titles));
                // A saved chapter beyond the current chapter count falls back to the start: record
                // chapter 12 with 10 chapters found opens 0, 0.
                if (record != null && record.getChapter() < found.size()) {
                    openChapter(record.getChapter(), record.getPagePos());
                } else {
                    openChapter(0, 0);
                }
            });
        });
    }

    /** Each title line starts a chapter, whose text runs from the line after it to the next title. */
    private List<BookChapterBean> findChapters(String text) {
        // A match closes the previous chapter at the match start and opens the next at the match
        // end. For "第一章 A\nxx\n第二章 B\nyy" the chapters are 5..9 and 14..17, giving bodies "xx" and
        // "yy". Text before the first title belongs to no chapter.
        List<BookChapterBean> found = new ArrayList<>();
        Matcher matcher = CHAPTER_TITLE.matcher(text);
        BookChapterBean chapter = null;
        while (matcher.find()) {
            if (chapter != null) {
                chapter.setEnd(matcher.start());
            }
            chapter = new BookChapterBean();
            chapter.setBook_id(bookId);
            chapter.setChapter_title(matcher.group().trim());
            chapter.setStart(matcher.end());
            found.add(chapter);
        }
        // With no title line at all, the book becomes a single chapter named after the book, or
        // "正文" when it has no name.
        if (chapter == null) {
            chapter = new BookChapterBean();
            chapter.setBook_id(bookId);
            chapter.setChapter_title(collBook.getName() == null ? "正文" : collBook.getName());
            found.add(chapter);
        }
        // The last chapter, or the single one, runs to the end of the text.
        chapter.setEnd(text.length());
        return found;
    }

    private void openChapter(int index, int page) {
        // Out-of-range indices never reach substring; the toast text is chosen by which end was
        // passed.
        if (index < 0 || index >= chapters.size()) {
            ToastUtil.showToastShort(this, index < 0 ? "已经是第一章了" : "已经是最后一章了");
            return;
        }
        chapterIndex = index;
        BookChapterBean chapter = chapters.get(index);
        // trim drops the blank lines between the title line and the body, and before the next
        // title.
        String body = bookText.substring((int) chapter.getStart(), (int) chapter.getEnd()).trim();
        mTvBrief.setText(chapter.getChapter_title());
        // Keeps the drawer's checked row on the chapter shown.
        mLvCategory.setItemChecked(index, true);
        // page is a 0-based page or PageView.LAST_PAGE, which onPreviousChapter passes.
        mPvPage.setText(chapter.getChapter_title() + "\n\n" + body, page);
    }

    private void toggleMenu() {
        // The top bar follows the bottom menu's visibility, so the two always show and hide
        // together.
        int visibility = mLlBottomMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        mAblTopMenu.setVisibility(visibility);
        mLlBottomMenu.setVisibility(visibility);
    }

    private void applyTheme() {
        boolean nightMode = settingManager.isNightMode();
        ReadTheme theme = settingManager.getPageTheme();
        // ReadTheme holds colour resource ids; ContextCompat turns them into colour values for
        // PageView.
        mPvPage.setColors(ContextCompat.getColor(this, theme.getTextColor()), ContextCompat.getColor(this, theme.getBgColor()));
        // The label names the mode a tap switches to.
        mTvNightMode.setText(nightMode ? "日间" : "夜间");
        ivNightMode.setSelected(nightMode);
    }

    @Override
    public void onPreviousChapter() {
        // Paging back past a chapter's first page opens the previous chapter at its last page.
        openChapter(chapterIndex - 1, PageView.LAST_PAGE);
    }

    @Override
    public void onNextChapter() {
        openChapter(chapterIndex + 1, 0);
    }

    @Override
    public void onCenterClick() {
        toggleMenu();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Max is pageCount - 1, so progress equals the 0-based page: page 3 of 10 gives max 9 and
        // "4/10".
        mSbChapterProgress.setMax(pageCount - 1);
        mSbChapterProgress.setProgress(page);
        mTvPageTip.setText((page + 1) + "/" + pageCount);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the activity only on the next press.
        if (mDlSlide.isDrawerOpen(GravityCompat.START)) {
            mDlSlide.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving before chapters load would overwrite the record with chapter 0.
        if (chapters.isEmpty()) {
            return;
        }
        BookRecordBean record = new BookRecordBean();
        record.setBookId(bookId);
        record.setChapter(chapterIndex);
        record.setPagePos(mPvPage.getPage());
        Context app = getApplicationContext();
        // Queued on RECORDS, so the next initData for this book reads it back after it is written.
        RECORDS.execute(() -> AppDatabase.getInstance(app).bookRecordDao().saveRecords(record));
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed is reported as a leaked window.
        if (settingDialog.isShowing()) {
            settingDialog.dismiss();
        }
        super.onDestroy();
    }
}
