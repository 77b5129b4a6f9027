/*
 * Uses one TextView as its whole layout to show the request line, and sends that GET through
 * OkHttpUtils as soon as the activity is created, with a TestCallback built with this activity
 * receiving the reply.
 */
package com.jaltafen.nightreading.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltafen.nightreading.ReadingApplication;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Debug screen: sends one GET to the server (the notice list) through TestCallback.
 */
public class TestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // The path is appended with no separator, so the server URL must end in a slash.
        String url = ReadingApplication.getInstance().getServerUrl() + "api/my/f_my_getNotice";
        text.setText("GET " + url);
        setContentView(text);
        OkHttpUtils.get().url(url).build().execute(new TestCallback(this));
    }
}
