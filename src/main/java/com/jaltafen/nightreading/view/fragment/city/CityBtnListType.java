package com.jaltafen.nightreading.view.fragment.city;

import c.a.a.b.a_2;

import com.jaltafen.nightreading.bean.CityBtnBean;

import java.util.List;

/**
 * Captures the generic type of a city button list.
 */
class CityBtnListType extends a_2<List<CityBtnBean>> {
    /**
     * Held only so the type token is created in the fragment's context.
     */
    final JXFragment fragment;

    CityBtnListType(JXFragment fragment) {
        this.fragment = fragment;
    }
}
