/*
 * Fills a PicSeeDialog's page-container field and image field from the source view. It fails
 * during construction if either id is missing or has the wrong type. Unbind clears both fields and
 * works only once.
 */
package com.jaltafen.nightreading.view.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;

public class PicSeeDialog_ViewBinding implements Unbinder {
    private PicSeeDialog target;

    public PicSeeDialog_ViewBinding(PicSeeDialog target, View source) {
        this.target = target;
        target.picPage = Utils.findRequiredViewAsType(source, R.id.pic_page, "field 'picPage'", LinearLayout.class);
        target.ivPickSee = Utils.findRequiredViewAsType(source, R.id.iv_pick_see, "field 'ivPickSee'", ImageView.class);
    }

    @Override
    public void unbind() {
        PicSeeDialog picSeeDialog = this.target;
        // The first call nulls target, so a repeated call throws here.
        if (picSeeDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        picSeeDialog.picPage = null;
        picSeeDialog.ivPickSee = null;
    }
}
