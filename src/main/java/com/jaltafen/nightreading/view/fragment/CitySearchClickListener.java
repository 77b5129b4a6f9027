/*
 * Keeps its CityFragment and asks it for its activity only when the icon is tapped, so the search
 * screen starts from whatever activity hosts the fragment at that moment.
 */
package com.jaltafen.nightreading.view.fragment;

import android.view.View;

import com.jaltafen.nightreading.util.NavigationHelper;

/**
 * The store's search icon: opens the search screen.
 */
class CitySearchClickListener implements View.OnClickListener {
    final CityFragment fragment;

    CitySearchClickListener(CityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NavigationHelper.openSearch(fragment.getActivity());
    }
}
