package com.jaltafen.nightreading.bean;

/**
 * One entry button of the store page (the server config lists them).
 */
public class CityBtnBean {
    /**
     * Filled only by Gson from the config answer; there are no setters.
     */
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
