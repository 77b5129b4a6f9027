/*
 * Gives list rows a template. createItemView inflates the subclass's layout for the parent without
 * attaching it, and remembers the view and its context. findById and getContext serve these
 * afterwards, so both work only after createItemView has run.
 */
package com.jaltafen.nightreading.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltafen.nightreading.adapter.ItemHolder;

/**
 * Row holder that inflates getLayoutRes() and finds its views in it.
 */
public abstract class BaseItemHolder<T> implements ItemHolder<T> {
    private View view;
    private Context context;

    @Override
    public View createItemView(ViewGroup parent) {
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(getLayoutRes(), parent, false);
        return view;
    }

    protected View findById(int id) {
        return view.findViewById(id);
    }

    protected Context getContext() {
        return context;
    }

    protected abstract int getLayoutRes();
}
