/*
 * Inflates the header layout into itself and wires the back text to finish whichever Activity its
 * Context wraps. Callers set the title, the back and right visibility and the right label through
 * setTitle. They attach a handler for the right text with either listener type.
 */
package com.jaltafen.nightreading.view.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltafen.nightreading_pure6.R;

/**
 * Title bar: a back button that finishes the activity, a title and an optional right action.
 */
public class HeaderView extends LinearLayout {
    private final TextView tvBack;
    private final TextView tvTitle;
    private final TextView tvRight;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // A background given in XML attributes is kept; the default colour is applied only when
        // none was set.
        if (getBackground() == null) {
            setBackgroundResource(R.color.tab_bg);
        }
        // With attachToRoot true, the layout's children are added to this LinearLayout, which is
        // why the lookups below can search this view.
        LayoutInflater.from(context).inflate(R.layout.view_header, this, true);
        tvBack = findViewById(R.id.tv_head_back);
        tvTitle = findViewById(R.id.tv_head_title);
        tvRight = findViewById(R.id.tv_head_right);
        tvBack.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
    }

    /**
     * Peels ContextWrapper layers until an Activity appears. If the chain ends at a context that
     * is not a wrapper, it returns null, and the back tap then does nothing.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title, boolean showBack) {
        setTitle(title, showBack, false, null);
    }

    public void setTitle(String title, boolean showBack, boolean showRight, String rightText) {
        tvTitle.setText(title);
        // INVISIBLE rather than GONE keeps the hidden back and right texts taking their space, so
        // the title does not shift.
        tvBack.setVisibility(showBack ? VISIBLE : INVISIBLE);
        tvRight.setVisibility(showRight ? VISIBLE : INVISIBLE);
        tvRight.setText(rightText);
    }

    public void setRightText(String rightText) {
        tvRight.setText(rightText);
    }

    public void setmOnRightClickListener(HeaderClickListener listener) {
        // Only onActionClick is forwarded; this view never calls onLeftClick.
        tvRight.setOnClickListener(v -> listener.onActionClick());
    }

    public void setmOnRightClickListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public interface HeaderClickListener {
        default void onActionClick() {
        }

        default void onLeftClick() {
        }
    }
}
