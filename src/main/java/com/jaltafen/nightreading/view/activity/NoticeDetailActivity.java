/*
 * Shows one notice from a serialized NoticeBean in the intent, filling the shared text detail
 * layout's title, time and content views, all in initViews; initData does nothing.
 */
package com.jaltafen.nightreading.view.activity;

import android.widget.TextView;

import com.jaltafen.nightreading.bean.NoticeBean;
import com.jaltafen.nightreading.util.DateUtils;
import com.jaltafen.nightreading_pure6.R;

import java.util.Date;

/**
 * 公告详情: the notice of the extra "NoticeBean" with its time and full text.
 */
public class NoticeDetailActivity extends Base2Activity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_text_detail);
    }

    @Override
    protected void initViews() {
        showTitle("公告详情");
        // The extra is required, since its fields go straight into the views; create_time is taken
        // as seconds, scaled by 1000 for Date and shown to the minute.
        NoticeBean notice = (NoticeBean) getIntent().getSerializableExtra("NoticeBean");
        ((TextView) findViewById(R.id.tv_title)).setText(notice.getTitle());
        ((TextView) findViewById(R.id.tv_time)).setText(DateUtils.formatDate(new Date(notice.getCreate_time() * 1000L), "yyyy-MM-dd HH:mm"));
        ((TextView) findViewById(R.id.tv_content)).setText(notice.getContent());
    }

    @Override
    protected void initData() {
    }
}
