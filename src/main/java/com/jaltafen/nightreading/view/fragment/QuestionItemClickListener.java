/*
 * Opens the question detail screen for the question bound to a tapped row. It passes the question
 * as the intent extra "QuestionBean" and starts the screen from the adapter's context.
 */
package com.jaltafen.nightreading.view.fragment;

import android.content.Intent;
import android.view.View;

import com.jaltafen.nightreading.bean.QuestionBean;
import com.jaltafen.nightreading.view.activity.QuestionDetailActivity;

class QuestionItemClickListener implements View.OnClickListener {

    final QuestionFragment.QuestionAdapter adapter;
    final QuestionBean question;

    QuestionItemClickListener(final QuestionFragment.QuestionAdapter adapter, final QuestionBean question) {
        this.adapter = adapter;
        this.question = question;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.mContext, QuestionDetailActivity.class);
        intent.putExtra("QuestionBean", question);
        adapter.mContext.startActivity(intent);
    }
}
