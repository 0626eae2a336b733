/*
 * Displays the user's account balance and opens the recharge and recharge-record screens. onCreate
 * reads a UserInfoObject from the "UserInfo" extra, and InitUI shows its Amount. The same object
 * is passed on in each outgoing Intent, started with its own GlobalValue request code so that
 * results can be told apart. The bill and refund entries only show a toast.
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
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.UserInfoObject;
import com.caldetix.nechargeassist.utils.ValueTranser;

/**
 * 用户资金界面
 * */
public class AccountActivity extends BaseActivity {

    /**
     * 用户信息
     * */
    private UserInfoObject userInfoObject;

    /**
     * UI组件
     * */
    private TextView Account_moneyTextView; // 账户金额

    public static void actionStart(Context context){
        Intent intent=new Intent(context,AccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_account);

        InitTitleBar();
        // getExtras() must not return null here, so the starting Intent needs at least one extra.
        // A missing "UserInfo" entry only yields null, which InitUI tolerates by leaving the
        // amount text unchanged.
        userInfoObject = (UserInfoObject)getIntent().getExtras().getSerializable("UserInfo");
        InitUI();
    }

    /**
     * 初始化UI
     * */
    private void InitUI() {
        Account_moneyTextView = findViewById(R.id.Account_moneyTextView);
        if(userInfoObject != null){
            // Amount is text, so it goes through Float.valueOf before formatting; for example
            // "100.5" becomes 100.5f and is then rendered by ValueTranser.FloatToString. A null or
            // non-numeric Amount makes this line throw.
            Account_moneyTextView.setText(ValueTranser.FloatToString(Float.valueOf(userInfoObject.getAmount())));
        }
    }

    // 账户管理返回
    public void AccountActivity_PreClick(View view){
        finish();
    }

    // 账单
    public void Account_BillClick(View v){
        Toast.makeText(this,"功能升级中...", Toast.LENGTH_SHORT).show();
    }

    // 查询充值记录
    public void AccountActivity_RcchargeRecordClick(View view){
        Intent intent = new Intent();
        intent.setClass(this, RechargeRecordActivity.class);
        intent.putExtra("UserInfo", userInfoObject);
        startActivityForResult(intent,GlobalValue.RechargeRecordRequestCode);
    }

    // 充值
    public void AccountActivity_ChargeClick(View v){
        Intent intent = new Intent();
        intent.setClass(this, RechargeActivity.class);
        intent.putExtra("UserInfo", userInfoObject);
        startActivityForResult(intent,GlobalValue.ReChargeMoneyRequestCode);
    }

    // 退款
    public void AccountActivity_RefundClick(View v){
        Toast.makeText(this, "功能待开发,请期待", Toast.LENGTH_SHORT).show();
    }
}
