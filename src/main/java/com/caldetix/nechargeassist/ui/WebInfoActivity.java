/*
 * Inflates activity_web_info, sets up the title bar through BaseActivity's InitTitleBar and closes
 * from its back handler. It loads no content of its own.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.caldetix.nechargeassist.R;

public class WebInfoActivity extends BaseActivity {
    public static void actionStart(Context context){
        context.startActivity(new Intent(context,WebInfoActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_info);
        InitTitleBar();
    }

    public void WebInfoActivity_PreClick(View view) {
        finish();
    }
}
