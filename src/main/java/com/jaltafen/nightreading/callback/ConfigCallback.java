/*
 * Receives OneConfigBean results, one method per configuration kind. Three are named for ads,
 * notices and city buttons; the rest only by the letters D to H.
 */
package com.jaltafen.nightreading.callback;

import com.jaltafen.nightreading.bean.OneConfigBean;

public interface ConfigCallback extends BaseCallback {
    void onAdConfig(OneConfigBean result);

    void onNoticeConfig(OneConfigBean result);

    void onCityButtonsConfig(OneConfigBean result);

    void onConfigD(OneConfigBean result);

    void onConfigE(OneConfigBean result);

    void onConfigF(OneConfigBean result);

    void onConfigG(OneConfigBean result);

    void onConfigH(OneConfigBean result);
}
