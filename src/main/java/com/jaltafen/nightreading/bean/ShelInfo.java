package com.jaltafen.nightreading.bean;

/**
 * Count of books on the shelf and its limit.
 */
public class ShelInfo {
    /**
     * Two plain counts from the server; comparing them is left to the caller.
     */
    private int total_counts;
    private int max_likes;

    public int getTotal_counts() {
        return total_counts;
    }

    public int getMax_likes() {
        return max_likes;
    }
}
