/*
 * Shows a single text screen whose content is the "text" string extra of the starting intent,
 * which InfoActivity fills with the tapped item's string resource.
 */
package com.galsavik.allapp.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galsavik.allapp.R;

public class DetailsActivity extends AppCompatActivity {

    TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        text=findViewById(R.id.text);
        text.setText(getIntent().getStringExtra("text"));

    }
}
