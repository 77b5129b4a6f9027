/*
 * Holds the full detail record of one book, in these groups: paging values, identity and text, and
 * create and update times. It also holds category dictionary codes and names; counts of likes,
 * downloads, reads and star ratings; several 0/1 flags stored as ints; and the latest chapter with
 * the reading position. Apart from the Parcel code, every member is a plain getter or setter that
 * stores or returns a field unchanged. The class implements Parcelable itself rather than
 * extending BaseBook, even though it repeats many of BaseBook's fields, so a change to a shared
 * field in one class does not reach the other. writeToParcel and the protected Parcel constructor
 * share one fixed field order, which CREATOR relies on.
 */
package com.jaltafen.nightreading.bean.book;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description：BookDetail 图书详情
 */
public class BookDetail implements Parcelable {
    /**
     * 当前请求页面
     */
    private int pageNo;
    /**
     * 当前记录数
     */
    private int sizeNow;
    /**
     * 每页显示记录数
     */
    private int pageSize;
    /**
     * 图书id
     */
    private long id;
    /**
     * 图书名称
     */
    private String book_name;
    /**
     * 作者
     */
    private String author;
    /**
     * 版权
     */
    private String copyright;
    /**
     * 简介
     */
    private String introduction;
    /**
     * 创建时间
     */
    private long create_time;
    /**
     * 更新时间
     */
    private long update_time;
    /**
     * 是否完结
     */
    private int is_finished;
    /**
     * 图书资源地址
     */
    private String book_resource_url;
    /**
     * 图书封面地址
     */
    private String book_picture_url;
    /**
     * 字数
     */
    private int text_sum;
    /**
     * 是否点赞了此图书   0:否 1:是
     */
    private int is_up_already;
    /**
     * 是否是热门书籍    0:否 1:是
     */
    private int is_hot;
    /**
     * 喜欢数量
     */
    private int like_sum;
    /**
     * 字典id
     */
    private int dict_id_1;
    /**
     * 字典编号
     */
    private String dict_code_1;
    /**
     * 所属分类
     */
    private int dict_id_2;
    /**
     * 所属分类code
     */
    private String dict_code_2;
    /**
     * 是否vip    0:否 1:是
     */
    private int is_vip;
    /**
     * 点赞数量
     */
    private int up_time;
    /**
     * 更新图书操作者
     */
    private String operate_by;
    /**
     * 是否推荐     0:否 1:是
     */
    private int is_featured;
    /**
     * 是否男生     0:否 1:是
     */
    private int is_man;
    /**
     * 是否女生     0:否 1:是
     */
    private int is_woman;
    /**
     * 是否连载      0:否 1:是
     */
    private int is_day_update;
    /**
     * 下载量
     */
    private int download_times;
    /**
     * 阅读量
     */
    private int read_times;
    /**
     * 五星评分数量
     */
    private int score_5;
    /**
     * 四星评分数量
     */
    private int score_4;
    /**
     * 三星评分数量
     */
    private int score_3;
    /**
     * 二星评分数量
     */
    private int score_2;
    /**
     * 一星评分数量
     */
    private int score_1;
    /**
     * 字典名称
     */
    private String dict_name_1;
    /**
     * 所属分类名称
     */
    private String dict_name_2;
    /**
     * 图书简化图片
     */
    private String book_picture_url_old;
    /**
     * 字典名称
     */
    private String dictName;
    /**
     * 是否有当前用户喜欢这本书  0：否 1：是
     */
    private int is_user_like_already;
    /**
     * 当前用户是否有这本书
     */
    private int is_user_shelf_already;
    /**
     * 最新的一章 章节标题
     */
    private String chapter_title;
    /**
     * 章节总数量
     */
    private int chapter_counts;
    /**
     * An int with a getter and setter like the flag fields around it. In the parcel layout it is
     * written and read between chapter_counts and chapter_time.
     */
    private int is_sexy;
    /**
     * 发布时间
     */
    private long chapter_time;
    /**
     * 当前阅读的章节信息 主要是用于记录阅读进度
     */
    private int currentIndex;

