/*
 * Connects the cache layout to CacheActivity by binding its three size labels to fields. Its three
 * clickable rows have no field in the activity and send clicks to onViewClicked through debouncing
 * listeners. The row views are kept only in this binding, so unbind can detach their listeners,
 * clear the labels and then hand over to the base binding.
 */
package com.jaltafen.nightreading.view.activity.set;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltafen.nightreading.view.activity.Base2Activity_ViewBinding;
import com.jaltafen.nightreading_pure6.R;

public class CacheActivity_ViewBinding extends Base2Activity_ViewBinding {
    private CacheActivity target;

    /**
     * These are kept so unbind can remove the row listeners, since the activity holds no reference
     * to these rows.
     */
    private View imagesView;
    private View book30View;
    private View bookAllView;

    public CacheActivity_ViewBinding(CacheActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvCacheImg = Utils.findRequiredViewAsType(source, R.id.tv_cache_img, "field 'tvCacheImg'", TextView.class);
        target.tvCacheBook30 = Utils.findRequiredViewAsType(source, R.id.tv_cache_book_30, "field 'tvCacheBook30'", TextView.class);
        target.tvCacheBookAll = Utils.findRequiredViewAsType(source, R.id.tv_cache_book_all, "field 'tvCacheBookAll'", TextView.class);

        // The text "method 'onViewClicked'" is the description that appears in the exception if
        // this row id is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.rl_cache_images, "method 'onViewClicked'");
        imagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_cache_book_30, "method 'onViewClicked'");
        book30View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_cache_book_all, "method 'onViewClicked'");
        bookAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CacheActivity target = this.target;
        // Guards against a second unbind, which would otherwise reach the already nulled row
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCacheImg = null;
        target.tvCacheBook30 = null;
        target.tvCacheBookAll = null;

        imagesView.setOnClickListener(null);
        imagesView = null;

        book30View.setOnClickListener(null);
        book30View = null;

        bookAllView.setOnClickListener(null);
        bookAllView = null;

        // The base binding is released last, after this class's own fields and listeners.
        super.unbind();
    }
}
