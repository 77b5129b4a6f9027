package com.jaltafen.nightreading.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReadBookPressListener extends DebouncingOnClickListener {
    final ReadBookActivity_ViewBinding binding;
    final ReadBookActivity activity;

    ReadBookPressListener(ReadBookActivity_ViewBinding binding2, ReadBookActivity activity2) {
        this.binding = binding2;
        this.activity = activity2;
    }

    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