    public String getAuthor() {
        return author;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getBook_picture_url() {
        return book_picture_url;
    }

    /**
     * A second cover address kept next to book_picture_url. Each is stored and parcelled
     * separately, and neither getter falls back to the other.
     */
    public String getBook_picture_url_old() {
        return book_picture_url_old;
    }

    public String getBook_resource_url() {
        return book_resource_url;
    }

    /**
     * Same role as BaseBook.getChapter_counts, but this field has no initializer. A new BookDetail
     * therefore reports 0 chapters rather than 1 until the count is set.
     */
    public int getChapter_counts() {
        return chapter_counts;
    }

    /**
     * A long time value, parcelled with writeLong like create_time and update_time.
     */
    public long getChapter_time() {
        return chapter_time;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    public String getCopyright() {
        return copyright;
    }

    public long getCreate_time() {
        return create_time;
    }

    /**
     * The reading position, like BaseBook's currentIndex. Nothing here ties it to chapter_counts,
     * so keeping it in range is the caller's concern.
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * dictName is a separate field from dict_name_1 and dict_name_2. Each getter returns only its
     * own field, so setting one leaves the others unchanged.
     */
    public String getDictName() {
        return dictName;
    }

    public String getDict_code_1() {
        return dict_code_1;
    }

    public String getDict_code_2() {
        return dict_code_2;
    }

    /**
     * Dictionary ids here are ints, while the book id is a long.
     */
    public int getDict_id_1() {
        return dict_id_1;
    }

    public int getDict_id_2() {
        return dict_id_2;
    }

    public String getDict_name_1() {
        return dict_name_1;
    }

    public String getDict_name_2() {
        return dict_name_2;
    }

    public int getDownload_times() {
        return download_times;
    }

    /**
     * The book's identifier. BaseBook's matching field is named book_id, so code that copies
     * values between the two classes must map id to book_id by hand.
     */
    public long getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getIs_day_update() {
        return is_day_update;
    }

    public int getIs_featured() {
        return is_featured;
    }

    /**
     * In BaseBook is_finished defaults to 1, but here it starts at 0 on a new BookDetail.
     */
    public int getIs_finished() {
        return is_finished;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public int getIs_man() {
        return is_man;
    }

    public int getIs_sexy() {
        return is_sexy;
    }

    public int getIs_up_already() {
        return is_up_already;
    }

    public int getIs_user_like_already() {
        return is_user_like_already;
    }

    public int getIs_user_shelf_already() {
        return is_user_shelf_already;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getIs_woman() {
        return is_woman;
    }

    public int getLike_sum() {
        return like_sum;
    }

    public String getOperate_by() {
        return operate_by;
    }

    /**
     * pageNo, pageSize and sizeNow are paging values kept alongside the book data. They are stored
     * and parcelled like any other field, and nothing here computes them.
     */
    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRead_times() {
        return read_times;
    }

    /**
     * The five score getters return raw counts per star level, from score_1 for one star to
     * score_5 for five. No total or average is computed here.
     */
    public int getScore_1() {
        return score_1;
    }

    public int getScore_2() {
        return score_2;
    }

    public int getScore_3() {
        return score_3;
    }

    public int getScore_4() {
        return score_4;
    }

    public int getScore_5() {
        return score_5;
    }

    public int getSizeNow() {
        return sizeNow;
    }

    public int getText_sum() {
        return text_sum;
    }

    /**
     * up_time is an int count, not a long timestamp like create_time and update_time.
     */
    public int getUp_time() {
        return up_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public void setBook_picture_url(String book_picture_url) {
        this.book_picture_url = book_picture_url;
    }

    public void setBook_picture_url_old(String book_picture_url_old) {
        this.book_picture_url_old = book_picture_url_old;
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

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public void setDict_code_1(String dict_code_1) {
        this.dict_code_1 = dict_code_1;
    }

    public void setDict_code_2(String dict_code_2) {
        this.dict_code_2 = dict_code_2;
    }

    public void setDict_id_1(int dict_id_1) {
        this.dict_id_1 = dict_id_1;
    }

    public void setDict_id_2(int dict_id_2) {
        this.dict_id_2 = dict_id_2;
    }

    public void setDict_name_1(String dict_name_1) {
        this.dict_name_1 = dict_name_1;
    }

    public void setDict_name_2(String dict_name_2) {
        this.dict_name_2 = dict_name_2;
    }

    public void setDownload_times(int download_times) {
        this.download_times = download_times;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIs_day_update(int is_day_update) {
        this.is_day_update = is_day_update;
    }

    public void setIs_featured(int is_featured) {
        this.is_featured = is_featured;
    }

    public void setIs_finished(int is_finished) {
        this.is_finished = is_finished;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public void setIs_man(int is_man) {
        this.is_man = is_man;
    }

    public void setIs_sexy(int is_sexy) {
        this.is_sexy = is_sexy;
    }

    public void setIs_up_already(int is_up_already) {
        this.is_up_already = is_up_already;
    }

    public void setIs_user_like_already(int is_user_like_already) {
        this.is_user_like_already = is_user_like_already;
    }

    public void setIs_user_shelf_already(int is_user_shelf_already) {
        this.is_user_shelf_already = is_user_shelf_already;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setIs_woman(int is_woman) {
        this.is_woman = is_woman;
    }

    public void setLike_sum(int like_sum) {
        this.like_sum = like_sum;
    }

    public void setOperate_by(String operate_by) {
        this.operate_by = operate_by;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRead_times(int read_times) {
        this.read_times = read_times;
    }

    public void setScore_1(int score_1) {
        this.score_1 = score_1;
    }

    public void setScore_2(int score_2) {
        this.score_2 = score_2;
    }

    public void setScore_3(int score_3) {
        this.score_3 = score_3;
    }

    public void setScore_4(int score_4) {
        this.score_4 = score_4;
    }

    public void setScore_5(int score_5) {
        this.score_5 = score_5;
    }

    public void setSizeNow(int sizeNow) {
        this.sizeNow = sizeNow;
    }

    public void setText_sum(int text_sum) {
        this.text_sum = text_sum;
    }

    public void setUp_time(int up_time) {
        this.up_time = up_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    /**
     * Every field starts at Java's default: numbers and flags are 0 and strings are null.
     */
    public BookDetail() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field needs special parcel handling such as a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back, with the
        // paging ints first and currentIndex last. Inserting or moving a write without the
        // matching read shifts every later value. For example, an extra int written after id would
        // make book_name read from the wrong bytes.
        dest.writeInt(this.pageNo);
        dest.writeInt(this.sizeNow);
        dest.writeInt(this.pageSize);
        // id is written with writeLong and must be read with readLong. Mixing int and long calls
        // shifts the rest of the layout.
        dest.writeLong(this.id);
        dest.writeString(this.book_name);
        dest.writeString(this.author);
        dest.writeString(this.copyright);
        dest.writeString(this.introduction);
        dest.writeLong(this.create_time);
        dest.writeLong(this.update_time);
        // The 0/1 flags are written as full ints rather than single bytes (BaseBook writes its
        // booleans as bytes), so each reads back unchanged with readInt.
        dest.writeInt(this.is_finished);
        dest.writeString(this.book_resource_url);
        dest.writeString(this.book_picture_url);
        dest.writeInt(this.text_sum);
        dest.writeInt(this.is_up_already);
        dest.writeInt(this.is_hot);
        dest.writeInt(this.like_sum);
        dest.writeInt(this.dict_id_1);
        dest.writeString(this.dict_code_1);
        dest.writeInt(this.dict_id_2);
        dest.writeString(this.dict_code_2);
        dest.writeInt(this.is_vip);
        dest.writeInt(this.up_time);
        dest.writeString(this.operate_by);
        dest.writeInt(this.is_featured);
        dest.writeInt(this.is_man);
        dest.writeInt(this.is_woman);
        dest.writeInt(this.is_day_update);
        dest.writeInt(this.download_times);
        dest.writeInt(this.read_times);
        // Scores are written from score_5 down to score_1, and the constructor reads them in that
        // same descending order.
        dest.writeInt(this.score_5);
        dest.writeInt(this.score_4);
        dest.writeInt(this.score_3);
        dest.writeInt(this.score_2);
        dest.writeInt(this.score_1);
        dest.writeString(this.dict_name_1);
        dest.writeString(this.dict_name_2);
        dest.writeString(this.book_picture_url_old);
        dest.writeString(this.dictName);
        dest.writeInt(this.is_user_like_already);
        dest.writeInt(this.is_user_shelf_already);
        dest.writeString(this.chapter_title);
        dest.writeInt(this.chapter_counts);
        // is_sexy sits between chapter_counts and chapter_time, and the read side keeps it in that
        // slot.
        dest.writeInt(this.is_sexy);
        dest.writeLong(this.chapter_time);
        dest.writeInt(this.currentIndex);
    }

    /**
     * Rebuilds a BookDetail by reading each field in writeToParcel's order. It is reached through
     * CREATOR when a Parcel is turned back into an object.
     */
    protected BookDetail(Parcel in) {
        this.pageNo = in.readInt();
        this.sizeNow = in.readInt();
        this.pageSize = in.readInt();
        this.id = in.readLong();
        this.book_name = in.readString();
        this.author = in.readString();
        this.copyright = in.readString();
        this.introduction = in.readString();
        this.create_time = in.readLong();
        this.update_time = in.readLong();
        this.is_finished = in.readInt();
        this.book_resource_url = in.readString();
        this.book_picture_url = in.readString();
        this.text_sum = in.readInt();
        this.is_up_already = in.readInt();
        this.is_hot = in.readInt();
        this.like_sum = in.readInt();
        this.dict_id_1 = in.readInt();
        this.dict_code_1 = in.readString();
        this.dict_id_2 = in.readInt();
        this.dict_code_2 = in.readString();
        this.is_vip = in.readInt();
        this.up_time = in.readInt();
        this.operate_by = in.readString();
        this.is_featured = in.readInt();
        this.is_man = in.readInt();
        this.is_woman = in.readInt();
        this.is_day_update = in.readInt();
        this.download_times = in.readInt();
        this.read_times = in.readInt();
        // Reads the scores in descending order, matching the writes in writeToParcel.
        this.score_5 = in.readInt();
        this.score_4 = in.readInt();
        this.score_3 = in.readInt();
        this.score_2 = in.readInt();
        this.score_1 = in.readInt();
        this.dict_name_1 = in.readString();
        this.dict_name_2 = in.readString();
        this.book_picture_url_old = in.readString();
        this.dictName = in.readString();
        this.is_user_like_already = in.readInt();
        this.is_user_shelf_already = in.readInt();
        this.chapter_title = in.readString();
        this.chapter_counts = in.readInt();
        this.is_sexy = in.readInt();
        this.chapter_time = in.readLong();
        // currentIndex is the last value in the layout. A field added later must be appended after
        // it on both the write side and the read side.
        this.currentIndex = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild BookDetail objects and
     * arrays from a Parcel.
     */
    public static final Creator<BookDetail> CREATOR = new Creator<BookDetail>() {
        @Override
        public BookDetail createFromParcel(Parcel source) {
            return new BookDetail(source);
        }

        @Override
        public BookDetail[] newArray(int size) {
            // The returned array has the requested length, with every slot null.
            return new BookDetail[size];
        }
    };
}
