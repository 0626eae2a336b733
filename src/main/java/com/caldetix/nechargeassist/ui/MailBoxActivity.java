/*
 * Lets the user edit their mailbox address and hands the updated user back to the caller. The
 * screen is prefilled from the "UserInfo" extra. On save the text must be non-empty and pass
 * AppUtil.isEmail, and then the user object is returned under the same key with
 * MAIL_BOX_RESULTCODE. The back button closes the keyboard and finishes without setting a result.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.ab.util.AbAppUtil;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.UserInfoObject;
import com.caldetix.nechargeassist.utils.AppUtil;
import com.maning.library.MClearEditText;

public class MailBoxActivity extends AppCompatActivity {
    private MClearEditText mailbox_edit;
    private UserInfoObject userInfoObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mail_box);
        // The starting intent must carry extras; only the "UserInfo" entry may be absent, which
        // leaves the field null and the box empty.
        userInfoObject = (UserInfoObject)getIntent().getExtras().getSerializable("UserInfo");

        mailbox_edit = (MClearEditText) findViewById(R.id.mailbox_edit);
        if(userInfoObject != null)
        {
            mailbox_edit.setText(userInfoObject.getMailBox());
        }
    }


    /**
     * No result is set here, so the caller receives the default canceled result.
     */
    public void MailBox_PreClick(View view)
    {
        AbAppUtil.closeSoftInput(MailBoxActivity.this);
        finish();
    }

    public void MailBox_SaveClick(View view)
    {
        // This checks the raw text without trimming, so a string of spaces passes here and is left
        // to the email check.
        if(mailbox_edit.getText().toString().equals(""))
        {
            Toast.makeText(this, "请输入邮箱地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if(!AppUtil.isEmail(mailbox_edit.getText().toString()))
        {
            Toast.makeText(this, "非法的邮箱地址", Toast.LENGTH_SHORT).show();
            return;
        }

        // Without a "UserInfo" entry the mailbox is returned in a new user object.
        if(userInfoObject == null)
            userInfoObject = new UserInfoObject();
        // The text is stored untrimmed on the field's user object, which is then sent back under
        // "UserInfo".
        userInfoObject.setMailBox(mailbox_edit.getText().toString());
        Intent intent = new Intent();
        intent.putExtra("UserInfo", userInfoObject);
        setResult(GlobalValue.MAIL_BOX_RESULTCODE, intent);
        finish();
    }

    //******************生命周期**********************************
    @Override
    protected void onDestroy() {
        // Only calls through to the superclass.
        super.onDestroy();
    }
}
