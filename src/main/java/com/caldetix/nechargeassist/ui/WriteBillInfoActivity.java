/*
 * Invoice details form. It takes the signed-in user from the "UserInfo" extra, checks the six
 * fields in order and then posts them as InvoiceObject JSON to AddInvoiceInformation. Validation
 * stops at the first problem with a single toast, so the user fixes the fields one at a time. The
 * inner callback shows the server's message on both outcomes and finishes only when reid is not
 * -1.
 */
package com.caldetix.nechargeassist.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.ab.util.AbToastUtil;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.InvoiceObject;
import com.caldetix.nechargeassist.object.UserInfoObject;
import com.caldetix.nechargeassist.utils.AppUtil;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.maning.library.MClearEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class WriteBillInfoActivity extends AppCompatActivity {
    private MClearEditText bill_headline_edit;	//公司抬头
    private MClearEditText bill_tax_number_edit;	//税号
    private MClearEditText bill_address_edit;			//地址
    private MClearEditText bill_tel_edit;        //电话
    private MClearEditText bill_bank_edit;				//开户行
    private MClearEditText bill_banknum_edit;        //银行账号
    /**
     * Request id handed back to onResponse to pick the reply branch.
     */
    private static final int OKHTTP_WRITE_BILL_ID=1;
    /**
     * Supplies the user id for the invoice; if it is null, submitting does nothing.
     */
    private UserInfoObject userInfoObject;
    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_write_bill_info);

        // The bar is initialised, then titleBar is applied to WriteBilltoolbar so the toolbar lays
        // out correctly under the immersive status bar.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.titleBar(R.id.WriteBilltoolbar)
                .init();

        // Reads the extras bundle directly, so launchers must attach a Serializable UserInfo
        // extra.
        userInfoObject = (UserInfoObject) getIntent().getExtras().getSerializable("UserInfo");
        InitUI();
    }
    private void InitUI()
    {
        bill_headline_edit =  (MClearEditText)findViewById(R.id.bill_headline_edit);
        bill_tax_number_edit = (MClearEditText)findViewById(R.id.bill_tax_number_edit);
        bill_address_edit = (MClearEditText)findViewById(R.id.bill_address_edit);
        bill_tel_edit = (MClearEditText)findViewById(R.id.bill_tel_edit);
        bill_bank_edit = (MClearEditText)findViewById(R.id.bill_bank_edit);
        bill_banknum_edit = (MClearEditText)findViewById(R.id.bill_banknum_edit);
    }

    public void WriteBillInfoActivity_PreClick(View view) {
        finish();
    }

    public void WriteBillInfoActivity_SureClick(View view) {
        // The empty checks run on the raw text; trimming happens only when the values are read
        // further down.
        if(bill_headline_edit.getText().toString().equals(""))
        {
            Toast.makeText(this,"请输入公司抬头",Toast.LENGTH_SHORT).show();
            return;
        }
        else if(bill_tax_number_edit.getText().toString().equals(""))
        {
            Toast.makeText(this,"请输入公司税号",Toast.LENGTH_SHORT).show();
            return;
        }
        else if(bill_address_edit.getText().toString().equals(""))
        {
            Toast.makeText(this,"请输入公司地址",Toast.LENGTH_SHORT).show();
            return;
        }
        else if(bill_tel_edit.getText().toString().equals(""))
        {
            Toast.makeText(this,"请输入公司电话",Toast.LENGTH_SHORT).show();
            return;
        }
        else if(bill_bank_edit.getText().toString().equals(""))
        {
            Toast.makeText(this,"请输入公司开户行",Toast.LENGTH_SHORT).show();
            return;
        }
        else if(bill_banknum_edit.getText().toString().equals(""))
        {
            Toast.makeText(this,"请输入公司银行账号",Toast.LENGTH_SHORT).show();
            return;
        }
        // The phone format check runs only after all fields are non-empty, so an empty phone field
        // gets the "enter phone" toast rather than the invalid-number one.
        if(!AppUtil.isPhoneNumberValid(bill_tel_edit.getText().toString()))
        {
            Toast.makeText(this,"非法的电话号码",Toast.LENGTH_SHORT).show();
            return;
        }
        // Without user info there is no user id to send, so the method returns with no toast.
        if(userInfoObject == null)
            return;

        // Values are trimmed before they go into the request, so leading and trailing spaces are
        // not sent.
        String InvoiceCorporation = bill_headline_edit.getText().toString().trim();		//发票公司抬头
        String InvoiceIdentify = bill_tax_number_edit.getText().toString().trim();		//识别号
        String InvoiceAddr = bill_address_edit.getText().toString().trim();				//公司地址
        String InvoiceContact = bill_tel_edit.getText().toString().trim();				//公司电话
        String BankOfDeposit = bill_bank_edit.getText().toString().trim();				//开户行
        String BankAccountNumber = bill_banknum_edit.getText().toString().trim();		//开户行账号

        InvoiceObject invoiceObject = new InvoiceObject();
        invoiceObject.setInvoiceCorporation(InvoiceCorporation);
        // The user id comes from the extra read in onCreate, not from the form.
        invoiceObject.setUserId(userInfoObject.getUser_id());
        invoiceObject.setInvoiceIdentify(InvoiceIdentify);
        invoiceObject.setInvoiceAddr(InvoiceAddr);
        invoiceObject.setInvoiceContact(InvoiceContact);
        invoiceObject.setBankOfDeposit(BankOfDeposit);
        invoiceObject.setBankAccountNumber(BankAccountNumber);

        String content= JsonUtil.objectToString(invoiceObject);
        String url= GlobalValue.ServerMethod2+"AddInvoiceInformation";

        OkHttpUtils.postString()
                .url(url)
                .id(OKHTTP_WRITE_BILL_ID)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(content)
                .build()
                .execute(new OkHttpGetCallBack());
    }


    /**
     * Only onError and onResponse act; the other overrides are empty.
     */
    public class OkHttpGetCallBack extends StringCallback {
        @Override
        public void onBefore(Request request, int id) {


        }

        @Override
        public void inProgress(float progress, long total, int id) {

        }

        @Override
        public void onError(Call call, Exception e, int id) {
            AbToastUtil.showToast(WriteBillInfoActivity.this,getString(R.string.network_error));
            e.printStackTrace();

        }


        @Override
        public void onResponse(String response, int id) {
            // Only OKHTTP_WRITE_BILL_ID is handled; other ids have no effect.
            switch (id) {
                case OKHTTP_WRITE_BILL_ID:
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");
                        String redata = jsonObject.getString("redata");
                        // Both branches show redata; the only difference is that success also
                        // closes the form.
                        if (reid == -1) {
                            AbToastUtil.showToast(WriteBillInfoActivity.this, redata);
                        } else {
                            AbToastUtil.showToast(WriteBillInfoActivity.this, redata);
                            WriteBillInfoActivity.this.finish();
                        }
                    } catch (JSONException e) {
                        // A malformed reply is only logged, so the form stays open with no
                        // message.
                        e.printStackTrace();
                    }
                    break;
            }

        }

        @Override
        public void onAfter(int id) {

        }
    }

}
