package com.jaltafen.nightreading.view.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Both the IME send action and the hardware Enter key start a search. Both are consumed,
        // so no other handling follows.
        if (EditorInfo.IME_ACTION_SEND == actionId || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
            // search once per key press: on release, or directly for an IME action without a key event
            if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
                activity.initSearch(activity.etSearch.getText().toString());
            }
            return true;
        }
        return false;
    }
}
