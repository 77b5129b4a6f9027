/*
 * Keeps one process-wide Room database, stored in the file UserDatabase.db, and hands out its book
 * record access object.
 */
package com.jaltafen.nightreading.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract BookRecordDao bookRecordDao();

    private static volatile AppDatabase instance;

    /**
     * Synchronized, so two threads calling at the same time cannot build two databases; every
     * later call returns the same instance.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = buildDatabase(context);
        }
        return instance;
    }

    private static AppDatabase buildDatabase(Context context) {
        return Room.databaseBuilder(context, AppDatabase.class, "UserDatabase.db")
                .build();
    }
}
