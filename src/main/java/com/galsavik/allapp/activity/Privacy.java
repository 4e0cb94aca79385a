/*
 * Activity that only inflates the activity_privacy layout; it reads no intent extras and sets no
 * listeners.
 */
package com.galsavik.allapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galsavik.allapp.R;

public class Privacy extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
