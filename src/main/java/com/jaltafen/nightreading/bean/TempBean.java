/*
 * Wraps a chapter list in one object. The list is stored as given, not copied, so changes to it
 * are seen by both sides.
 */
package com.jaltafen.nightreading.bean;

import com.jaltafen.nightreading.bean.book.ChapterBean2;
import java.util.List;

/**
 * Carries the chapter list on the RxBus.
 */
public class TempBean {
    private List<ChapterBean2> list;

    public List<ChapterBean2> getList() {
        return list;
    }

    public void setList(List<ChapterBean2> list) {
        this.list = list;
    }
}
