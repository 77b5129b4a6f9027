package com.jaltafen.nightreading.callback;

import com.jaltafen.nightreading.bean.ShelInfo;

/**
 * showShelfInfo takes the typed ShelInfo; the day's book and the removal result stay untyped.
 */
public interface ShelfInfoCallback extends BaseCallback {
    void showShelfInfo(ShelInfo data);

    void showEveryDayBook(Object result);

    void onRemovedFromShelf(Object result);
}
