/*
 * Posts the trimmed comment with the current user's id and bookId through listPresenter.
 * onDictLoaded treats any result as success: it shows a toast, posts the comment-update event on
 * RxBus and closes.
 */
package com.jaltafen.nightreading.view.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.jaltafen.nightreading.callback.OnDictCallback;
import com.jaltafen.nightreading_pure6.R;
import com.zy.core.utils.ToastUtil;

/**
 * 写书评: sends the comment for BOOK_ID, then tells the detail page to reload its comments.
 */
public class CommentActivity extends Base2Activity implements OnDictCallback {
    @BindView(R.id.et_comment)
    EditText etComment;
    private long bookId;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_comment);
    }

    @Override
    protected void initViews() {
        showTitle("写书评");
    }

    @Override
    protected void initData() {
        // A missing BOOK_ID gives 0, which is sent as is.
        bookId = getIntent().getLongExtra("BOOK_ID", 0);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        String content = etComment.getText().toString().trim();
        // Whitespace-only text trims to empty and is rejected before any request.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToastShort(this, "请输入评论内容");
            return;
        }
        listPresenter.addComment(user.getId(), bookId, content);
    }

    @Override
    public void onDictLoaded(Object result) {
        ToastUtil.showToastShort(this, "评论成功");
        // The event is posted under its tag with the same string as its value.
        RxBus.get().post("EVENT_TYPE_COMMENT_UPDATE", "EVENT_TYPE_COMMENT_UPDATE");
        finish();
    }
}
