package com.jaltafen.nightreading.callback;

import com.jaltafen.nightreading.bean.TopBean;

import java.util.List;

/**
 * Five separate slots let five ranking lists be shown independently, each filled by its own
 * getTopBooks call.
 */
public interface TopBooksCallback extends BaseCallback {
    void showTopBooksA(List<TopBean.ContentsBean> listObjectHttpResult);

    void showTopBooksB(List<TopBean.ContentsBean> listObjectHttpResult2);

    void showTopBooksC(List<TopBean.ContentsBean> listObjectHttpResult3);

    void showTopBooksD(List<TopBean.ContentsBean> listObjectHttpResult4);

    void showTopBooksE(List<TopBean.ContentsBean> listObjectHttpResult5);
}
