/*
 * Static holder the reading module uses for the app context and the book cache path, which stay
 * null until their setters run. It also returns the user id, sign and sign key, read from
 * UserSession on every call.
 */
package com.hw.cbread.reading;

import android.content.Context;

import com.hw.cbread.lib.UserSession;

public class ReadingEnv {
    private static Context context;
    private static String bookCachePath;

    public static String getUserId() {
        return UserSession.getUserId();
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        ReadingEnv.context = context;
    }

    public static String getBookCachePath() {
        return bookCachePath;
    }

    public static void setBookCachePath(String bookCachePath) {
        ReadingEnv.bookCachePath = bookCachePath;
    }

    public static String getUserSign() {
        return UserSession.computeSign();
    }

    public static String getUserToken() {
        return UserSession.getUserSignKey();
    }
}
