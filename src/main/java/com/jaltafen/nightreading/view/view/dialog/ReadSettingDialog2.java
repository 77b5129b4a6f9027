/*
 * Builds a full-width dialog anchored to the bottom of the window and seeds its controls from the
 * shared ReadSettingManager. Brightness bar moves go to ReadSettingSeekBarListener. The auto
 * checkbox saves its state and switches the activity between automatic brightness and the bar's
 * value. Taps in the horizontal colour list go to ReadThemeClickListener. The preview root and its
 * two texts are held in package-private fields, which the listener classes in this package can
 * reach.
 */
package com.jaltafen.nightreading.view.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltafen.nightreading.adapter.ColorAdapter;
import com.jaltafen.nightreading.util.BrightnessHelper;
import com.jaltafen.nightreading.view.view.page.ReadSettingManager;
import com.jaltafen.nightreading.view.view.page.ReadTheme;
import com.jaltafen.nightreading_pure6.R;

/**
 * Reading settings at the bottom of a reader: brightness (or the system's), and the page theme
 * with a preview of its colours. A theme chosen here is saved and posted as
 * EVENT_TYPE_READ_BOOK_COLOR_CHANGE; the reader applies the saved settings when it is dismissed.
 */
public class ReadSettingDialog2 extends CustomDialog {
    /** The reader the dialog belongs to; brightness is applied to its window. */
    final Context context;
    final ReadSettingManager settingManager = ReadSettingManager.getInstance();
    CheckBox mCbBrightnessAuto;
    View rootLayout;
    TextView titleTv;
    TextView contentTv;

    public ReadSettingDialog2(Activity activity) {
        super(activity, R.style.CustomDialogStyle);
        this.context = activity;
        setContentView(R.layout.dialog_read_setting);
        // Unlike the loading dialog, a touch outside closes this one.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Gravity and full width are applied only when the dialog has a window.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        SeekBar sbBrightness = findViewById(R.id.read_setting_sb_brightness);
        mCbBrightnessAuto = findViewById(R.id.read_setting_cb_brightness_auto);
        rootLayout = findViewById(R.id.read_setting_ll_preview);
        titleTv = findViewById(R.id.read_setting_tv_title);
        contentTv = findViewById(R.id.read_setting_tv_content);

        // The saved value is set before the listener is attached, so restoring it does not reach
        // ReadSettingSeekBarListener.
        sbBrightness.setProgress(settingManager.getBrightness());
        sbBrightness.setOnSeekBarChangeListener(new ReadSettingSeekBarListener(this));
        // Likewise, the checkbox is set before its listener exists, so opening the dialog neither
        // re-saves nor reapplies brightness.
        mCbBrightnessAuto.setChecked(settingManager.isBrightnessAuto());
        mCbBrightnessAuto.setOnCheckedChangeListener((button, checked) -> {
            settingManager.setBrightnessAuto(checked);
            if (checked) {
                BrightnessHelper.applyAutoBrightness(activity);
            } else {
                // Leaving auto mode applies the bar's current position to the activity.
                BrightnessHelper.setBrightness(activity, sbBrightness.getProgress());
            }
        });

        ReadTheme theme = settingManager.getReadTheme();
        // The theme supplies colour resource ids, which are resolved here, so the preview shows
        // the saved theme as soon as the dialog opens.
        rootLayout.setBackgroundColor(ContextCompat.getColor(activity, theme.getBgColor()));
        titleTv.setTextColor(ContextCompat.getColor(activity, theme.getTextColor()));
        contentTv.setTextColor(ContextCompat.getColor(activity, theme.getTextColor()));
        // The saved theme is handed to the adapter as its enum ordinal.
        ColorAdapter colorAdapter = new ColorAdapter(activity, theme.ordinal());
        colorAdapter.setOnColorClickListener(new ReadThemeClickListener(this));
        RecyclerView rvTheme = findViewById(R.id.read_setting_rv_theme);
        rvTheme.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvTheme.setAdapter(colorAdapter);
    }
}
