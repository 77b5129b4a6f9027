/*
 * Fills a CustomDialog from an UpdateAppBean: the title with the new version, and the body with
 * the size, a blank line, then the log. When the bean marks the update as a constraint, the cancel
 * button is gone and the back key cannot cancel; outside touches never cancel. Both buttons
 * dismiss through onViewClicked, and only the confirm button then asks the UpdateAppManager to
 * download.
 */
package com.jaltafen.nightreading.view.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltafen.nightreading_pure6.R;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;

/**
 * Offers a newer version: its number, size and log. "Update" downloads and opens the package; a
 * forced update has no cancel button and can't be dismissed.
 */
public class UpdateDialog {
    private final CustomDialog dialog;
    private final UpdateAppManager updateAppManager;
    @BindView(R.id.tv_update_title)
    TextView tvUpdateTitle;
    @BindView(R.id.tv_update_content)
    TextView tvUpdateContent;
    @BindView(R.id.btn_update_cancel)
    TextView btnUpdateCancel;

    public UpdateDialog(Context context, UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        this.updateAppManager = updateAppManager;
        dialog = new CustomDialog(context, R.style.CustomDialogStyle);
        dialog.setContentView(R.layout.dialog_update);
        // The bound fields are null until this call, so it must come before the setText and
        // visibility calls below.
        ButterKnife.bind(this, dialog);
        tvUpdateTitle.setText("发现新版本 V" + updateApp.getNewVersion());
        tvUpdateContent.setText("新版本大小：" + updateApp.getTargetSize() + "\n\n" + updateApp.getUpdateLog());
        boolean constraint = updateApp.isConstraint();
        btnUpdateCancel.setVisibility(constraint ? View.GONE : View.VISIBLE);
        dialog.setCancelable(!constraint);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        dialog.show();
    }

    @OnClick({R.id.btn_update_sure, R.id.btn_update_cancel})
    public void onViewClicked(View view) {
        dialog.dismiss();
        // The dialog is already closed for both buttons; only the confirm id starts the download.
        if (view.getId() == R.id.btn_update_sure) {
            updateAppManager.download();
        }
    }
}
