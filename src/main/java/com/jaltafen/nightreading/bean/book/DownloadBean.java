/*
 * A download row. The server fields have only getters, while the three local fields have setters
 * so a list screen can change them in place.
 */
package com.jaltafen.nightreading.bean.book;

/**
 * A book in the user's downloads; selected, notExist and progress are local.
 */
public class DownloadBean {
    private long source_id;
    private String book_name;
    private String author;
    private String book_picture_url;
    private String book_resource_url;
    private String introduction;
    private String dict_name_1;
    private int read_times;
    private long download_time;
    /**
     * Local state for multi-select. It starts false.
     */
    private boolean selected;
    /**
     * Local flag that starts false until a caller sets it.
     */
    private boolean notExist;
    /**
     * Starts at -1, not 0, so a row with no progress set can be told apart from a progress of 0.
     */
    private int progress = -1;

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

    public String getBook_resource_url() {
        return book_resource_url;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getDict_name_1() {
        return dict_name_1;
    }

    public int getRead_times() {
        return read_times;
    }

    public long getDownload_time() {
        return download_time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isNotExist() {
        return notExist;
    }

    public void setNotExist(boolean notExist) {
        this.notExist = notExist;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
