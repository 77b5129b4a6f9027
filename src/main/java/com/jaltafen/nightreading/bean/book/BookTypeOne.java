/*
 * Holds one category entry shown on the home screen. It carries the category's dictionary code,
 * name, description, picture address, novel count and level. It also links to its parent through
 * pid and p_code, and holds several 0/1 flags stored as ints plus paging values. It is a plain
 * bean of getters and setters with no checks, and it does not implement Parcelable.
 */
package com.jaltafen.nightreading.bean.book;

/**
 * @description：BookTypeOne 首页上的分类
 */
public class BookTypeOne {

    /**
     * 点列表与详情之间的关联值
     */
    private String dict_code;
    /**
     * 字典描述
     */
    private String dict_desc;
    /**
     * 字典id
     */
    private long id;
    /**
     * 是否推荐      0：否  1：是
     */
    private int is_featured;
    /**
     * 是否为男生小说      0：否  1：是
     */
    private int is_man;
    /**
     * An int that getIs_sexy and setIs_sexy store and return unchanged.
     */
    private int is_sexy;
    /**
     * 是否为女生小说      0：否  1：是
     */
    private int is_woman;
    /**
     * 层级
     */
    private int level;
    /**
     * 字典名称
     */
    private String name;
    /**
     * 父级分类
     */
    private String p_code;
    /**
     * 当前请求页
     */
    private int pageNo;
    /**
     * 每页显示记录数
     */
    private int pageSize;
    /**
     * 分类图片地址
     */
    private String picture_url;
    /**
     * 父id
     */
    private int pid;
    /**
     * 当前记录数
     */
    private int sizeNow;
    /**
     * 小说数量
     */
    private int summary;

    /**
     * dict_code is the String value that links this category to its list and detail data. It is
     * separate from the numeric id.
     */
    public String getDict_code() {
        return dict_code;
    }

    public String getDict_desc() {
        return dict_desc;
    }

    /**
     * The category's own id is a long, while pid, the parent id, is an int.
     */
    public long getId() {
        return id;
    }

    public int getIs_featured() {
        return is_featured;
    }

    public int getIs_man() {
        return is_man;
    }

    public int getIs_sexy() {
        return is_sexy;
    }

    public int getIs_woman() {
        return is_woman;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    /**
     * p_code names the parent by code, while pid names it by number. The two are set
     * independently, and nothing here checks that they agree.
     */
    public String getP_code() {
        return p_code;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public int getPid() {
        return pid;
    }

    public int getSizeNow() {
        return sizeNow;
    }

    /**
     * summary holds the number of novels in this category, not a text summary.
     */
    public int getSummary() {
        return summary;
    }

    public void setDict_code(String dict_code) {
        this.dict_code = dict_code;
    }

    public void setDict_desc(String dict_desc) {
        this.dict_desc = dict_desc;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIs_featured(int is_featured) {
        this.is_featured = is_featured;
    }

    public void setIs_man(int is_man) {
        this.is_man = is_man;
    }

    public void setIs_sexy(int is_sexy) {
        this.is_sexy = is_sexy;
    }

    public void setIs_woman(int is_woman) {
        this.is_woman = is_woman;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setP_code(String p_code) {
        this.p_code = p_code;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setSizeNow(int sizeNow) {
        this.sizeNow = sizeNow;
    }

    public void setSummary(int summary) {
        this.summary = summary;
    }
}
