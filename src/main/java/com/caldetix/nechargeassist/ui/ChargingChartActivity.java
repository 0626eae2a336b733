/*
 * Shows the charging chart layout and nothing more; the class is marked deprecated.
 */
package com.caldetix.nechargeassist.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.caldetix.nechargeassist.R;

@Deprecated
public class ChargingChartActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging_chart);
    }
}
