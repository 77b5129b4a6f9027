/*
 * Builds the invite link from the server URL and the current user's id, shows it, and hands it to
 * the system chooser when the share button is tapped. The header's right action goes through a
 * TuiGuangShareListener, and a tap on the rules label opens a RuleDialog.
 */
package com.jaltafen.nightreading.view.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltafen.nightreading.ReadingApplication;
import com.jaltafen.nightreading.view.view.dialog.RuleDialog;
import com.jaltafen.nightreading_pure6.R;

/**
 * @描述 推广: the user's invite link, shared through the system share sheet. A friend who
 * registers through it shows up in the share records (the header action).
 */
public class TuiGuangActivity extends Base2Activity {
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    /**
     * Filled in initData and read by the share button, so it must be set before any share.
     */
    private String link;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_tui_guang);
    }

    @Override
    protected void initViews() {
        headView.setTitle("推广", true, true, "分享记录");
        headView.setmOnRightClickListener(new TuiGuangShareListener(this));
        tvRule.setOnClickListener(v -> new RuleDialog(this).show());
    }

    @Override
    protected void initData() {
        // Appended with no separator, so the server URL must end in a slash. With user id 42 the
        // link ends in register?inviterId=42.
        link = ReadingApplication.getInstance().getServerUrl() + "register?inviterId=" + user.getId();
        tvLink.setText(link);
    }

    @OnClick(R.id.btn_share)
    public void onViewClicked() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the app name, a full-width colon, and then the link.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "：" + link);
        // createChooser always shows the picker rather than a remembered default app.
        startActivity(Intent.createChooser(intent, "分享到"));
    }
}
