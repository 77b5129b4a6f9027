/*
 * Shelf-screen click handler that switches the main activity to tab 0; it expects the fragment's
 * activity to be a MainActivity.
 */
package com.jaltafen.nightreading.view.fragment;

import android.view.View;

import com.jaltafen.nightreading.view.activity.MainActivity;

 class ShelfNavClickListener implements View.OnClickListener {
     final ShelfFragment fragment;

     ShelfNavClickListener(ShelfFragment fragment) {
         this.fragment = fragment;
     }

     @Override
    public void onClick(View view) {
        ((MainActivity) fragment.activity).selectTab(0);
    }
}
