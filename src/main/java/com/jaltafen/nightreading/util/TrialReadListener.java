package com.jaltafen.nightreading.util;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A guest confirms a trial read: one of today's trials is taken, then the book opens.
 */
public class TrialReadListener implements DialogInterface.OnClickListener {
    /**
     * One-element array shared with the caller, which sees the count left after this read.
     */
    private final int[] remainTimes;
    private final Context context;
    private final Object book;

    public TrialReadListener(int[] remainTimes, Context context, Object book) {
        this.remainTimes = remainTimes;
        this.context = context;
        this.book = book;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The trial is taken before the reader opens.
        remainTimes[0] = ReadTimesHelper.useTrialRead(context);
        dialog.dismiss();
        NavigationHelper.openReader(context, book);
    }
}
