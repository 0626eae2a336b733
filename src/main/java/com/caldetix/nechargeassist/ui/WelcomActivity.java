/*
 * Deprecated screen that only inflates activity_welcom and finishes from its back handler; it
 * keeps no state.
 */
package com.caldetix.nechargeassist.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.caldetix.nechargeassist.R;

@Deprecated
public class WelcomActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcom);
    }

    public void WelcomActivity_PreClick(View view) {
        finish();
    }
}
