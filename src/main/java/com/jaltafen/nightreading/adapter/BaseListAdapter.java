/*
 * Backs a ListView with the adapter's own list and reuses row views. When no recycled view is
 * given, getView asks the subclass's createViewHolder for a holder, builds the row and stores the
 * holder as the view's tag; on later passes it takes the holder back from the tag. Every pass then
 * binds the row's item.
 */
package com.jaltafen.nightreading.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list; each row view keeps its {@link ItemHolder} as its tag.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    private final List<T> items = new ArrayList<>();

    protected abstract ItemHolder<T> createViewHolder(int viewType);

    /**
     * Replaces the content rather than adding to it. A null list empties the adapter. The elements
     * are copied into the adapter's own list, so later changes to the caller's list are not seen
     * until the next call.
     */
    public void refreshItems(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder<T> holder;
        if (convertView == null) {
            // The holder is created once per row view, so initViews runs once per view while
            // bindData runs on every getView call.
            holder = createViewHolder(getItemViewType(position));
            convertView = holder.createItemView(parent);
            convertView.setTag(holder);
            holder.initViews();
        } else {
            holder = (ItemHolder<T>) convertView.getTag();
        }
        holder.bindData(getItem(position), position);
        return convertView;
    }
}
