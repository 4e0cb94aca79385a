/*
 * Application subclass whose onCreate only calls the superclass and adds no app-wide setup.
 */
package com.galsavik.allapp;

import android.app.Application;

public class MyAppClass extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

    }
}
