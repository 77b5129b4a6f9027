/*
 * Holds the basic state of one book: its id, name, author, resource and cover addresses, latest
 * chapter title and time, chapter count, reading position, and collected and local flags. Each
 * field has a plain getter and setter that performs no checks, so callers are responsible for
 * valid ranges. The class implements Android's Parcelable. writeToParcel flattens the fields in a
 * fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Keeping those two orders identical is the one rule any change must respect.
 */
package com.jaltafen.nightreading.bean.book;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description：BaseBook 书籍的基本信息
 */
public class BaseBook implements Parcelable {
    /**
     * 书籍id
     */
    private long book_id;
    /**
     * 书籍名称
     */
    private String book_name;
    /**
     * 作者
     */
    private String author;
    /**
     * 是否完结 0：否  1：是
     */
    private int is_finished = 1;
    /**
     * 书的资源地址
     */
    private String book_resource_url;
    /**
     * 书的封面图片地址
     */
    private String book_picture_url;
    /**
     * 最新的章节名称
     */
    private String chapter_title;
    /**
     * 总章节数
     */
    private int chapter_counts = 1;
    /**
     * 最新的章节时间
     */
    private long chapter_time;
    /**
     * 当前阅读的章节信息 主要是用于记录阅读进度
     */
    private int currentIndex = 0;
    /**
     * 是否收藏
     */
    private boolean isCollect;
    /**
     * 是否是本地数据
     */
    private boolean isLocal = false;

    public String getAuthor() {
        return author;
    }

    public long getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getBook_picture_url() {
        return book_picture_url;
    }

    public String getBook_resource_url() {
        return book_resource_url;
    }

    public int getChapter_counts() {
        return chapter_counts;
    }

    public long getChapter_time() {
        return chapter_time;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getIs_finished() {
        return is_finished;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBook_id(long book_id) {
        this.book_id = book_id;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setBook_picture_url(String book_picture_url) {
        this.book_picture_url = book_picture_url;
    }

    public void setBook_resource_url(String book_resource_url) {
        this.book_resource_url = book_resource_url;
    }

    public void setChapter_counts(int chapter_counts) {
        this.chapter_counts = chapter_counts;
    }

    public void setChapter_time(long chapter_time) {
        this.chapter_time = chapter_time;
    }

    public void setChapter_title(String chapter_title) {
        this.chapter_title = chapter_title;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setIs_finished(int is_finished) {
        this.is_finished = is_finished;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    /**
     * Leaves the field defaults in place: is_finished and chapter_counts start at 1, currentIndex
     * at 0, and both flags false. book_id and chapter_time start at 0 and the strings are null.
     */
    public BaseBook() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor or other special object that needs a
        // content flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel's only layout. The Parcel constructor must read the same
        // types in the same order. A new field therefore has to be added at matching positions in
        // both, or every later field would be read from the wrong bytes.
        dest.writeLong(this.book_id);
        dest.writeString(this.book_name);
        dest.writeString(this.author);
        dest.writeInt(this.is_finished);
        dest.writeString(this.book_resource_url);
        dest.writeString(this.book_picture_url);
        dest.writeString(this.chapter_title);
        dest.writeInt(this.chapter_counts);
        dest.writeLong(this.chapter_time);
        dest.writeInt(this.currentIndex);
        // Booleans are written as one byte each, 1 for true and 0 for false.
        dest.writeByte(this.isCollect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLocal ? (byte) 1 : (byte) 0);
    }

    protected BaseBook(Parcel in) {
        this.book_id = in.readLong();
        this.book_name = in.readString();
        this.author = in.readString();
        this.is_finished = in.readInt();
        this.book_resource_url = in.readString();
        this.book_picture_url = in.readString();
        this.chapter_title = in.readString();
        this.chapter_counts = in.readInt();
        this.chapter_time = in.readLong();
        this.currentIndex = in.readInt();
        // Any nonzero byte reads back as true, so the 1 written for a set flag restores it.
        this.isCollect = in.readByte() != 0;
        this.isLocal = in.readByte() != 0;
    }

    /**
     * Android finds a Parcelable's factory through this public static CREATOR field, so it must
     * keep that name.
     */
    public static final Creator<BaseBook> CREATOR = new Creator<BaseBook>() {
        @Override
        public BaseBook createFromParcel(Parcel source) {
            return new BaseBook(source);
        }

        @Override
        public BaseBook[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new BaseBook[size];
        }
    };
}
