/*
 * Shows the signed-in user's delivery addresses in a ListView and lets each row be made default,
 * edited or deleted. onCreate reads the user from the launching intent and posts a list request.
 * Every server call goes through OkHttpGetCallBack, whose onResponse picks its branch by the
 * request id set on the call. Row buttons reach click() through RcvAddrAdapter.Callback, which
 * dispatches on the tag's action type. Setting a default and returning from the add or edit
 * screens trigger a fresh list fetch, while a successful delete removes its row locally. Leaving
 * by the back key or the title-bar button returns RCV_ADDRESS_RESULT_CODE to the caller.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.util.AbDialogUtil;
import com.ab.util.AbToastUtil;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.RcvAddrAdapterViewObject;
import com.caldetix.nechargeassist.object.RcvAddrIdObject;
import com.caldetix.nechargeassist.object.RcvAddressObject;
import com.caldetix.nechargeassist.object.SetDefaultAddressObject;
import com.caldetix.nechargeassist.object.UserIDObject;
import com.caldetix.nechargeassist.object.UserInfoObject;
import com.caldetix.nechargeassist.ui.adapters.RcvAddrAdapter;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements RcvAddrAdapter.Callback so the adapter routes row button clicks and checkbox changes
 * back here; the row indexes it reports are used as positions in rcvAddressObjectList.
 */
public class MyRcvAddressActivity extends AppCompatActivity implements RcvAddrAdapter.Callback{

    /**
     * Created anew on each non-empty list reply, wrapping the list current at that moment; the
     * delete reply calls notifyDataSetChanged on it.
     */
    private RcvAddrAdapter rcvAddrAdapter;
    private ListView rcvAddrListView;
    /**
     * Replaced as a whole by each successful list fetch, and becomes null when the parsed reply is
     * null; every row position from the adapter is an index into this list.
     */
    private List<RcvAddressObject> rcvAddressObjectList = new ArrayList<RcvAddressObject>();
    private RcvAddressObject rcvAddressObject;
    private UserIDObject userIDObject;
    private UserInfoObject userInfoObject;
    /**
     * Row position of the address shown in the delete dialog; it is set when the dialog opens and
     * read only when the user confirms.
     */
    private int delpos;
    /**
     * Request ids passed to OkHttpUtils.id(); onResponse compares the id it gets back against
     * these to know which reply it is handling.
     */
    private final static int OKHTTP_GET_RCVADDR_LIST = 1;
    private final static int OKHTTP_SET_DEFAULT_ADDR = 2;
    private final static int OKHTTP_DEL_RCVADDR = 3;

    @Override
    public void click(View v) {
        // The view's tag carries the row index and action type chosen by the adapter; a type other
        // than 1, 2 or 3 falls through every branch and does nothing.
        RcvAddrAdapterViewObject rcvAddrAdapterViewObject = (RcvAddrAdapterViewObject)v.getTag();
        if(rcvAddrAdapterViewObject.getType() == 1){
            //设置为默认地址
            MyRcvAddress_SetDefault(rcvAddrAdapterViewObject.getIndex());
        }else if(rcvAddrAdapterViewObject.getType() == 2){
            //修改
            MyRcvAddress_EditRcvAddr(rcvAddrAdapterViewObject.getIndex());
        }else if(rcvAddrAdapterViewObject.getType() == 3){
            //删除地址
            MyRcvAddress_DelRcvAddr(rcvAddrAdapterViewObject.getIndex());
        }
    }

    @Override
    public void oncheckdChanged(CompoundButton v, boolean isCheck) {
        // Marks only the tagged row with "2", the value SetDefault sends for a default address,
        // and every other row with "1", whatever isCheck is; e.g. tag 1 in a three-row list gives
        // rows 0 and 2 "1" and row 1 "2". Only the local list changes here: nothing is posted and
        // the adapter is not notified.
        for(int i=0;i<rcvAddressObjectList.size();i++)
        {
            if (i == (Integer) v.getTag())
                rcvAddressObjectList.get(i).setIsDefaultAddr("2");
            else
                rcvAddressObjectList.get(i).setIsDefaultAddr("1");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_my_rcv_address);

        //获取Extra参数
        Intent intent = this.getIntent();
        // Reused by every list fetch, which sets its user id just before serializing it.
        userIDObject = new UserIDObject();
        // getExtras() is dereferenced directly, so the launching intent must carry extras; if
        // "UserInfo" is missing, no fetch is made and the list stays empty.
        userInfoObject = (UserInfoObject)intent.getExtras().getSerializable("UserInfo");

        rcvAddrListView = (ListView)findViewById(R.id.MyRcvAddrListView);

        if(userInfoObject != null) {
            MyRcvAddress_GetRcvAddrList();
        }
    }

