/*
 * Binds tvBookName and builds the stars array itself from the first five of six clickable ids,
 * with tv_submit last. All six views share one debounced listener. unbind clears both fields,
 * detaches all six listeners, then calls the parent's unbind.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltafen.nightreading_pure6.R;

/**
 * Binds the book name and the five stars; taps on a star or on tv_submit go to onViewClicked.
 */
public class MakeScoreActivity_ViewBinding extends Base2Activity_ViewBinding {
  private MakeScoreActivity target;

  /**
   * One slot per id: five stars plus submit. unbind walks all six, so the constructor must fill
   * each one.
   */
  private View[] clickViews = new View[6];

  public MakeScoreActivity_ViewBinding(final MakeScoreActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    // Order matters: entries 0 to 4 become stars[0] to stars[4], and MakeScoreActivity turns a
    // star's position into the score.
    int[] ids = {R.id.iv_score_1, R.id.iv_score_2, R.id.iv_score_3, R.id.iv_score_4, R.id.iv_score_5, R.id.tv_submit};
    // A single listener instance serves all six views.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    target.stars = new ImageView[5];
    for (int i = 0; i < ids.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(listener);
      // Only the first five are stars; tv_submit at index 5 gets a listener but no field.
      if (i < 5) {
        target.stars[i] = Utils.castView(clickViews[i], ids[i], "field 'stars'", ImageView.class);
      }
    }
  }

  @Override
  public void unbind() {
    MakeScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookName = null;
    target.stars = null;
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }

    super.unbind();
  }
}
