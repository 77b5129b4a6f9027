/*
 * setText and size changes both rerun paginate, which lays the text out for the padded area and
 * records each page's first line. setPage clamps the current page into range and reports it.
 * onDraw shifts and clips the layout so only that page's lines show. Turning before the first page
 * or after the last one calls the listener instead, and the new chapter's text then arrives
 * through setText.
 */
package com.jaltafen.nightreading.view.view.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays a chapter's text out in pages that fit the view and draws the current one. A tap on the
 * left third turns back, on the right third forward (past either end of the chapter the listener
 * is asked for the neighbouring chapter), and in the middle goes to the listener.
 */
public class PageView extends View {
    /** Page number that stands for the chapter's last page. */
    public static final int LAST_PAGE = Integer.MAX_VALUE;

    public interface PageListener {
        void onPreviousChapter();

        void onNextChapter();

        void onCenterClick();

        void onPageChanged(int page, int pageCount);
    }

    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sixteen dp, applied on all four sides of the text area.
     */
    private final int padding;
    /** First line of each page; empty until the view has a size. */
    private final List<Integer> pageStarts = new ArrayList<>();
    private StaticLayout layout;
    private String text = "";
    private int page;
    private int bgColor = Color.WHITE;
    private PageListener listener;

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 18 sp; scaled density also follows the user's font scale.
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(Color.BLACK);
        padding = (int) (16 * density);
    }

    public void setPageListener(PageListener listener) {
        this.listener = listener;
    }

    public void setColors(int textColor, int bgColor) {
        paint.setColor(textColor);
        this.bgColor = bgColor;
        invalidate();
    }

    /** Shows text from the given page (LAST_PAGE for its last one). */
    public void setText(String text, int page) {
        // Null becomes empty text, which still lays out as one line, so the page count is 1.
        this.text = text == null ? "" : text;
        // The page is stored unclamped here; paginate clamps it through setPage once the view has
        // a size.
        this.page = page;
        paginate();
        invalidate();
    }

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        // Never below 1, so before any layout the count is 1 and setPage clamps to 0.
        return Math.max(1, pageStarts.size());
    }

    public void setPage(int page) {
        // Clamps into 0..count-1. For example, LAST_PAGE with 5 pages becomes 4, and -3 becomes 0.
        // The listener is told on every call, including the one inside paginate.
        this.page = Math.max(0, Math.min(page, getPageCount() - 1));
        if (listener != null) {
            listener.onPageChanged(this.page, getPageCount());
        }
        invalidate();
    }

    public void turnPrevious() {
        // On the first page the listener is asked for the previous chapter, and the page itself
        // does not change.
        if (page > 0) {
            setPage(page - 1);
        } else if (listener != null) {
            listener.onPreviousChapter();
        }
    }

    public void turnNext() {
        if (page + 1 < getPageCount()) {
            setPage(page + 1);
        } else if (listener != null) {
            listener.onNextChapter();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        paginate();
    }

    @SuppressWarnings("deprecation")
    private void paginate() {
        pageStarts.clear();
        // Cleared first, so while either dimension is still zero onDraw sees no layout and paints
        // only the background.
        layout = null;
        int width = getWidth() - 2 * padding;
        int height = getHeight() - 2 * padding;
        if (width <= 0 || height <= 0) {
            return;
        }
        // Line spacing is 1.3 times the text height with no extra; the width fixes where lines
        // wrap.
        layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.3f, 0f, false);
        pageStarts.add(0);
        int pageTop = 0;
        for (int line = 1; line < layout.getLineCount(); line++) {
            if (layout.getLineBottom(line) - pageTop > height) {
                pageStarts.add(line);
                pageTop = layout.getLineTop(line);
            }
        }
        // Reclamps the stored page now that the count is known, which turns LAST_PAGE into the
        // real last page, and notifies the listener.
        setPage(page);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        if (layout == null) {
            return;
        }
        // The page index is in range here because every pagination that builds a layout ends with
        // setPage.
        int first = pageStarts.get(page);
        int end = page + 1 < pageStarts.size() ? pageStarts.get(page + 1) : layout.getLineCount();
        int top = layout.getLineTop(first);
        canvas.save();
        // Shifts the page's first line to the top padding. The clip, in layout coordinates, stops
        // at the top of the next page's first line; getLineTop accepts the line count and gives
        // the bottom of the text.
        canvas.translate(padding, padding - top);
        canvas.clipRect(0, top, layout.getWidth(), layout.getLineTop(end));
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            // The view is split into thirds by the x position of the release.
            if (x < getWidth() / 3f) {
                turnPrevious();
            } else if (x > getWidth() * 2 / 3f) {
                turnNext();
            } else if (listener != null) {
                listener.onCenterClick();
            }
            performClick();
        }
        // True for every event, so the view keeps receiving the gesture through to ACTION_UP.
        return true;
    }
}
