package com.jaltafen.nightreading.view.activity;

import rx.Subscriber;

/**
 * Each tick of the reader's one-minute timer counts a minute read.
 */
class ReadTimerSubscriber extends Subscriber<Long> {
    final ReadBookActivity activity;

    ReadTimerSubscriber(ReadBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Long tick) {
        // Every tick counts one minute whatever its value. Completion and errors are ignored.
        activity.readMinutes++;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
