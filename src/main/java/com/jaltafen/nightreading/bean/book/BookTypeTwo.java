/*
 * A read-only category entry with an id, a name and a pid. It has no setters.
 */
package com.jaltafen.nightreading.bean.book;

/**
 * 二级分类
 */
public class BookTypeTwo {
    private long id;
    private String name;
    private long pid;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getPid() {
        return pid;
    }
}
