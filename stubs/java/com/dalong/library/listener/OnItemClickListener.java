// Stand-in for the dalong LoopRotarySwitch carousel (not served by a registry), written from the app's calls.
package com.dalong.library.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int item, View view);
}
