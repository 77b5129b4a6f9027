package com.jaltafen.nightreading.bean.book;

/**
 * The daily book on the shelf card.
 */
public class EveryBook {
    /**
     * Read-only; Gson fills all three fields.
     */
    private long id;
    private String book_name;
    private String introduction;

    public long getId() {
        return id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getIntroduction() {
        return introduction;
    }
}
