/*
 * Registers with RxBus in onCreate and unregisters in onDestroy, so its two @Subscribe methods get
 * events only while it lives. initViews creates the three tab fragments or reuses restored ones by
 * tag, hides them all in one transaction, then shows tab 0 through selectTab. The edit-bar buttons
 * do no work themselves and only post item codes on the bus. initData requests the notice and runs
 * the update check, each guarded by a static flag, and the notice comes back through
 * onNoticeConfig.
 */
package com.jaltafen.nightreading.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jaltafen.nightreading.bean.OneConfigBean;
import com.jaltafen.nightreading.bean.ReadTimeBean;
import com.jaltafen.nightreading.bean.user.DataCenter;
import com.jaltafen.nightreading.bean.user.User;
import com.jaltafen.nightreading.callback.ConfigCallback;
import com.jaltafen.nightreading.view.fragment.CityFragment;
import com.jaltafen.nightreading.view.fragment.MineFragment;
import com.jaltafen.nightreading.view.fragment.ShelfFragment;
import com.jaltafen.nightreading.view.view.dialog.NoticeDialog;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading_pure6.R;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * Tab host: 0 the store, 1 the shelf, 2 the mine page. The fragments stay alive and are only
 * shown or hidden. While the shelf is in edit mode its select/delete bar replaces the tabs.
 */
public class MainActivity extends BaseActivity implements ConfigCallback {
    /**
     * Fragment manager tags, in the same order as fragments and tabViews; restored fragments are
     * looked up by these.
     */
    private static final String[] TAGS = {"tab_store", "tab_shelf", "tab_mine"};
    /** The server's notice is shown once per app run. */
    private static boolean noticeShown;
    /** The update check runs once per app run. */
    private static boolean updateChecked;

    /**
     * Filled in initViews; selectTab expects all three to be non-null.
     */
    private final Fragment[] fragments = new Fragment[3];
    private TextView[] tabViews;
    private View llTabs;
    private View llEditBar;
    private NoticeDialog noticeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to this
        // finished activity.
        RxBus.get().register(this);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initViews() {
        llTabs = findViewById(R.id.ll_main_tabs);
        llEditBar = findViewById(R.id.ll_main_edit);
        tabViews = new TextView[]{findViewById(R.id.tv_tab_store), findViewById(R.id.tv_tab_shelf), findViewById(R.id.tv_tab_mine)};
        for (int i = 0; i < tabViews.length; i++) {
            // Copied into a final local so each lambda captures its own index and not the loop
            // variable.
            final int index = i;
            tabViews[i].setOnClickListener(v -> selectTab(index));
        }
        // Codes 1, 2 and 3 go out under EVENT_TYPE_BOTTOM_DIALOG_ITEM for select all, clear and
        // delete; the subscriber to that tag acts on them.
        findViewById(R.id.tv_edit_select_all).setOnClickListener(v -> RxBus.get().post("EVENT_TYPE_BOTTOM_DIALOG_ITEM", 1));
        findViewById(R.id.tv_edit_clear).setOnClickListener(v -> RxBus.get().post("EVENT_TYPE_BOTTOM_DIALOG_ITEM", 2));
        findViewById(R.id.tv_edit_delete).setOnClickListener(v -> RxBus.get().post("EVENT_TYPE_BOTTOM_DIALOG_ITEM", 3));

        // After a restart the fragment manager has restored the tabs; they are reused, not added
        // again.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = fm.findFragmentByTag(TAGS[i]);
            if (fragments[i] == null) {
                fragments[i] = i == 0 ? CityFragment.newInstance() : i == 1 ? ShelfFragment.newInstance() : MineFragment.newInstance();
                ft.add(R.id.fl_main_content, fragments[i], TAGS[i]);
            }
            // Every tab, new or restored, starts hidden, so after selectTab(0) only the store is
            // visible.
            ft.hide(fragments[i]);
        }
        // commitAllowingStateLoss does not throw if state has already been saved, but then the
        // change may be lost.
        ft.commitAllowingStateLoss();
        selectTab(0);
    }

    @Override
    protected void initData() {
        if (!noticeShown) {
            // noticeShown is only set once a non-empty notice is shown, so until then each new
            // MainActivity asks again.
            listPresenter.loadNoticeConfig();
        }
        if (!updateChecked) {
            // Set before the call, so the check is not repeated in this process even if it fails.
            updateChecked = true;
            NavigationHelper.checkForUpdate(this, false);
        }
    }

    public void selectTab(int index) {
        // Out-of-range indexes are ignored, e.g. selectTab(3) changes nothing.
        if (index < 0 || index >= fragments.length) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                ft.show(fragments[i]);
            } else {
                ft.hide(fragments[i]);
            }
            tabViews[i].setSelected(i == index);
            // The chosen tab turns light red and the rest gray, alongside the selected state.
            tabViews[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.light_red : R.color.color_gray_999999));
        }
        ft.commitAllowingStateLoss();
        // Posted each time the shelf tab is chosen, even when it is already showing.
        if (1 == index) {
            RxBus.get().post("EVENT_TYPE_SHELF_PAGE_CLICK", "EVENT_TYPE_SHELF_PAGE_CLICK");
        }
    }

    /**
     * The shelf's edit bar: 2 shows it in place of the tabs, 1 hides it.
     */
    @Subscribe(tags = {@Tag("EVENT_TYPE_BOTTOM_DIALOG_VISIBLE")})
    public void bottomDialogVisible(Integer type) {
        // Any value other than 2, not only 1, hides the bar and brings back the tabs.
        boolean show = 2 == type;
        llEditBar.setVisibility(show ? View.VISIBLE : View.GONE);
        llTabs.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Minutes read, posted when the reader closes; sent to the server for a signed-in user.
     */
    @Subscribe(tags = {@Tag("EVENT_TYPE_ADD_READ_TIME")})
    public void addReadTime(ReadTimeBean bean) {
        User current = DataCenter.getInstance().getUser();
        // Read time from a signed-out user is dropped, not kept for later.
        if (current.isLogin()) {
            listPresenter.addReadTime(current.getId(), bean.getBookId(), bean.getReadTime());
        }
    }

    /**
     * The server's notice: key_value is the text, key_desc the title.
     */
    @Override
    public void onNoticeConfig(OneConfigBean result) {
        // A reply arriving after a notice has already been shown is dropped; a null result or
        // empty text shows nothing and leaves the flag unset.
        if (noticeShown || result == null || TextUtils.isEmpty(result.getKey_value())) {
            return;
        }
        noticeShown = true;
        // Kept in a field so onDestroy can dismiss it before the activity's window goes away.
        noticeDialog = new NoticeDialog(this);
        noticeDialog.setTitleText(result.getKey_desc());
        noticeDialog.setContentText(result.getKey_value());
        noticeDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so no bus event reaches the activity while it is being torn down.
        RxBus.get().unregister(this);
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Only the notice config is used here; this and the remaining ConfigCallback methods are left
     * empty.
     */
    @Override
    public void onAdConfig(OneConfigBean result) {
    }

    @Override
    public void onCityButtonsConfig(OneConfigBean result) {
    }

    @Override
    public void onConfigD(OneConfigBean result) {
    }

    @Override
    public void onConfigE(OneConfigBean result) {
    }

    @Override
    public void onConfigF(OneConfigBean result) {
    }

    @Override
    public void onConfigG(OneConfigBean result) {
    }

    @Override
    public void onConfigH(OneConfigBean result) {
    }
}
