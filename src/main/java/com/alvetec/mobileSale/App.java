/*
 * Stores itself in a static field during onCreate, so getInstance returns null until the platform
 * has created the Application.
 */
package com.alvetec.mobileSale;

import android.app.Application;

/**
 * Keeps its instance for M.
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }
}
