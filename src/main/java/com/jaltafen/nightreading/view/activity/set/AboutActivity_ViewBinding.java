/*
 * Binds the about layout's QR image and version text into AboutActivity on construction, and
 * clears both fields again on unbind before the base binding releases its own views.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaltafen.nightreading.view.activity.Base2Activity_ViewBinding;
import com.jaltafen.nightreading_pure6.R;

public class AboutActivity_ViewBinding extends Base2Activity_ViewBinding {
    private AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has another view
        // type, and the quoted field name appears in that message.
        target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
        target.ivVersion = Utils.findRequiredViewAsType(source, R.id.iv_version, "field 'ivVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // The binding can be released only once; the first unbind clears target, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQr = null;
        target.ivVersion = null;

        super.unbind();
    }
}
