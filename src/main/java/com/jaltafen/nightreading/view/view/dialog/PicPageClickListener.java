package com.jaltafen.nightreading.view.view.dialog;

import android.view.View;

/**
 * A tap on the picture page closes the dialog.
 */
class PicPageClickListener implements View.OnClickListener {
    final PicSeeDialog dialog;

    PicPageClickListener(PicSeeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The whole page is the tap target.
        dialog.dismiss();
    }
}
