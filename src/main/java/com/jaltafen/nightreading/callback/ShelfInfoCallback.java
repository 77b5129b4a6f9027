package com.jaltafen.nightreading.callback;

import com.jaltafen.nightreading.bean.ShelInfo;

/**
 * showShelfInfo takes the typed ShelInfo; changes and failures stay untyped.
 */
public interface ShelfInfoCallback extends BaseCallback {
    void showShelfInfo(ShelInfo data);

    void onShelfChanged(Object result);

    void onShelfFailed(Object result);
}
