/*
 * Shows the seconds left on a TextView and restores it afterwards. The constructor captures the
 * current text, each tick writes the remaining seconds, and onFinish puts the text back and
 * re-enables clicks.
 */
package com.jaltafen.nightreading.bean;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the SMS code button, then enables it again with its label.
 */
public class CodeCDTimer extends CountDownTimer {
    private final TextView target;
    private final CharSequence label;

    public CodeCDTimer(long millisInFuture, long countDownInterval, TextView target) {
        super(millisInFuture, countDownInterval);
        this.target = target;
        this.label = target.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,999 ms left shows "59s".
        target.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        target.setText(label);
        target.setEnabled(true);
        target.setClickable(true);
    }
}
