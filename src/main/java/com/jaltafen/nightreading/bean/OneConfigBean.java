/*
 * A read-only config entry: its key name, its value as a string, and a description.
 */
package com.jaltafen.nightreading.bean;

/**
 * One server config entry.
 */
public class OneConfigBean {
    private String key_name;
    private String key_value;
    private String key_desc;

    public String getKey_name() {
        return key_name;
    }

    public String getKey_value() {
        return key_value;
    }

    public String getKey_desc() {
        return key_desc;
    }
}
