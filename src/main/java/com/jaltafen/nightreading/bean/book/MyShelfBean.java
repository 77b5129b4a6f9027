/*
 * Wraps one page of shelf books in a list of ListBean cells. Each cell implements MultiItemEntity,
 * so a multi-type list adapter can pick its layout from getItemType. Each cell also carries a
 * local selected flag alongside the book fields.
 */
package com.jaltafen.nightreading.bean.book;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * One page of the user's shelf.
 */
public class MyShelfBean {
    /**
     * There is no setter and no default list, so getList returns null until the list is filled
     * from outside; callers must check before looping.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A shelf cell: itemType 2 is a book, 3 the add tile; itemType and selected are local.
     */
    public static class ListBean implements MultiItemEntity {
        private int itemType;
        /**
         * Starts false and changes only through setSelected.
         */
        private boolean selected;
        private long source_id;
        private String book_name;
        private String author;
        private String book_picture_url;
        private String dict_name_1;
        private String chapter_title;
        private int chapter_counts;
        private long chapter_time;

        /**
         * Returns 0 until setItemType is called, which matches neither the book value nor the
         * add-tile value.
         */
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public long getSource_id() {
            return source_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getAuthor() {
            return author;
        }

        public String getBook_picture_url() {
            return book_picture_url;
        }

        public String getDict_name_1() {
            return dict_name_1;
        }

        public String getChapter_title() {
            return chapter_title;
        }

        public int getChapter_counts() {
            return chapter_counts;
        }

        public long getChapter_time() {
            return chapter_time;
        }
    }
}
