package com.jaltafen.nightreading.bean;

/**
 * One share record: a user who registered through this user's invite link.
 */
public class ShareBean {
    private long id;
    private long create_time;
    /**
     * The invitee fields describe the new user, not the user who invited them.
     */
    private String invitee_nick_name;
    private String invitee_phone;

    public long getId() {
        return id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getInvitee_nick_name() {
        return invitee_nick_name;
    }

    public String getInvitee_phone() {
        return invitee_phone;
    }
}
