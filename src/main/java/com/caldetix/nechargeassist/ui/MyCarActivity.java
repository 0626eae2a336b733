/*
 * Manages the user's saved cars. It loads the list from GetUserCarInfoList into a MyCarAdapter,
 * whose row buttons call back into click with an edit or delete action. Deleting posts
 * DeleteUserCarInfo and, on success, drops that car from the shown list. Adding and editing open
 * other screens for a result and reload the whole list when they report a change. The user arrives
 * as the UserInfo extra, and the initial load is skipped without it. One callback class handles
 * both request ids.
 */
package com.caldetix.nechargeassist.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.ab.util.AbToastUtil;
import com.caldetix.nechargeassist.R;
import com.caldetix.nechargeassist.global.GlobalValue;
import com.caldetix.nechargeassist.object.AdapterViewObject;
import com.caldetix.nechargeassist.object.UserCarIDObject;
import com.caldetix.nechargeassist.object.UserCarInfoObject;
import com.caldetix.nechargeassist.object.UserIDObject;
import com.caldetix.nechargeassist.object.UserInfoObject;
import com.caldetix.nechargeassist.ui.adapters.MyCarAdapter;
import com.caldetix.nechargeassist.utils.JsonUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCarActivity extends AppCompatActivity implements MyCarAdapter.Callback
{
    private ImmersionBar mImmersionBar;

    /**
     * Request body reused for every list load; its id fields are reset from userInfoObject before
     * each send.
     */
    private UserIDObject userIDObject;
    private UserInfoObject userInfoObject;
    /**
     * Backs the adapter and is replaced on each successful load. Indexes from row buttons are read
     * against it.
     */
    private List<UserCarInfoObject>userCarInfoObjects;
    private UserCarInfoObject userCarInfoObject;

    private ListView myCarListView;
    private MyCarAdapter myCarAdapter;

    private static final int OKHTTP_GET_MYCAR_LIST=1;
    private static final int OKHTTP_DEL_MYCAR=2;

    /**
     * Each row button carries an AdapterViewObject tag giving the action type and the row index.
     * Types other than 1 and 2 are ignored, and the index is used directly on userCarInfoObjects.
     */
    @Override
    public void click(View v)
    {
        AdapterViewObject adapterViewObject=(AdapterViewObject)v.getTag();
        // type 1: edit, type 2: delete
        if(adapterViewObject.getType()==1)
        {
            MyCarActivity_EditCar(adapterViewObject.getIndex());
        }
        else if(adapterViewObject.getType()==2)
        {
            MyCarActivity_DelCar(adapterViewObject.getIndex());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_my_car);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // titleBar(R.id.MyCartoolbar) tells ImmersionBar which view to offset for the status bar.
        mImmersionBar.titleBar(R.id.MyCartoolbar).init();
        Bundle bundle=getIntent().getExtras();
        myCarListView=(ListView)findViewById(R.id.myCarListView);
        userIDObject=new UserIDObject();
        // When no UserInfo extra is present, getSerializable yields null, so no list request is
        // sent and the screen stays empty.
        userInfoObject=(UserInfoObject)bundle.getSerializable("UserInfo");
        if(userInfoObject!=null)
        {
            userIDObject.setUserId(userInfoObject.getUser_id());
            MyCarActivity_GetCarList();
        }
    }

    /**
     * Resets both id fields from userInfoObject on every call, because onActivityResult reloads
     * through here after an add or an edit.
     */
    private void MyCarActivity_GetCarList()
    {
        userIDObject.setUserId(userInfoObject.getUser_id());
        userIDObject.setUser_id(userInfoObject.getUser_id());
        String url = GlobalValue.ServerMethod + "GetUserCarInfoList";
        String DataInfo = JsonUtil.objectToString(userIDObject);
        OkHttpUtils.postString()
                .url(url)
                .id(OKHTTP_GET_MYCAR_LIST)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(DataInfo)
                .build()
                .execute(new OkHttpGetCallBack());
    }

    public class OkHttpGetCallBack extends StringCallback
    {
        // The car a delete request is for.
        private UserCarInfoObject delCar;

        @Override
        public void onBefore(Request request, int id)
        {

        }

        @Override
        public void onAfter(int id)
        {

        }

        /**
         * Either request id gets the generic network-error toast, and a failed delete leaves the
         * list unchanged.
         */
        @Override
        public void onError(Call call, Exception e, int id)
        {
            AbToastUtil.showToast(MyCarActivity.this,getString(R.string.network_error));
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id)
        {
            switch (id)
            {
                // On success the car is removed locally instead of reloading the list.
                case OKHTTP_DEL_MYCAR:
                    try
                    {
                        JSONObject jsonObject=new JSONObject(response);
                        int reid=jsonObject.getInt("reid");
                        String redata=jsonObject.getString("redata");
                        if(reid==-1)
                        {
                            AbToastUtil.showToast(MyCarActivity.this,redata);
                        }
                        else
                        {
                            // List.remove(Object) removes the first element equal to delCar, the
                            // entry taken when the delete was sent. Removal therefore follows the
                            // car, not a row position that may have shifted: after row 0 is
                            // deleted, the car once at row 2 sits at row 1 and still matches.
                            userCarInfoObjects.remove(delCar);
                            myCarAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    break;
                case OKHTTP_GET_MYCAR_LIST:
                    try
                    {
                        JSONObject jsonObject=new JSONObject(response);
                        int reid=jsonObject.getInt("reid");
                        String redata=jsonObject.getString("redata");
                        if(reid==-1)
                        {
                            AbToastUtil.showToast(MyCarActivity.this,redata);
                        }
                        else
                        {
                            // The adapter is rebuilt on every successful load. A null or empty
                            // list clears the old rows, which would index into the new list.
                            myCarListView.setAdapter(null);
                            // stringToList parses redata as a JSON array of cars.
                            userCarInfoObjects=JsonUtil.stringToList(redata,UserCarInfoObject.class);
                            if(userCarInfoObjects!=null)
                            {
                                if(userCarInfoObjects.size()>0)
                                {
                                    // The adapter gets this activity as its Callback, which is how
                                    // its row buttons reach click.
                                    myCarAdapter=new MyCarAdapter(MyCarActivity.this,userCarInfoObjects,MyCarActivity.this);
                                    myCarListView.setAdapter(myCarAdapter);
                                }
                            }
                        }
                    } catch (JSONException e)
                    {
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

    /**
     * The user goes along as UserInfo. A result with ADD_CAR_RESULTCODE and an intent reloads the
     * list.
     */
    public void MyCarActivity_NewAddClick(View view)
    {
        Intent intent=new Intent();
        intent.setClass(this, AddCarActivity.class);
        intent.putExtra("UserInfo",userInfoObject);
        startActivityForResult(intent,GlobalValue.AddMyCarRequestCode);
    }

    public void MyCarActivity_PreClick(View view)
    {
        finish();
    }

    /**
     * The index comes from the row button and is read against the current list; only the car's
     * UserCar_id is sent to the server.
     */
    private void MyCarActivity_DelCar(int index)
    {
        // The request's callback keeps the car, so each reply removes its own car.
        OkHttpGetCallBack callBack=new OkHttpGetCallBack();
        callBack.delCar=userCarInfoObjects.get(index);
        UserCarIDObject userCarIDObject=new UserCarIDObject();
        userCarIDObject.setUserCar_id(userCarInfoObjects.get(index).getUserCar_id());
        String url = GlobalValue.ServerMethod + "DeleteUserCarInfo";
        String DataInfo = JsonUtil.objectToString(userCarIDObject);
        OkHttpUtils.postString()
                .url(url)
                .id(OKHTTP_DEL_MYCAR)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .content(DataInfo)
                .build()
                .execute(callBack);
    }

    /**
     * Passes the car object as the USER_CAR_INFO extra; a change comes back through
     * onActivityResult under EditCarRequestCode.
     */
    private void MyCarActivity_EditCar(int index)
    {
        UserCarInfoObject userCarInfoObject=userCarInfoObjects.get(index);
        Intent intent=new Intent();
        intent.setClass(this, EditCarActivity.class);
        intent.putExtra("USER_CAR_INFO",userCarInfoObject);
        startActivityForResult(intent,GlobalValue.EditCarRequestCode);
    }

    /**
     * A result without an intent returns early, so a child screen must return data for its change
     * to trigger a reload. Each request code reloads only on its matching result code. For
     * example, an edit that returns EDIT_CAR_RESULTCODE with an intent reloads the list, while a
     * result with no intent does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        if(intent==null)
        {
            return;
        }
        switch (requestCode)
        {
            case GlobalValue.AddMyCarRequestCode:
                if(resultCode==GlobalValue.ADD_CAR_RESULTCODE)
                {
                    MyCarActivity_GetCarList();
                }
                break;
            case GlobalValue.EditCarRequestCode:
                if(resultCode==GlobalValue.EDIT_CAR_RESULTCODE)
                {
                    MyCarActivity_GetCarList();
                }
                break;
        }
    }
}
