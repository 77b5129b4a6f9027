/*
 * Reuses the text detail layout for a QuestionBean from the intent: the question goes into the
 * title view and the answer into the content view.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;
import android.widget.TextView;

import com.jaltafen.nightreading.bean.QuestionBean;
import com.jaltafen.nightreading_pure6.R;

/**
 * 问题详情: a FAQ entry (extra "QuestionBean") with its answer.
 */
public class QuestionDetailActivity extends Base2Activity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_text_detail);
    }

    @Override
    protected void initViews() {
        showTitle("问题详情");
        QuestionBean question = (QuestionBean) getIntent().getSerializableExtra("QuestionBean");
        ((TextView) findViewById(R.id.tv_title)).setText(question.getQuestion());
        // A question has no time, so the time view is set to GONE, which removes it from the
        // layout instead of leaving a blank row.
        findViewById(R.id.tv_time).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_content)).setText(question.getAnswer());
    }

    @Override
    protected void initData() {
    }
}
