/*
 * Handles a tap in the reading-color list of a ReadSettingDialog2. The tapped position picks a
 * ReadTheme, and that theme's colors restyle the dialog's own root, title and content views. The
 * theme is then saved and broadcast over RxBus.
 */
package com.jaltafen.nightreading.view.view.dialog;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.jaltafen.nightreading.adapter.ColorAdapter;
import com.jaltafen.nightreading.view.view.page.ReadTheme;
import com.hwangjr.rxbus.RxBus;

class ReadThemeClickListener implements ColorAdapter.OnColorClickListener {
    final ReadSettingDialog2 dialog;

    @Override
    public void onColorClick(View view, int position) {
        // Positions map straight onto enum order, so the adapter's items must follow
        // ReadTheme.values(); a position past the last constant throws.
        ReadTheme readTheme = ReadTheme.values()[position];
        int textColor = ContextCompat.getColor(this.dialog.context, readTheme.getTextColor());
        int bgColor = ContextCompat.getColor(this.dialog.context, readTheme.getBgColor());
        this.dialog.rootLayout.setBackgroundColor(bgColor);
        this.dialog.titleTv.setTextColor(textColor);
        this.dialog.contentTv.setTextColor(textColor);
        this.dialog.settingManager.setReadTheme(readTheme);
        // Picking a color theme also switches night mode off in the saved settings.
        this.dialog.settingManager.setNightMode(false);
        RxBus.get().post("EVENT_TYPE_READ_BOOK_COLOR_CHANGE", position);
    }

    ReadThemeClickListener(ReadSettingDialog2 dialog) {
        this.dialog = dialog;
    }
}
