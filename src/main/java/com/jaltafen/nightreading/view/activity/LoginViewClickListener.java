/*
 * Click listener for LoginActivity that passes each click, after its base class filters out rapid
 * repeats, to the activity's onViewClicked.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginViewClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;
  final LoginActivity activity;

  LoginViewClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
      this.binding = binding;
      this.activity = activity;
}

  @Override public void doClick(View view) {
    activity.onViewClicked(view);

  }
}