    //修改收货地址
    private void MyRcvAddress_EditRcvAddr(int pos){
        RcvAddressObject rcvAddressObject;
        rcvAddressObject = rcvAddressObjectList.get(pos);
        Intent intent = new Intent();
        intent.setClass(this, EditRcvAddrActivity.class);
        intent.putExtra("RcvAddrInfo",rcvAddressObject);
        // The edit screen's result comes back through onActivityResult under
        // EditRcvAddrRequestCode, where EDIT_RCV_ADDR_RESULTCODE triggers a reload.
        startActivityForResult(intent, GlobalValue.EditRcvAddrRequestCode);
    }

    //设为默认地址
    private void MyRcvAddress_SetDefault(int pos){
        // Sends the user id through both of its setters together with the row's address id; local
        // default flags are left alone, because success reloads the whole list from the server.
        SetDefaultAddressObject setDefaultAddressObject = new SetDefaultAddressObject();
        setDefaultAddressObject.setIsDefaultAddr("2");
        setDefaultAddressObject.setUser_id(userInfoObject.getUser_id());
        setDefaultAddressObject.setRcvAddr_id(rcvAddressObjectList.get(pos).getRcvAddr_id());
        setDefaultAddressObject.setUserId(userInfoObject.getUser_id());

        String url = GlobalValue.ServerMethod + "SettingDefaultAddress";

        String jsonStr = JsonUtil.objectToString(setDefaultAddressObject);

        // Asynchronous post; the reply arrives in OkHttpGetCallBack.onResponse under
        // OKHTTP_SET_DEFAULT_ADDR, and a network failure arrives in onError.
        OkHttpUtils.postString()//
                .url(url)//
                .id(OKHTTP_SET_DEFAULT_ADDR)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))//
                .content(jsonStr)//
                .build()//
                .execute(new OkHttpGetCallBack());
    }

    //删除收货地址
    private void MyRcvAddress_DelRcvAddr(int pos){
        // Saved in a field so the confirm listener, which runs after this method has returned,
        // knows which row the dialog asked about.
        delpos = pos;

        LayoutInflater inflater = LayoutInflater.from(this);
        //引入自定义的布局
        View askdialogview = inflater.inflate(R.layout.askdialog, null);
        TextView askinfo = (TextView)askdialogview.findViewById(R.id.askTextView);
        askinfo.setText("是否删除收货地址?");
        TextView askcancel = (TextView)askdialogview.findViewById(R.id.askcancel);
        TextView asksure = (TextView)askdialogview.findViewById(R.id.asksure);

        AbDialogUtil.showDialog(askdialogview,
                R.animator.fragment_top_enter,
                R.animator.fragment_top_exit,
                R.animator.fragment_pop_top_enter,
                R.animator.fragment_pop_top_exit);
        askcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; delpos keeps its value until the next delete
                // dialog overwrites it.
                AbDialogUtil.removeDialog(MyRcvAddressActivity.this);
            }
        });
        asksure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog closes before the request is sent, so the user sees nothing more
                // until the reply's toast or the row's removal.
                AbDialogUtil.removeDialog(MyRcvAddressActivity.this);

                RcvAddrIdObject rcvAddrIdObject = new RcvAddrIdObject();
                // Uses delpos, set when this dialog opened, to pick the address id that goes to
                // the server.
                rcvAddrIdObject.setRcvAddr_id(rcvAddressObjectList.get(delpos).getRcvAddr_id());
                // The request's callback keeps the address, so each reply removes its own row.
                OkHttpGetCallBack callBack = new OkHttpGetCallBack();
                callBack.delAddr = rcvAddressObjectList.get(delpos);
                rcvAddrIdObject.setUser_id(userInfoObject.getUser_id());

                String url = GlobalValue.ServerMethod + "DeleteReceiveAddress";

                String jsonStr = JsonUtil.objectToString(rcvAddrIdObject);

                OkHttpUtils.postString()//
                        .url(url)//
                        .id(OKHTTP_DEL_RCVADDR)
                        .mediaType(MediaType.parse("application/json;charset=utf-8"))//
                        .content(jsonStr)//
                        .build()//
                        .execute(callBack);

            }
        });
    }

    //获取收货地址列表
    private void MyRcvAddress_GetRcvAddrList(){

        // The body carries only the user id; the reply handler replaces rcvAddressObjectList and
        // builds a new adapter around it.
        userIDObject.setUserId(userInfoObject.getUser_id());

        userIDObject.setUserId(userInfoObject.getUser_id());

        String url = GlobalValue.ServerMethod + "GetReceiveAddressList";

        String jsonStr = JsonUtil.objectToString(userIDObject);

        OkHttpUtils.postString()//
                .url(url)//
                .id(OKHTTP_GET_RCVADDR_LIST)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))//
                .content(jsonStr)//
                .build()//
                .execute(new OkHttpGetCallBack());

    }

    /**
     * The back key sets the same result as the title-bar back button and finishes, then still
     * passes the event on to the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A result intent is attached in this branch so the caller receives data along with
            // RCV_ADDRESS_RESULT_CODE.
            Intent intent = new Intent();
            //需要返回的数据
            intent.putExtra("NOTHING","");
            //调用setResult返回数据
            setResult(GlobalValue.RCV_ADDRESS_RESULT_CODE, intent);
            //结束当前Activity
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Title-bar back button: same result and finish as the back-key path.
     */
    public void MyRcvAddress_PreClick(View v){
        Intent intent = new Intent();
        //需要返回的数据
        intent.putExtra("NOTHING","");
        //调用setResult返回数据
        setResult(GlobalValue.RCV_ADDRESS_RESULT_CODE, intent);
        //结束当前Activity
        this.finish();
    }

    public void MyRcvAddress_NewAddClick(View v){
        //新增收货地址
        Intent intent = new Intent();
        intent.setClass(this, AddAddressActivity.class);
        intent.putExtra("UserInfo",userInfoObject);
        // 1008 is the request code that the first case of onActivityResult matches in order to
        // reload after an add.
        startActivityForResult(intent, 1008);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Results that come back without an intent are ignored, so a child screen closed without
        // result data causes no reload.
        if (intent != null) {
            intent.getExtras();
            // Each branch reloads only on its own success result code, and it fetches the whole
            // list again rather than patching it.
            switch (requestCode){
                case 1008:
                    if (resultCode == GlobalValue.ADD_RCV_ADDR_RESULTCODE) {
                        //重新获取收货地址列表
                        MyRcvAddress_GetRcvAddrList();
                    }
                    break;
                case GlobalValue.EditRcvAddrRequestCode:
                    if(resultCode == GlobalValue.EDIT_RCV_ADDR_RESULTCODE){
                        //重新获取收货地址列表
                        MyRcvAddress_GetRcvAddrList();
                    }
                    break;
            }
        }
    }

    //okhttp异步请求回调
    public class OkHttpGetCallBack extends StringCallback {
        // The address a delete request is for.
        private RcvAddressObject delAddr;

        /**
         * A network failure for any request id shows the same toast and leaves the list as it was.
         */
        @Override
        public void onError(Call call, Exception e, int id) {
            //显示错误信息
            AbToastUtil.showToast(MyRcvAddressActivity.this, MyRcvAddressActivity.this.getString(R.string.network_error));
            e.printStackTrace();
        }

        @Override
        public void onBefore(Request request, int id) {

        }

        @Override
        public void onAfter(int id) {

        }

        @Override
        public void inProgress(float progress, long total, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            //获取收货地址列表
            if(id == OKHTTP_GET_RCVADDR_LIST){
                try
                {
                    // Every reply is a JSON object with an int reid and a string redata; reid -1
                    // means redata is an error message to show, otherwise it holds the result.
                    JSONObject jsonObj = new JSONObject(response);
                    int reid = jsonObj.getInt("reid");
                    String redata = jsonObj.getString("redata");
                    if(reid == -1)
                    {
                        AbToastUtil.showToast(MyRcvAddressActivity.this, redata);
                    }
                    else
                    {
                        // Here redata is itself a JSON array string, parsed into address objects
                        // that replace the old list.
                        rcvAddressObjectList = JsonUtil.stringToList(redata, RcvAddressObject.class);
                        // A null or empty result clears the ListView, whose old rows would
                        // index into the new list.
                        if(rcvAddressObjectList != null && rcvAddressObjectList.size() > 0){

                            // A new adapter is built because rcvAddressObjectList now refers to a
                            // different list object than the one the old adapter was given.
                            rcvAddrAdapter = new RcvAddrAdapter(MyRcvAddressActivity.this, rcvAddressObjectList, MyRcvAddressActivity.this);
                            rcvAddrListView.setAdapter(rcvAddrAdapter);
                        }else{
                            rcvAddrListView.setAdapter(null);
                            return;
                        }
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; the screen keeps whatever it showed
                    // before.
                    e.printStackTrace();
                }
            }

            //设为默认地址
            if(id == OKHTTP_SET_DEFAULT_ADDR){
                try
                {
                    JSONObject jsonObj = new JSONObject(response);
                    int reid = jsonObj.getInt("reid");
                    String redata = jsonObj.getString("redata");
                    // On success the server's message is shown too, and then the list is fetched
                    // again so each row's default flag matches the server.
                    if(reid == -1)
                    {
                        AbToastUtil.showToast(MyRcvAddressActivity.this, redata);
                    }
                    else
                    {
                        //设置默认收货地址成功
                        AbToastUtil.showToast(MyRcvAddressActivity.this, redata);
                        //重新获取收货地址列表
                        MyRcvAddress_GetRcvAddrList();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            //删除收货地址
            if(id == OKHTTP_DEL_RCVADDR){
                try
                {
                    JSONObject jsonObj = new JSONObject(response);
                    int reid = jsonObj.getInt("reid");
                    String redata = jsonObj.getString("redata");
                    // On success the address kept in this callback is removed with
                    // List.remove(Object), which compares using RcvAddressObject's equals, and the
                    // adapter is told to redraw.
                    if(reid == -1)
                    {
                        AbToastUtil.showToast(MyRcvAddressActivity.this, redata);
                    }
                    else
                    {
                        //删除收货地址成功
                        rcvAddressObjectList.remove(delAddr);

                        rcvAddrAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
