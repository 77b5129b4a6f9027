/*
 * total is stored apart from list, so it can differ from list.size() when list holds one page.
 */
package com.jaltafen.nightreading.bean.book;

import java.util.List;

/**
 * One page of chapters.
 */
public class ChapterBean {
    private int total;
    private List<ChapterBean2> list;

    public int getTotal() {
        return total;
    }

    public List<ChapterBean2> getList() {
        return list;
    }
}
