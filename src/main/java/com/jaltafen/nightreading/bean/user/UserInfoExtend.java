package com.jaltafen.nightreading.bean.user;

/**
 * The user's reading quota for today.
 */
public class UserInfoExtend {
    /**
     * An unfilled value stays 0, the same as no reads left.
     */
    private int remaining_can_read_times;

    public int getRemaining_can_read_times() {
        return remaining_can_read_times;
    }
}
