/*
 * Connects a NoticeDialog's view fields to the views found under the given source view and wires
 * the close icon's click listener; unbind reverses all of this. The required-lookup helpers throw
 * if an id is missing or has the wrong type, and each description string names the affected field
 * in that error.
 */
package com.jaltafen.nightreading.view.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;

public class NoticeDialog_ViewBinding implements Unbinder {
    private NoticeDialog target;
    private View ivCloseView;

    public NoticeDialog_ViewBinding(NoticeDialog target, View source) {
        this.target = target;
        target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
        View findRequiredView = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(findRequiredView, R.id.iv_close, "field 'ivClose'", ImageView.class);
        // Keeps the close view so that unbind can take the listener off the same view after the
        // target's fields are cleared.
        this.ivCloseView = findRequiredView;
        findRequiredView.setOnClickListener(new NoticeDialogClickListener(this, target));
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    }

    @Override
    public void unbind() {
        NoticeDialog noticeDialog = this.target;
        // The first call nulls target, so a second call throws instead of passing silently.
        if (noticeDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        noticeDialog.titleNameTv = null;
        noticeDialog.ivClose = null;
        noticeDialog.contentTv = null;
        this.ivCloseView.setOnClickListener(null);
        this.ivCloseView = null;
    }
}
