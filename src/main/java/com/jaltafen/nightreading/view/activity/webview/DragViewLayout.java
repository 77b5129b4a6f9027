/*
 * A FrameLayout that can place a small text button over its content and let the user drag it. The
 * button starts in the bottom right corner. Its touch listener moves it by translation, following
 * the finger's raw screen offset from the touch-down point, and keeps it within this layout's
 * bounds. The touch state fields are reset on every touch-down.
 */
package com.jaltafen.nightreading.view.activity.webview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds the web view and, on request, a floating button that can be dragged anywhere inside this
 * layout; a tap without a drag clicks it.
 */
public class DragViewLayout extends FrameLayout {
    private float downX, downY, startX, startY;
    private boolean dragging;

    public DragViewLayout(Context context) {
        super(context);
    }

    public DragViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDragButton(String text, View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(0x99000000);
        // 12 dp converted to pixels. At density 2.0, pad is 24 px, so the sides get 24 px and the
        // top and bottom get 12 px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        // The bottom margin is four times the others, for example 96 px at density 2.0, which
        // lifts the button above the bottom edge.
        params.setMargins(pad, pad, pad, pad * 4);
        button.setOnClickListener(listener);
        button.setOnTouchListener(this::onButtonTouch);
        addView(button, params);
    }

    private boolean onButtonTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = v.getTranslationX();
                startY = v.getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Movement counts as a drag only after the combined x and y distance passes the
                // touch slop, so a slightly shaky tap still clicks. Once set, dragging stays true
                // until the next touch-down.
                if (Math.abs(dx) + Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    // The button stays inside this layout.
                    v.setTranslationX(Math.max(-v.getLeft(), Math.min(getWidth() - v.getRight(), startX + dx)));
                    // The clamp keeps top plus translation between 0 and the layout height minus
                    // the button's height. For example, with top 800, bottom 880 and height 1000,
                    // the translation range is -800 to 120.
                    v.setTranslationY(Math.max(-v.getTop(), Math.min(getHeight() - v.getBottom(), startY + dy)));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // Because every event is consumed, the view's normal click handling never
                    // runs. The click is raised here instead, only for a tap that did not become a
                    // drag.
                    v.performClick();
                }
                break;
            default:
                break;
        }
        // Consuming the touch-down is what lets the button keep receiving the move and up events.
        return true;
    }
}
