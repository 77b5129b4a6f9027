package com.jaltafen.nightreading.bean.book;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the shelf page: the daily card, the tip line or the books.
 */
public class ShelfBean implements MultiItemEntity {
    /**
     * This value chooses the row's layout: the daily card, the tip line or the books.
     */
    private int itemType;
    /**
     * Only the daily card row needs this; the tip and book rows can leave it null.
     */
    private EveryBook everyBook;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public EveryBook getEveryBook() {
        return everyBook;
    }

    public void setEveryBook(EveryBook everyBook) {
        this.everyBook = everyBook;
    }
}
