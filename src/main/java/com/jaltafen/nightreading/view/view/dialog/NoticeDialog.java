/*
 * Wraps a CustomDialog that shows a titled message with a close icon. The constructor inflates the
 * layout and binds the three views through ButterKnife, so the title and content setters work
 * right after construction. Back presses and outside touches are both turned off. That leaves the
 * close icon, handled in onViewClicked, or a caller's dismiss() as the ways to close it.
 */
package com.jaltafen.nightreading.view.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaltafen.nightreading_pure6.R;

public class NoticeDialog {
    private Context context;
    private CustomDialog dialog;
    @BindView(R.id.title_name_tv)
    TextView titleNameTv;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.content_tv)
    TextView contentTv;
    private Unbinder unbinder;

    public NoticeDialog(Context context) {
        this.context = context;
        dialog = new CustomDialog(context, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.dialog_notice);
        // Must come after setContentView, because binding looks the views up inside the dialog's
        // inflated content; before that the fields would stay null.
        unbinder = ButterKnife.bind(this, dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void dismiss() {
        // The isShowing check makes repeated calls do nothing instead of dismissing a dialog that
        // is not on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setContentText(String text) {
        contentTv.setText(text);
    }

    public void setTitleText(String title) {
        titleNameTv.setText(title);
    }
    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

}
