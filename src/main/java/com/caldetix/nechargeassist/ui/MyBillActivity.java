/*
 * Lists the user's invoice information. onCreate reads the user through BaseActivity and, if a
 * user is present, posts the user id to GetInvoiceInformationList. OkHttpGetCallBack handles the
 * reply and shows redata as a toast when reid is -1. A separate button opens WriteBillInfoActivity
 * and passes the user as the UserInfo extra.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.ab.util.AbToastUtil;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.UserIDObject;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBillActivity extends BaseActivity
{
    /**
     * Request id handed back to onResponse; it is the only id this screen sends.
     */
    private static final int OKHTTP_GET_BILL_LIST=1;

    private ListView MyBillListView;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bill);
        InitTitleBar();
        GetUserInfoObject();
        MyBillListView=(ListView)findViewById(R.id.MyBillListView);
        // Without a user there is no id to send, so the list request is skipped.
        if(userInfoObject!=null)
        {
            MyBillActivity_GetBillList();
        }
    }

    /**
     * Sets the same user id through both of UserIDObject's id setters before the object is
     * serialised into the JSON body.
     */
    private void MyBillActivity_GetBillList()
    {
        UserIDObject requestUserIDObject=new UserIDObject();
        requestUserIDObject.setUserId(userInfoObject.getUser_id());
        requestUserIDObject.setUser_id(userInfoObject.getUser_id());
        String url = GlobalValue.ServerMethod + "GetInvoiceInformationList";
        String DataInfo = JsonUtil.objectToString(requestUserIDObject);
        OkHttpUtils.postString()
                .url(url)
                .id(OKHTTP_GET_BILL_LIST)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(DataInfo)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    public void MyBillActivty_PreClick(View view)
    {
        finish();
    }

    /**
     * Passes userInfoObject under the UserInfo key and starts the screen with request code 1001.
     */
    public void MyBillActivity_NewAddClick(View view)
    {
        Intent intent=new Intent();
        intent.setClass(this, WriteBillInfoActivity.class);
        intent.putExtra("UserInfo",userInfoObject);
        startActivityForResult(intent,1001);
    }

    public class OkHttpGetCallBack extends StringCallback
    {
        @Override
        public void onBefore(Request request, int id)
        {

        }

        @Override
        public void onAfter(int id)
        {

        }

        /**
         * Any transport failure shows the generic network-error toast.
         */
        @Override
        public void onError(Call call, Exception e, int id)
        {
            AbToastUtil.showToast(MyBillActivity.this,getString(R.string.network_error));
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id)
        {
            switch (id)
            {
                case OKHTTP_GET_BILL_LIST:

                    // A reid of -1 means failure, and redata then holds the message shown. A body
                    // without those keys throws JSONException, which is only printed.
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int reid = jsonObject.getInt("reid");
                        String redata = jsonObject.getString("redata");
                        if (reid == -1) {
                            AbToastUtil.showToast(MyBillActivity.this,redata);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void inProgress(float progress, long total, int id)
        {

        }
    }
}
