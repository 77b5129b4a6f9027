/*
 * Shows one message from a serialized MessageBean in the intent, filling the shared text detail
 * layout's title, time and content views, all in initViews; initData does nothing.
 */
package com.jaltafen.nightreading.view.activity;

import android.widget.TextView;

import com.jaltafen.nightreading.bean.MessageBean;
import com.jaltafen.nightreading.util.DateUtils;
import com.jaltafen.nightreading_pure6.R;

import java.util.Date;

/**
 * 消息详情: the message of the extra "MessageBean" with its time and full text.
 */
public class MessageDetailActivity extends Base2Activity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_text_detail);
    }

    @Override
    protected void initViews() {
        showTitle("消息详情");
        // The extra is required, since its fields go straight into the views; create_time is taken
        // as seconds, scaled by 1000 for Date and shown to the minute.
        MessageBean message = (MessageBean) getIntent().getSerializableExtra("MessageBean");
        ((TextView) findViewById(R.id.tv_title)).setText(message.getTitle());
        ((TextView) findViewById(R.id.tv_time)).setText(DateUtils.formatDate(new Date(message.getCreate_time() * 1000L), "yyyy-MM-dd HH:mm"));
        ((TextView) findViewById(R.id.tv_content)).setText(message.getContent());
    }

    @Override
    protected void initData() {
    }
}
