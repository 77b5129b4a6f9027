package com.jaltafen.nightreading.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jaltafen.nightreading.bean.user.User;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the signed-in user across starts, and counts a guest's trial reads: 10 a day, full again
 * the next day.
 */
public class ReadTimesHelper {
    public static final int DAILY_TRIAL_READS = 10;

    private static final String USER_INFO = "USER_INFO";
    private static final String READ_TIMES_DATE = "READ_TIMES_DATE";
    private static final String READ_TIMES_REMAINING = "READ_TIMES_REMAINING";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("read_times", Context.MODE_PRIVATE);
    }

    public static void saveUser(Context context, User user) {
        preferences(context).edit().putString(USER_INFO, new Gson().toJson(user)).apply();
    }

    /** The user saved last, or a guest when none was saved. */
    public static User getUser(Context context) {
        String json = preferences(context).getString(USER_INFO, null);
        // Without a saved user the result is a new User, never null.
        return json == null ? new User() : new Gson().fromJson(json, User.class);
    }

    /** Trial reads a guest has left today. */
    public static int getRemainingTrialCount(Context context) {
        SharedPreferences preferences = preferences(context);
        // A stored date other than today, or no date at all, means a full day's trials; the old
        // count is ignored.
        if (!today().equals(preferences.getString(READ_TIMES_DATE, null))) {
            return DAILY_TRIAL_READS;
        }
        return preferences.getInt(READ_TIMES_REMAINING, DAILY_TRIAL_READS);
    }

    /** Takes one of today's trial reads and returns how many are left. */
    public static int useTrialRead(Context context) {
        // The count stops at 0: with none left it stores 0 and returns 0 again.
        int remaining = Math.max(0, getRemainingTrialCount(context) - 1);
        // Date and count are written together, so the first read of a new day starts that day's
        // tally.
        preferences(context).edit().putString(READ_TIMES_DATE, today()).putInt(READ_TIMES_REMAINING, remaining).apply();
        return remaining;
    }

    private static String today() {
        // The device's local date, in Locale.US so its digits always compare equal; trials refill
        // at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
