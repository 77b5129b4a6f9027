/*
 * Lets the user pick a score with five star views and send it. A star tap only updates the score
 * field and the star images, while the submit tap sends the user id, book id and score through
 * listPresenter. The server's answer arrives in onDictLoaded, which shows a success toast and
 * closes the screen. Without a BOOK_DATA extra the activity finishes in initData.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.jaltafen.nightreading.bean.book.BookDetail;
import com.jaltafen.nightreading.callback.OnDictCallback;
import com.jaltafen.nightreading_pure6.R;
import com.zy.core.utils.ToastUtil;

/**
 * 评分: one to five stars for the book of BOOK_DATA, sent to the server.
 */
public class MakeScoreActivity extends Base2Activity implements OnDictCallback {
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindViews({R.id.iv_score_1, R.id.iv_score_2, R.id.iv_score_3, R.id.iv_score_4, R.id.iv_score_5})
    ImageView[] stars;
    private BookDetail book;
    /**
     * 0 until a star is tapped, then 1 to 5; while it is 0, submitting only shows a prompt.
     */
    private int score;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_make_score);
    }

    @Override
    protected void initViews() {
        showTitle("评分");
    }

    @Override
    protected void initData() {
        book = getIntent().getParcelableExtra("BOOK_DATA");
        if (book == null) {
            finish();
            return;
        }
        tvBookName.setText(book.getBook_name());
    }

    @OnClick({R.id.iv_score_1, R.id.iv_score_2, R.id.iv_score_3, R.id.iv_score_4, R.id.iv_score_5, R.id.tv_submit})
    public void onViewClicked(View view) {
        if (view.getId() != R.id.tv_submit) {
            // The star tapped and those before it fill.
            for (int i = 0; i < stars.length; i++) {
                // Matched by identity against the bound star views, e.g. tapping the third star
                // sets score to 3.
                if (stars[i] == view) {
                    score = i + 1;
                }
            }
            for (int i = 0; i < stars.length; i++) {
                // With score 3, stars 0 to 2 show filled and stars 3 and 4 empty, so tapping a
                // lower star also empties the higher ones.
                stars[i].setImageResource(i < score ? R.mipmap.mark_display_fill : R.mipmap.mark_display_empty);
            }
        } else if (score == 0) {
            ToastUtil.showToastShort(this, "请选择评分");
        } else {
            listPresenter.addScore(user.getId(), book.getId(), score);
        }
    }

    @Override
    public void onDictLoaded(Object result) {
        ToastUtil.showToastShort(this, "评分成功");
        finish();
    }
}
