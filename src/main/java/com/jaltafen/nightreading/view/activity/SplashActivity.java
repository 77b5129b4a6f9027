/*
 * Runs a three-second countdown on a Handler created on the main thread, then opens MainActivity.
 * At start it also posts a SplashAdRunnable built with this activity. onAdConfig, from the
 * ConfigCallback this activity implements, loads the ad picture when a config with a value
 * arrives. The countdown runnable posts itself again every second and updates the skip label until
 * secondsLeft reaches zero. openMain and onDestroy both clear every pending post on the handler,
 * so no waiting tick or ad task runs after either.
 */
package com.jaltafen.nightreading.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltafen.nightreading.bean.OneConfigBean;
import com.jaltafen.nightreading.callback.ConfigCallback;
import com.jaltafen.nightreading.util.NavigationHelper;
import com.jaltafen.nightreading_pure6.R;
import com.bumptech.glide.Glide;

/**
 * Launcher: shows the server's ad picture (or a close button) for a short countdown, then opens
 * MainActivity. A tap on the countdown or the close button goes on at once.
 */
public class SplashActivity extends BaseActivity implements ConfigCallback {
    private static final int COUNT_SECONDS = 3;

    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_count_time)
    TextView tvCountTime;
    @BindView(R.id.fl_close)
    FrameLayout flClose;

    private final Handler handler = new Handler();
    /**
     * Starts at 3, which initViews shows at once. The ticks at one and two seconds show 2 and 1,
     * and the tick at three seconds opens MainActivity, so the label never reads 0.
     */
    private int secondsLeft = COUNT_SECONDS;

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // Decremented before the check, so the tick that takes it from 1 to 0 leaves instead
            // of showing 0.
            secondsLeft--;
            if (secondsLeft <= 0) {
                openMain();
            } else {
                showCount();
                // Posts itself again only while time is left, so the loop stops by itself on the
                // last tick.
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initViews() {
        showCount();
    }

    @Override
    protected void initData() {
        // Posted right away, so the ad work starts on the first pass of the main looper, ahead of
        // the countdown.
        handler.post(new SplashAdRunnable(this));
        // Delayed one second so that the initial 3 stays on screen for a full second before the
        // first tick.
        handler.postDelayed(countDown, 1000);
    }

    private void showCount() {
        tvCountTime.setText("跳过 " + secondsLeft);
    }

    private void openMain() {
        // Removes the countdown and any pending ad task first, so a tap during the countdown does
        // not open MainActivity a second time on the next tick.
        handler.removeCallbacksAndMessages(null);
        // A second call finds the activity finishing and starts nothing more. This happens, for
        // example, when a tick was already dispatched as the tap came in.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @OnClick({R.id.tv_count_time, R.id.fl_close})
    public void onViewClicked(View view) {
        openMain();
    }

    @Override
    protected void onDestroy() {
        // Pending posts are dropped so none of them runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The ad picture: key_value is its address.
     */
    @Override
    public void onAdConfig(OneConfigBean result) {
        // Does nothing for a null result or an empty value. It also does nothing once the activity
        // is finishing, since MainActivity is then already on its way.
        if (result != null && !TextUtils.isEmpty(result.getKey_value()) && !isFinishing()) {
            Glide.with(this).load(NavigationHelper.resolveImageUrl(result.getKey_value())).into(ivAd);
        }
    }

    @Override
    public void onNoticeConfig(OneConfigBean result) {
    }

    @Override
    public void onCityButtonsConfig(OneConfigBean result) {
    }

    @Override
    public void onConfigD(OneConfigBean result) {
    }

    @Override
    public void onConfigE(OneConfigBean result) {
    }

    @Override
    public void onConfigF(OneConfigBean result) {
    }

    @Override
    public void onConfigG(OneConfigBean result) {
    }

    @Override
    public void onConfigH(OneConfigBean result) {
    }
}
