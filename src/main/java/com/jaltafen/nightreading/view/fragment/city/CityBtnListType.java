package com.jaltafen.nightreading.view.fragment.city;

import com.google.gson.reflect.TypeToken;

import com.jaltafen.nightreading.bean.CityBtnBean;

import java.util.List;

/**
 * Captures the generic type of a city button list.
 */
class CityBtnListType extends TypeToken<List<CityBtnBean>> {
    /**
     * Held only so the type token is created in the fragment's context.
     */
    final JXFragment fragment;

    CityBtnListType(JXFragment fragment) {
        this.fragment = fragment;
    }
}
