/*
 * Serializable account record whose only logic is isLogin: an id above zero marks a signed-in
 * user, so a freshly built User with id 0 is a guest.
 */
package com.jaltafen.nightreading.bean.user;

import java.io.Serializable;

/**
 * The signed-in account; an empty User is a guest.
 */
public class User implements Serializable {
    private long id;
    private String login_name;
    private String phone;
    private String real_name;
    private String nick_name;
    private String email;
    private String qq;

    public long getId() {
        return id;
    }

    public String getLogin_name() {
        return login_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getEmail() {
        return email;
    }

    public String getQq() {
        return qq;
    }

    /**
     * Any id of 0 or less, including a negative one, reads as a guest.
     */
    public boolean isLogin() {
        return id > 0;
    }
}
