/*
 * Shows the order charge screen by inflating the activity_order_charge layout when the activity is
 * created; nothing else happens here.
 */
package com.caldetix.nechargeassist.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.caldetix.nechargeassist.R;

public class OrderChargeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_charge);
    }
}
