/*
 * Shows the activity_pay layout and nothing more: no presenter, view bindings or click handlers.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.administrator.zy_app.R;

public class PayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
    }
}
