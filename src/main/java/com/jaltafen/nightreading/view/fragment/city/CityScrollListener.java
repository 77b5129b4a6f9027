/*
 * Forwards every scroll of a RecyclerView to the owning JXFragment's onListScrolled, passing the
 * vertical delta dy and the position fixed when the listener was created.
 */
package com.jaltafen.nightreading.view.fragment.city;

import androidx.recyclerview.widget.RecyclerView;

class CityScrollListener extends RecyclerView.OnScrollListener {
    final JXFragment fragment;
    final int position;

    CityScrollListener(JXFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.fragment.onListScrolled(recyclerView, dy, this.position);
    }
}
