/*
 * Keeps SearchActivity's right-hand text button in step with the search field: it is disabled and
 * gray while the field is empty, and enabled and darker otherwise. Only afterTextChanged does
 * work, so the state is checked after every edit.
 */
package com.jaltafen.nightreading.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.jaltafen.nightreading_pure6.R;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enabled, clickable and color are set together, so a cleared field blocks taps on the
        // button, not just its look.
        if (TextUtils.isEmpty(s.toString())) {
            activity.tvRight.setEnabled(false);
            activity.tvRight.setClickable(false);
            activity.tvRight.setTextColor(ContextCompat.getColor(activity, R.color.color_gray_999999));
        } else {
            activity.tvRight.setEnabled(true);
            activity.tvRight.setClickable(true);
            activity.tvRight.setTextColor(ContextCompat.getColor(activity, R.color.color_gray_333333));
        }
    }
}
