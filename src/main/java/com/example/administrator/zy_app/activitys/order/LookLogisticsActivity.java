package com.example.administrator.zy_app.activitys.order;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.administrator.zy_app.R;

/**
 * Shows the logistics layout only. It has no presenter and reads no Intent extras.
 */
public class LookLogisticsActivity extends AppCompatActivity {

    // onCreate is woven at build time by the screen adaptation aspect
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_logistics);
    }
}
