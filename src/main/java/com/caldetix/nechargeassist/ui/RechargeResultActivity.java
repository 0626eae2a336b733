/*
 * Shows the outcome of a recharge that the calling screen passes in as a serialized result object,
 * and lets the user go back, open the recharge history or open the detail of this trade. onCreate
 * must read the object before initView runs, because initView picks the icon, the texts and what
 * stays visible from it. The two forward actions start their screens for a result, with different
 * request codes.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.RechargeResultObject;

public class RechargeResultActivity extends BaseActivity {
    private ImageView preimageView;
    private Toolbar toolbar;
    /**
     * Null when the intent has no object under the key read in onCreate; initView then leaves
     * every view as the layout defines it.
     */
    private RechargeResultObject rechargeResultObject;
    private ImageView payresultimageview;
    private TextView  RechargeResultTV;
    private TextView  RechargeAmountTV;
    private LinearLayout RechargeResultLL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_result);
        Intent intent = getIntent();
        // The extra is read by the exact key string ETRA_RECHARGE_RESULT, so the sender must use
        // that same spelling.
        rechargeResultObject = (RechargeResultObject)intent.getExtras().getSerializable("ETRA_RECHARGE_RESULT");
        initView();
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        preimageView = (ImageView) findViewById(R.id.preimageView);
        payresultimageview = (ImageView) findViewById(R.id.payresultimageview);
        RechargeResultTV   = (TextView) findViewById(R.id.RechargeResultTV);
        RechargeAmountTV   = (TextView) findViewById(R.id.RechargeAmountTV);
        RechargeResultLL   = (LinearLayout) findViewById(R.id.RechargeResultLL);
        if(rechargeResultObject != null)
        {

            if(rechargeResultObject.isBresult()) {
                payresultimageview.setBackground(getResources().getDrawable(R.drawable.ic_recharge_success));
                RechargeResultTV.setText(rechargeResultObject.getResultString());
                // The amount is joined as it is between a fixed label and a unit, so an amount of
                // 50 shows as 成功充值金额:50元.
                RechargeAmountTV.setText("成功充值金额:"+rechargeResultObject.getAmount()+"元");

            }
            else {
                payresultimageview.setBackground(getResources().getDrawable(R.drawable.ic_recharge_fail));
                RechargeResultTV.setText(rechargeResultObject.getResultString());
                // On failure the amount line and RechargeResultLL become INVISIBLE rather than
                // GONE, so they still keep their space in the layout.
                RechargeAmountTV.setVisibility(View.INVISIBLE);
                RechargeResultLL.setVisibility(View.INVISIBLE);

            }
        }

    }

    public void RechargeResult_PreClick(View view)
    {
        finish();
    }

    public void RechargeResult_RecordClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(this, RechargeRecordActivity.class);
        // Hands the user info held in GlobalValue to the history screen under the UserInfo key,
        // with request code 1031.
        intent.putExtra("UserInfo",GlobalValue.userInfoObject);//传递数据到子窗口
        startActivityForResult(intent, 1031);
    }

    public void RechargeResult_MoreClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(this, RechargeRecordDetailActivity.class);
        // Sends the trade number of the shown recharge under EXTRA_TRADE_NUM, with request code
        // 1026.
        intent.putExtra("EXTRA_TRADE_NUM", rechargeResultObject.getOunt_Trade_No());
        startActivityForResult(intent, 1026);
    }
}
