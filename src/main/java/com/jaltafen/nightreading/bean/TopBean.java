/*
 * Pairs a ranking's int id and its name, built by the constructor. The nested ContentsBean
 * describes one book in that ranking.
 */
package com.jaltafen.nightreading.bean;

/**
 * One ranking.
 */
public class TopBean {
    /**
     * Both fields are set only by the constructor and have no setters.
     */
    private int id;
    private String name;

    /** The rankings are fixed (1 to 5), so the screen builds them itself. */
    public TopBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * A ranked book.
     */
    public static class ContentsBean {
        /**
         * A read-only ranked book with its id, name, author, picture and resource addresses, an
         * introduction, and read_times as an int.
         */
        private long id;
        private String book_name;
        private String author;
        private String book_picture_url;
        private String book_resource_url;
        private String introduction;
        /**
         * An int count, unlike the int flag is_finished that the other book types carry.
         */
        private int read_times;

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

        public String getIntroduction() {
            return introduction;
        }

        public int getRead_times() {
            return read_times;
        }
    }
}
