/*
 * Shows the about screen: initViews writes the app's version name with a "V" prefix, and initData
 * asks listPresenter for an upgrade check. When onDictLoaded receives a config bean or an update
 * bean, it takes the download URL from that bean and hands it to a new background thread running
 * UpdateDownloadRunnable.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaltafen.nightreading.bean.OneConfigBean;
import com.jaltafen.nightreading.bean.UpdateBean;
import com.jaltafen.nightreading.callback.OnDictCallback;
import com.jaltafen.nightreading.view.activity.Base2Activity;
import com.jaltafen.nightreading_pure6.R;
import com.zy.core.utils.PackageInfoUtil;

/**
 * @描述 关于界面
 */
public class AboutActivity extends Base2Activity implements OnDictCallback {
    Handler handler = new AboutHandler(this);

    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.iv_version)
    TextView ivVersion;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initData() {
        listPresenter.checkUpgrade(getString(R.string.index), "2");
    }

    @Override
    public void onDictLoaded(Object response) {
        // Any response that is neither bean type is ignored, so no download starts.
        if (response instanceof OneConfigBean) {
            String downloadUrl = ((OneConfigBean) response).getKey_value();
            startDownload(downloadUrl);
        } else if (response instanceof UpdateBean) {
            String downloadUrl = ((UpdateBean) response).getVersion_file_path();
            startDownload(downloadUrl);
        }
    }

    @Override
    protected void initViews() {
        showTitle("关于笔趣阁");

        // 版本号
        ivVersion.setText("V" + PackageInfoUtil.getVersionName(this));
    }

    private void startDownload(String url) {
        // Each call starts its own thread, so the download stays off the UI thread, and two
        // responses would start two downloads.
        new Thread(new UpdateDownloadRunnable(this, url)).start();
    }
}
