package com.galsavik.allapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.galsavik.allapp.R;

/**
 * Screen opened from the grid; its only button opens InfoActivity. The count field is never read
 * or changed here.
 */
public class GetItActivity extends AppCompatActivity{
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get);


        Button getit=findViewById(R.id.getit);


        getit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent=new Intent(GetItActivity.this, InfoActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
