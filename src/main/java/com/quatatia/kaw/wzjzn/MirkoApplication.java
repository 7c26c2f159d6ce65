/*
 * Exposes the running Application through the static instance field, which stays null until
 * onCreate has run.
 */
package com.quatatia.kaw.wzjzn;

import android.app.Application;

public class MirkoApplication extends Application {
    public static MirkoApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
