/*
 * Row holder for one chapter in the list. bindData resets the row to its unselected default
 * colour, sets the chapter title and picks a leading icon from the load or unload selector,
 * depending on the chapter's content URL and whether it is cached. highlight lets CategoryAdapter
 * mark the selected row with the light_red colour.
 */
package com.jaltafen.nightreading.view.fragment.read;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaltafen.nightreading.adapter.base.BaseItemHolder;
import com.jaltafen.nightreading.bean.BookManager;
import com.jaltafen.nightreading.bean.book.ChapterBean2;
import com.jaltafen.nightreading_pure6.R;

class CategoryItemHolder extends BaseItemHolder<ChapterBean2> {
    private TextView titleView;

    @Override
    public void initViews() {
        titleView = (TextView) findById(R.id.category_tv_chapter);
    }

    /**
     * 高亮目录表选项
     */
    public void highlight() {
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.light_red));
        titleView.setSelected(true);
    }

    @Override
    public void bindData(ChapterBean2 chapter, int position) {

        Drawable drawable;

        // A chapter with no content URL gets the load icon, the same as a cached one; only a
        // chapter that has a URL but is not cached, or has book id 0, gets the unload icon.
        if (chapter.getContent_url() == null) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.selector_category_load);
        } else if (chapter.getBook_id() != 0 && BookManager.isChapterCached(String.valueOf(chapter.getBook_id()), chapter.getChapter_title())) {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.selector_category_load);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), R.drawable.selector_category_unload);
        }

        // Resetting selection and colour on every bind clears a highlight left on a recycled row.
        titleView.setSelected(false);
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.nb_text_default));
        titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                null, null);
        titleView.setText(chapter.getChapter_title());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_category_2;
    }

}
