package com.jaltafen.nightreading.bean.user;

/**
 * Holds the current user; a guest is an empty User, never null.
 */
public class DataCenter {
    /**
     * The instance is built when the class loads, so getInstance never returns null.
     */
    private static final DataCenter INSTANCE = new DataCenter();
    private User user = new User();

    public static DataCenter getInstance() {
        return INSTANCE;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        // A null becomes a guest, so getUser and isLogined never see null.
        this.user = user == null ? new User() : user;
    }

    public boolean isLogined() {
        return user.isLogin();
    }
}
