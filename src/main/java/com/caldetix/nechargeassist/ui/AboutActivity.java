/*
 * Shows the app's version name on an about screen and routes its buttons: back closes the screen,
 * the website entry only shows a toast, and the user agreement entry opens UserProtolActivity. The
 * click handlers are public, return void and take one View, which is the form android:onClick in a
 * layout requires.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.utils.AppUtil;

/**
 * 关于界面
 * */
public class AboutActivity extends BaseActivity {

    /**
     * 界面组件
     * */
    private TextView VersionNameTV;

    /**
     * Starts this screen without extras; onCreate reads nothing from the Intent.
     */
    public static void actionStart(Context context){
        Intent intent=new Intent(context,AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature has to be requested before setContentView; requesting it after the
        // content is set makes Android throw.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_about);

        VersionNameTV = findViewById(R.id.VersionNameTV);
        VersionNameTV.setText(AppUtil.getVersionName(this));
    }

    // 关于返回
    public void About_PreClick(View v){
        finish();
    }

    // 官方网站
    public void About_InternetClick(View v){
        Toast.makeText(this,"网站建设中...", Toast.LENGTH_SHORT).show();
    }

    // 用户协议
    public void About_UsrProtolClick(View v) {
        UserProtolActivity.actionStart(AboutActivity.this);
    }

    // 消息说明
    public void About_MsgDescription(View v) {

    }
}
