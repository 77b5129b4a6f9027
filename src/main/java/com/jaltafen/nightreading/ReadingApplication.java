package com.jaltafen.nightreading;

import android.app.Application;

import com.jaltafen.nightreading.api.AccountApi;
import com.jaltafen.nightreading.api.BookApi;
import com.jaltafen.nightreading.bean.user.DataCenter;
import com.jaltafen.nightreading.util.ReadTimesHelper;
import com.jaltafen.nightreading_pure6.R;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.google.GoogleEmojiProvider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sets up once what the screens share: the server APIs on the base_url setting, the emoji set and
 * the user saved at the last sign-in.
 */
public class ReadingApplication extends Application {
    private static ReadingApplication instance;
    private BookApi bookApi;
    private AccountApi accountApi;

    public static ReadingApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so getInstance works for code run later in onCreate; it stays
        // null until the Application is created.
        instance = this;
        // Every API path resolves against base_url plus "api/", and Retrofit needs a base that
        // ends in "/", which "api/" gives.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getServerUrl() + "api/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        bookApi = retrofit.create(BookApi.class);
        accountApi = retrofit.create(AccountApi.class);
        EmojiManager.install(new GoogleEmojiProvider());
        // The user saved at the last sign-in is put into DataCenter here, before any screen
        // starts, so screens can read it at once.
        DataCenter.getInstance().setUser(ReadTimesHelper.getUser(this));
    }

    /** The server setting (string resource base_url), ending with a separator. */
    public String getServerUrl() {
        return getString(R.string.base_url);
    }

    public BookApi getBookApi() {
        return bookApi;
    }

    public AccountApi getAccountApi() {
        return accountApi;
    }
}
