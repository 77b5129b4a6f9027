/*
 * Applies the brightness chosen on a ReadSettingDialog2 seek bar once the user lets go, reading
 * and writing that dialog's fields directly; nothing happens while the thumb is dragged.
 */
package com.jaltafen.nightreading.view.view.dialog;

import android.widget.SeekBar;

import com.jaltafen.nightreading.util.BrightnessHelper;

class ReadSettingSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ReadSettingDialog2 dialog;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        //设置屏幕亮度
        int progress = seekBar.getProgress();
        // A manual choice first unticks automatic brightness, so both are not left on. The
        // released progress value is then applied to the screen and saved.
        if (this.dialog.mCbBrightnessAuto.isChecked()) {
            this.dialog.mCbBrightnessAuto.setChecked(false);
        }
        BrightnessHelper.setBrightness(this.dialog.context, progress);
        this.dialog.settingManager.setBrightness(progress);
    }

    ReadSettingSeekBarListener(ReadSettingDialog2 dialog) {
        this.dialog = dialog;
    }
}
