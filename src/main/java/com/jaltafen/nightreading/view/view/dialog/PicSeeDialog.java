/*
 * Shows one image, given by its path, in a cancelable CustomDialog. The constructor inflates and
 * binds the layout, starts a Glide load of the resolved URL into the image view, and registers a
 * click listener on the page container. Both back presses and outside touches close the dialog.
 */
package com.jaltafen.nightreading.view.view.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading_pure6.R;
import com.bumptech.glide.Glide;

public class PicSeeDialog {
    private Context context;
    private CustomDialog dialog;
    @BindView(R.id.iv_pick_see)
    ImageView ivPickSee;
    @BindView(R.id.pic_page)
    LinearLayout picPage;
    private Unbinder unbinder;

    public PicSeeDialog(Context context, String picPath) {
        this.context = context;
        dialog = new CustomDialog(context, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.dialog_pic_see);
        unbinder = ButterKnife.bind(this, dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // This call must come after bind, because ivPickSee is null until then; the load runs
        // asynchronously and can finish after show().
        Glide.with(this.context).load(NavigationHelper.resolveImageUrl(picPath)).into(ivPickSee);
        picPage.setOnClickListener(new PicPageClickListener(this));
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

}
