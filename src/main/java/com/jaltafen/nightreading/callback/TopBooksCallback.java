package com.jaltafen.nightreading.callback;

import com.jaltafen.nightreading.bean.TopBean;

import java.util.List;

/**
 * Five separate slots let five ranking lists be shown independently, each filled by its own
 * getTopBooks call.
 */
public interface TopBooksCallback extends BaseCallback {
    void showTopBooksA(List<TopBean.ContentsBean> books);

    void showTopBooksB(List<TopBean.ContentsBean> books);

    void showTopBooksC(List<TopBean.ContentsBean> books);

    void showTopBooksD(List<TopBean.ContentsBean> books);

    void showTopBooksE(List<TopBean.ContentsBean> books);
}
