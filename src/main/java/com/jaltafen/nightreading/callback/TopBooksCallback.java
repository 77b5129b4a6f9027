/*
 * Takes five ranked book lists, one method each, all of TopBean.ContentsBean. That is the element
 * type BookApi.getTopBooks delivers, so its results can feed any of these lists.
 */
package com.jaltafen.nightreading.callback;

import com.jaltafen.nightreading.bean.TopBean;

import java.util.List;

public interface TopBooksCallback extends BaseCallback {
    void showPopularBooks(List<TopBean.ContentsBean> books);

    void showMostCollectedBooks(List<TopBean.ContentsBean> books);

    void showMostDownloadedBooks(List<TopBean.ContentsBean> books);

    void showBestRatedBooks(List<TopBean.ContentsBean> books);

    void showUpdatedBooks(List<TopBean.ContentsBean> books);
}
