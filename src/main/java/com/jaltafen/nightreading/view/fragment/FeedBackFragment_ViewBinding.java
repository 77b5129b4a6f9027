/*
 * Binds the feedback fragment's input, counter and three clickable views, and gives each clickable
 * view its own listener holding this binding and the fragment. unbind nulls the fragment's fields
 * first and then removes the listeners through the views saved in this binding, because the
 * fragment's fields are already cleared by then.
 */
package com.jaltafen.nightreading.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;
import com.vanniktech.emoji.EmojiEditText;

public class FeedBackFragment_ViewBinding implements Unbinder {
  private FeedBackFragment target;

  /**
   * These views are kept here, apart from the fragment's fields, so unbind can still reach them to
   * detach the listeners.
   */
  private View sureButtonView;
  private View feedBackButtonView;
  private View emojiButtonView;

  public FeedBackFragment_ViewBinding(FeedBackFragment target, View source) {
    this.target = target;

    target.etQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'etQuestion'", EmojiEditText.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    // Each clickable view is looked up once as a plain View, then cast to its field type and given
    // its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    sureButtonView = view;
    view.setOnClickListener(new FeedBackSubmitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_feed_back, "field 'ivFeedBack' and method 'onViewClicked'");
    target.ivFeedBack = Utils.castView(view, R.id.iv_feed_back, "field 'ivFeedBack'", ImageView.class);
    feedBackButtonView = view;
    view.setOnClickListener(new FeedBackImageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'ivEmoji' and method 'onViewClicked'");
    target.ivEmoji = Utils.castView(view, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    emojiButtonView = view;
    view.setOnClickListener(new FeedBackEmojiClickListener(this, target));
  }

  @Override
  public void unbind() {
    FeedBackFragment target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etQuestion = null;
    target.tvLimit = null;
    target.btnSure = null;
    target.ivFeedBack = null;
    target.ivEmoji = null;

    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
    feedBackButtonView.setOnClickListener(null);
    feedBackButtonView = null;
    emojiButtonView.setOnClickListener(null);
    emojiButtonView = null;
  }
}
