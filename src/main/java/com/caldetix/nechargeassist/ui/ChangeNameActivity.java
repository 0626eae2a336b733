/*
 * Edits the user's nickname. It receives a UserInfoObject under "UserInfo" in the intent extras
 * and prefills the edit box with its name. Save writes the new name into that object and returns
 * it with CHANGE_NAME_RESULTCODE. Both the on-screen back button and the hardware back key return
 * the object unchanged with DONOTING_RESULTCODE.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.ab.util.AbAppUtil;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.UserInfoObject;
import com.maning.library.MClearEditText;

public class ChangeNameActivity extends AppCompatActivity {

    private UserInfoObject userInfoObject;
    private MClearEditText change_name_edit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_change_name);

        Bundle bundle = getIntent().getExtras();
        // The caller must supply extras; getExtras returns null when the intent has none.
        userInfoObject = (UserInfoObject) bundle.getSerializable("UserInfo");
        InitUI();

    }

    private void InitUI() {
        change_name_edit = (MClearEditText) findViewById(R.id.change_name_edit);
        if(userInfoObject != null) {
            change_name_edit.setText(userInfoObject.getUserName());
        }
    }

    public void ChangeActivity_SaveClick(View view) {
        // The check runs on the raw text, so a name made only of spaces passes and is saved as
        // typed.
        if(change_name_edit.getText().toString().equals("")) {
            Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
        }
        else {
            // Changes the received object in place and sends it back as the result extra.
            userInfoObject.setUserName(change_name_edit.getText().toString());
            Intent intent = new Intent();
            intent.putExtra("UserInfo", userInfoObject);
            setResult(GlobalValue.CHANGE_NAME_RESULTCODE, intent);
            finish();
        }
    }

    public void ChangeActivity_PreClick(View view) {
        // Hides the soft keyboard before the screen closes.
        AbAppUtil.closeSoftInput(this);
        Intent intent = new Intent();
        intent.putExtra("UserInfo", userInfoObject);
        setResult(GlobalValue.DONOTING_RESULTCODE, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key gives the same result as the back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("UserInfo", userInfoObject);
            setResult(GlobalValue.DONOTING_RESULTCODE, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
