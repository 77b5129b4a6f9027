/*
 * List adapter for chapters that tracks one selected position and highlights its row. setSelected
 * stores the position and redraws the whole list; getView lets the base class build the row, then
 * calls highlight on its holder when the row is the selected one.
 */
package com.jaltafen.nightreading.view.fragment.read;

import android.view.View;
import android.view.ViewGroup;

import com.jaltafen.nightreading.adapter.BaseListAdapter;
import com.jaltafen.nightreading.adapter.ItemHolder;
import com.jaltafen.nightreading.bean.book.ChapterBean2;

class CategoryAdapter extends BaseListAdapter<ChapterBean2> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    @Override
    protected ItemHolder<ChapterBean2> createViewHolder(int viewType) {
        return new CategoryItemHolder();
    }


    public void setSelected(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        // The holder is read from the view's tag, so this relies on the base getView storing a
        // CategoryItemHolder there.
        CategoryItemHolder holder = (CategoryItemHolder) convertView.getTag();
        if (position == selectedPosition) {
            holder.highlight();
        }
        return convertView;
    }
}
