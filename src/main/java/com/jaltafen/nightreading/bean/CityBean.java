/*
 * Holds one store section: its id, its title and the list of books in it. The fields use
 * snake_case names and have only getters, so nothing changes them in the app.
 */
package com.jaltafen.nightreading.bean;

import java.util.List;

/**
 * One show-label section of the store page with its books.
 */
public class CityBean {
    private long id;
    private String title;
    private List<ContentsBean> contents;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<ContentsBean> getContents() {
        return contents;
    }

    /**
     * A book inside a label section.
     */
    public static class ContentsBean {
        /**
         * Each book carries its name, author, picture and resource addresses and a finished flag.
         */
        private long id;
        private String book_name;
        private String author;
        private String book_picture_url;
        private String book_resource_url;
        /**
         * An int flag rather than a boolean, so callers compare it with numbers.
         */
        private int is_finished;

        public long getId() {
            return id;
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

        public String getBook_resource_url() {
            return book_resource_url;
        }

        public int getIs_finished() {
            return is_finished;
        }
    }
}
