/*
 * Drives the book reading screen: initData shows the cover and details, asks the presenter for
 * chapters, records the open for logged-in users and starts a one-minute timer. When a chapter
 * list reaches showChapters, the titles are rebuilt, the shared chapter list is replaced, the list
 * is posted on RxBus for the category drawer, and the starting index is picked and shown. Taps are
 * routed to chapter paging, the drawer, night mode or settings. RxBus registration in initViews is
 * paired with the unregister in onDestroy, where reading time and the current chapter index are
 * also saved.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.jaltafen.nightreading.bean.ReadTimeBean;
import com.jaltafen.nightreading.bean.TempBean;
import com.jaltafen.nightreading.bean.book.BaseBook;
import com.jaltafen.nightreading.bean.book.ChapterBean2;
import com.jaltafen.nightreading.bean.user.DataCenter;
import com.jaltafen.nightreading.callback.OnDictCallback;
import com.jaltafen.nightreading.util.ChapterTextBuilder;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading.util.PreferenceHelper;
import com.jaltafen.nightreading_pure6.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReadBookActivity extends ReadBookBaseActivity implements OnDictCallback {

    /**
     * Stays null until startReadTimer runs; it is kept so stopReadTimer can cancel the ticks.
     */
    private Subscription timerSubscription;

    /**
     * The first tick comes after 60 s and then one comes every 60 s; take(101) ends the stream
     * after 101 ticks, so this timer never delivers more than 101. The ticks reach the subscriber
     * on the main thread.
     */
    private void startReadTimer() {

        // 每60秒触发一次计时
        timerSubscription = Observable.interval(60000L, 60000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(101)
                .subscribe(new ReadTimerSubscriber(this));

    }

    /**
     * Glide shows def_gb while the cover loads and again if the load fails.
     */
    private void showBookInfo(){
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.def_gb)
                .error(R.mipmap.def_gb);

        Glide.with(ReadBookActivity.this)
                .load(NavigationHelper.resolveImageUrl(book.getBook_picture_url()))
                .apply(requestOptions)
                .into(ivCover);

        tvBookName.setText(book.getBook_name());
        tvBookAuthor.setText(book.getAuthor());
        // Only an is_finished value of 1 counts as finished; every other value shows the ongoing
        // label.
        tvFinish.setText(book.getIs_finished() ==1? "已完结":"连载中");
    }

    @Override
    protected void initLayout() {
        super.initLayout();
    }

    @Override
    protected void initData() {
        // If no book was supplied, an empty BaseBook is used so the calls below do not act on a
        // null reference.
        if (null == book) {
            book = new BaseBook();
        }
        showBookInfo();
        pagedPresenter.loadChapters(book.getBook_id());
        if (user.isLogin()) {
            listPresenter.recordBookOpened(book.getBook_id(), user.getId());
        }
        startReadTimer();
    }

    /**
     * Handles a tapped row in the category drawer: the drawer is closed, then the reader jumps to
     * the chapter at that position.
     */
    @Subscribe(tags = {@Tag("EVENT_TYPE_CATEGROY_ITEM_CLICK")})
    public void categroyItemOnClick(Integer position){
        mDlSlide.closeDrawer(Gravity.START);
        jumpToChapter(position);
    }


    @Override
    protected void initViews() {
        // While registered, the @Subscribe methods styleChange and categroyItemOnClick receive
        // their tagged events; onDestroy undoes this registration.
        RxBus.get().register(this);
        super.initViews();

    }

    @Override
    public void showChapters(List<ChapterBean2> results) {
        // Titles are rewritten in place, so both the shared chapters list and the posted event
        // carry the built titles.
        for (ChapterBean2 chapter : results) {
            chapter.setChapter_title(ChapterTextBuilder.build(chapter.getChapter_title(),ReadBookActivity.this));
        }
        // Clearing and refilling keeps the same list object, so other code that holds this list
        // sees the new chapters.
        chapters.clear();
        chapters.addAll(results);
        TempBean categoryData = new TempBean();
        categoryData.setList(results);
        RxBus.get().post("EVENT_TYPE_CATEGROY_DATA",categoryData);
        // A positive index on the book wins. For 0 or a negative value, the index saved under the
        // key "BOOK_SP_PRE" plus the book id is used, for example "BOOK_SP_PRE42" for id 42, and
        // it falls back to 0 when nothing is saved.
        if(book.getCurrentIndex() > 0 ){
            chapterIndex = book.getCurrentIndex();
        }else{
            chapterIndex = PreferenceHelper.getInstance().getInt("BOOK_SP_PRE" + book.getBook_id(), 0);
        }
        refreshChapter();
        DataCenter.getInstance().isLogined();
    }

    /**
     * The guard makes the call a no-op if the timer never started or is already cancelled, so
     * calling it twice does no harm.
     */
    void stopReadTimer() {
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        // Reading time is posted only when readMinutes is at least 2 and the user is logged in.
        if (null != book && readMinutes > 1 && user.isLogin()) {
            //发送阅读时间
            RxBus.get().post("EVENT_TYPE_ADD_READ_TIME", new ReadTimeBean(book.getBook_id(), readMinutes));
        }
        // The index is stored only when it lies inside the chapter list; with 10 chapters, indexes
        // 0 to 9 are saved but 10 is not.
        if (null != chapters && chapters.size() > chapterIndex){
            //保存当前阅读的章节
            PreferenceHelper.getInstance().putInt("BOOK_SP_PRE"+book.getBook_id(),chapterIndex);
        }
        super.onDestroy();
        RxBus.get().unregister(this);
        stopReadTimer();
    }

    /**
     * Both the top buttons and the bottom-menu buttons share the same previous and next actions
     * through the paired cases.
     */
    @OnClick({R.id.tv_up, R.id.tv_down, R.id.read_tv_pre_chapter, R.id.read_tv_next_chapter, R.id.read_tv_category, R.id.ll_night_mode, R.id.ll_setting, R.id.read_tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.read_tv_pre_chapter:
            case R.id.tv_up:
                previousChapter();
                break;
            case R.id.read_tv_next_chapter:
            case R.id.tv_down:
                nextChapter();
                break;
            case R.id.read_tv_category:
                // The current index is posted before the drawer opens, so the category list
                // receives the selection along with the open.
                RxBus.get().post("EVENT_TYPE_CATEGROY_SELECTED", chapterIndex);
                toggleMenu(true);
                mDlSlide.openDrawer(Gravity.START);
                break;
            case R.id.ll_night_mode:
                // Flips the stored flag and then applies the new value through setNightMode.
                if(nightMode){
                    nightMode = false;
                }else{
                    nightMode = true;
                }
                setNightMode(nightMode);
                break;
            case R.id.ll_setting:
                toggleMenu(false);
                settingDialog.show();
                break;
        }
    }

    @Override
    public void onDictLoaded(Object o) {

    }

    @Subscribe(tags = {@Tag("EVENT_TYPE_READ_BOOK_COLOR_CHANGE")})
    public void styleChange(Integer style) {
        // Style 4 gets light status-bar icons and every other style gets dark ones; in both cases
        // viewStatus is passed to ImmersionBar as the title bar view before init applies the
        // settings.
        if(4 == style){
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.titleBar(viewStatus);
            immersionBar.statusBarDarkFont(false);
            immersionBar.init();
        }else{
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.titleBar(viewStatus);
            immersionBar.statusBarDarkFont(true);
            immersionBar.init();
        }
    }

}
