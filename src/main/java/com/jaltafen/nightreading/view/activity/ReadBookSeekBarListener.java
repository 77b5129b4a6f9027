/*
 * Seek bar listener for the reading screen with three empty callbacks, so moving the bar or
 * starting or stopping a drag triggers nothing through it.
 */
package com.jaltafen.nightreading.view.activity;

import android.widget.SeekBar;

class ReadBookSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ReadBookBaseActivity activity;

    ReadBookSeekBarListener(ReadBookBaseActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
