/*
 * Marked deprecated; it only shows the activity_my_address layout and has no behaviour of its own.
 */
package com.caldetix.nechargeassist.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.caldetix.nechargeassist.R;

@Deprecated
public class MyAddressActivity extends AppCompatActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
    }
}
