/*
 * Connects BookDetailActivity's fields to views found in the source view and wires click handling;
 * unbind undoes both. Every lookup uses a required-view call, so a missing id or a view of the
 * wrong class stops binding with an exception naming the field or method. CLICK_IDS and clickViews
 * line up by index, which is how unbind finds the views whose listeners it clears. unbind may run
 * only once, because a second call throws.
 */
package com.jaltafen.nightreading.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltafen.nightreading.view.view.MyScrollView;
import com.jaltafen.nightreading_pure6.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds BookDetailActivity's views and sends clicks on its nine click ids to onViewClicked.
 */
public class BookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Five of these ids (iv_store, tv_add_shelf, tv_read_for_free, tv_percent, iv_down) are also
   * bound as fields, so those views carry both a field and a click listener; the other four are
   * looked up only for clicks.
   */
  private static final int[] CLICK_IDS = {R.id.iv_list_type, R.id.iv_store, R.id.rl_comment,
          R.id.ll_go_to_make_score, R.id.tv_add_shelf, R.id.rl_chakanmulu, R.id.tv_percent,
          R.id.tv_read_for_free, R.id.iv_down};

  /**
   * Non-null from construction until unbind, which nulls it so a repeated unbind is detected.
   */
  private BookDetailActivity target;

  /**
   * Slot i holds the view for CLICK_IDS[i], which keeps the two arrays the same length and order.
   */
  private View[] clickViews = new View[CLICK_IDS.length];

  /**
   * Fields are assigned before any listener is set, so a click can never reach the activity while
   * its view fields are still null.
   */
  public BookDetailActivity_ViewBinding(BookDetailActivity target, View source) {
    this.target = target;

    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.ivBookCover = Utils.findRequiredViewAsType(source, R.id.iv_book_cover, "field 'ivBookCover'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.ivStart1 = Utils.findRequiredViewAsType(source, R.id.iv_start_1, "field 'ivStart1'", ImageView.class);
    target.ivStart2 = Utils.findRequiredViewAsType(source, R.id.iv_start_2, "field 'ivStart2'", ImageView.class);
    target.ivStart3 = Utils.findRequiredViewAsType(source, R.id.iv_start_3, "field 'ivStart3'", ImageView.class);
    target.ivStart4 = Utils.findRequiredViewAsType(source, R.id.iv_start_4, "field 'ivStart4'", ImageView.class);
    target.ivStart5 = Utils.findRequiredViewAsType(source, R.id.iv_start_5, "field 'ivStart5'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    target.tvGengxin = Utils.findRequiredViewAsType(source, R.id.tv_gengxin, "field 'tvGengxin'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
    // Bound as a TextView; the class passed must match the layout's view, or the lookup throws.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The scroll view must be the custom MyScrollView class, not a plain ScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'scrollView'", MyScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvAddShelf = Utils.findRequiredViewAsType(source, R.id.tv_add_shelf, "field 'tvAddShelf'", TextView.class);
    target.rvAlsoLike = Utils.findRequiredViewAsType(source, R.id.rv_also_like, "field 'rvAlsoLike'", RecyclerView.class);
    target.rvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'rvComments'", RecyclerView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // Taken as a plain View, so any view class at that id is accepted.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.llAuthor = Utils.findRequiredViewAsType(source, R.id.ll_author, "field 'llAuthor'", LinearLayout.class);
    target.tvBookTextSum = Utils.findRequiredViewAsType(source, R.id.tv_book_text_sum, "field 'tvBookTextSum'", TextView.class);
    target.tvDownV = Utils.findRequiredViewAsType(source, R.id.tv_down_v, "field 'tvDownV'", TextView.class);
    target.tvReadV = Utils.findRequiredViewAsType(source, R.id.tv_read_v, "field 'tvReadV'", TextView.class);
    target.tvShujiaV = Utils.findRequiredViewAsType(source, R.id.tv_shujia_v, "field 'tvShujiaV'", TextView.class);
    target.tvChaptersCount = Utils.findRequiredViewAsType(source, R.id.tv_chapters_count, "field 'tvChaptersCount'", TextView.class);
    target.tvChakanmulu = Utils.findRequiredViewAsType(source, R.id.tv_chakanmulu, "field 'tvChakanmulu'", TextView.class);
    target.tvReadForFree = Utils.findRequiredViewAsType(source, R.id.tv_read_for_free, "field 'tvReadForFree'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    // One debounced listener serves all nine click ids; it hands each click to onViewClicked.
    BookDetailDebounceClickListener listener = new BookDetailDebounceClickListener(this, target);
    // Each click id is looked up again even when it was already bound as a field; both lookups
    // return the same view.
    for (int i = 0; i < CLICK_IDS.length; i++) {
      // The description names the handler method so a missing view reports which click binding
      // failed.
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    BookDetailActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.ivStore = null;
    target.ivBookCover = null;
    target.tvBookName = null;
    target.tvAuthor = null;
    target.ivStart1 = null;
    target.ivStart2 = null;
    target.ivStart3 = null;
    target.ivStart4 = null;
    target.ivStart5 = null;
    target.tvScore = null;
    target.tvJianjie = null;
    target.tvGengxin = null;
    target.tvFlag = null;
    target.ivTitle = null;
    target.rlTitle = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.tvAddShelf = null;
    target.rvAlsoLike = null;
    target.rvComments = null;
    target.ivArrow = null;
    target.viewStatus = null;
    target.llAuthor = null;
    target.tvBookTextSum = null;
    target.tvDownV = null;
    target.tvReadV = null;
    target.tvShujiaV = null;
    target.tvChaptersCount = null;
    target.tvChakanmulu = null;
    target.tvReadForFree = null;
    target.tvPercent = null;
    target.ivDown = null;

    // Detaching the listener cuts the views' link to it, and the listener was built with this
    // binding and the target.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
